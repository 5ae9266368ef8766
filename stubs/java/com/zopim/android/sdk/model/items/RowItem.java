package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.model.items.RowItem (the SDK is not
 * served): one row of the chat log, keyed in the log by its id. Rows are immutable; the stand-in
 * replaces a row by a new one with the same id when it changes.
 */
public abstract class RowItem {

    private final String id;
    private final String participantId;
    private final String displayName;
    private final Long timestamp;

    protected RowItem(String id, String participantId, String displayName, Long timestamp) {
        this.id = id;
        this.participantId = participantId;
        this.displayName = displayName;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " id:" + id + " from:" + displayName + " at:" + timestamp;
    }
}
