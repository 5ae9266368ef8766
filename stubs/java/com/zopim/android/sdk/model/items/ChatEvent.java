package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's chat event row (the SDK is not served): a notice in the chat
 * from a participant.
 */
public class ChatEvent extends RowItem {

    private final String message;
    private final String avatarUri;

    public ChatEvent(String id, String participantId, String displayName, Long timestamp, String avatarUri,
                     String message) {
        super(id, participantId, displayName, timestamp);
        this.avatarUri = avatarUri;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAvatarUri() {
        return avatarUri;
    }
}
