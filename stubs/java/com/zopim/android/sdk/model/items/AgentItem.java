package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's agent row base (the SDK is not served): a row an agent sent,
 * with the agent's avatar.
 */
public abstract class AgentItem extends RowItem {

    private final String avatarUri;

    protected AgentItem(String id, String participantId, String displayName, Long timestamp, String avatarUri) {
        super(id, participantId, displayName, timestamp);
        this.avatarUri = avatarUri;
    }

    public String getAvatarUri() {
        return avatarUri;
    }
}
