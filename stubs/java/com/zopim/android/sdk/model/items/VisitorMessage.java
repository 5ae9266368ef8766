package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's visitor text row (the SDK is not served).
 */
public class VisitorMessage extends VisitorItem {

    private final String message;

    public VisitorMessage(String id, String participantId, String displayName, Long timestamp, boolean failed,
                          String message) {
        super(id, participantId, displayName, timestamp, failed);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
