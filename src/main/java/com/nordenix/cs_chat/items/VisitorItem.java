/*
 * Adds the send-failed flag to the shared row fields and folds it into copying, hashing, equality
 * and the text form.
 */
package com.nordenix.cs_chat.items;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the rows the visitor sent; adds whether sending failed.
 */
public abstract class VisitorItem<T extends VisitorItem<T>> extends ChatRowItem<T> {

    /**
     * False for a new row. Besides deserialization, it is set only from the SDK row or from
     * another row through update.
     */
    @SerializedName("failed")
    private boolean failed;

    public boolean isFailed() {
        return failed;
    }

    /**
     * Takes the SDK's own VisitorItem, written in full because it has the same simple name as this
     * class. Copies the base fields first, then the flag.
     */
    public void updateFromVisitorItem(com.zopim.android.sdk.model.items.VisitorItem visitorItem) {
        super.updateFromRowItem(visitorItem);
        failed = visitorItem.isFailed();
    }

    @Override
    public void update(T item) {
        super.update(item);
        failed = item.isFailed();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (failed ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VisitorItem)) return false;
        if (!super.equals(o)) return false;

        VisitorItem<?> that = (VisitorItem<?>) o;

        return failed == that.failed;
    }

    @Override
    public String toString() {
        return super.toString() + " failed:" + failed;
    }
}
