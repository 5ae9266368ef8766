/*
 * Has no SDK counterpart and no wrapItem branch. It is created through its constructor and copied
 * with update, and its message takes part in hashing, equality and the text form.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;

/**
 * Chat row of type CHAT_HISTORY_LIMIT at the old end of the chat log once all history is loaded.
 */
public class ZChatHistoryLimit extends ChatRowItem<ZChatHistoryLimit> {

    @SerializedName("message")
    private String message;

    public ZChatHistoryLimit(String message) {
        super.setType(ChatRowItem.Type.CHAT_HISTORY_LIMIT);
        // The id is constant, so every limit row shares it whatever its message; two such rows
        // differ by message unless other base fields are set.
        setId("chat_history_limit");
        this.message = message;
    }

    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    @Override
    public void update(ZChatHistoryLimit zChatHistoryLimit) {
        super.update(zChatHistoryLimit);
        // Copies the raw message, so null stays null even though getMessage would return an empty
        // string.
        message = zChatHistoryLimit.message;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZChatHistoryLimit)) return false;
        if (!super.equals(o)) return false;

        ZChatHistoryLimit that = (ZChatHistoryLimit) o;

        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return super.toString() + " limit: " + message;
    }
}
