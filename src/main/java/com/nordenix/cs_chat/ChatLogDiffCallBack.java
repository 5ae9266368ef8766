/*
 * Compares two chat logs for DiffUtil: rows are matched by id, and a matched row counts as
 * unchanged only when equals holds.
 */
package com.nordenix.cs_chat;

import androidx.recyclerview.widget.DiffUtil;

import com.nordenix.cs_chat.items.ChatRowItem;

import java.util.List;

public class ChatLogDiffCallBack extends DiffUtil.Callback {
    private final List<ChatRowItem> oldChatLog; // (Text message, agent message, attachment message, etc.)
    private final List<ChatRowItem> newChatLog;

    /**
     * Takes the new list first and the old second, the reverse of the field order;
     * ChatLogAdapter.update passes them this way.
     */
    ChatLogDiffCallBack(List<ChatRowItem> newChatLog, List<ChatRowItem> oldChatLog) {
        this.newChatLog = newChatLog;
        this.oldChatLog = oldChatLog;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatRowItem oldItem = oldChatLog.get(oldItemPosition);
        // The progress row loads the next history page when bound, so it is always rebound.
        return oldItem.getType() != ChatRowItem.Type.PROGRESS && oldItem.equals(newChatLog.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows are matched by calling equals on the ids, so every old row must have a non-null id.
        return oldChatLog.get(oldItemPosition).getId().equals(newChatLog.get(newItemPosition).getId());
    }

    @Override
    public int getNewListSize() {
        return newChatLog.size();
    }

    @Override
    public int getOldListSize() {
        return oldChatLog.size();
    }
}
