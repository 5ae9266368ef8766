package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's visitor row base (the SDK is not served): a row the visitor
 * sent, which may have failed to go out.
 */
public abstract class VisitorItem extends RowItem {

    private final boolean failed;

    protected VisitorItem(String id, String participantId, String displayName, Long timestamp, boolean failed) {
        super(id, participantId, displayName, timestamp);
        this.failed = failed;
    }

    public boolean isFailed() {
        return failed;
    }
}
