package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's agent model (the SDK is not served): an agent in the chat, as
 * an AgentsObserver is told.
 */
public class Agent {

    private final String displayName;
    private final String avatarUri;
    private final boolean typing;

    public Agent(String displayName, String avatarUri, boolean typing) {
        this.displayName = displayName;
        this.avatarUri = avatarUri;
        this.typing = typing;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public boolean isTyping() {
        return typing;
    }
}
