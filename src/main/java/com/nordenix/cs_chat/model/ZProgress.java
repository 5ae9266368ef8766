package com.nordenix.cs_chat.model;

import com.nordenix.cs_chat.items.ChatRowItem;

/**
 * Chat row of type PROGRESS at the old end of the chat log: while it is shown, older history is
 * loaded.
 */
public class ZProgress extends ChatRowItem<ZProgress> {

    public ZProgress() {
        super.setType(ChatRowItem.Type.PROGRESS);
        // Fixed id. The row has no fields of its own, so any two progress rows are equal.
        setId("progress");
    }

    /**
     * Called to load older history while the progress row is shown.
     */
    public interface OnLoadHistoryListener {
        void onLoadHistory();
    }
}
