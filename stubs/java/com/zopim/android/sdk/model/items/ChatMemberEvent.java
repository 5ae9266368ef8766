package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's member event row (the SDK is not served): a participant joined
 * or left; the message starts with the participant's name.
 */
public class ChatMemberEvent extends RowItem {

    private final String message;

    public ChatMemberEvent(String id, String participantId, String displayName, Long timestamp, String message) {
        super(id, participantId, displayName, timestamp);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
