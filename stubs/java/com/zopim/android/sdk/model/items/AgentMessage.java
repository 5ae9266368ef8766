package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's agent text row (the SDK is not served).
 */
public class AgentMessage extends AgentItem {

    private final String message;

    public AgentMessage(String id, String participantId, String displayName, Long timestamp, String avatarUri,
                        String message) {
        super(id, participantId, displayName, timestamp, avatarUri);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
