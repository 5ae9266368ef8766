/*
 * Holds a session status line in the chat: a message text plus a flag marking the session as
 * ending, typed as SESSION_STATUS by all three constructors. It can be refreshed from a
 * ChatMemberEvent through updateChatMemberEvent or from another instance through update, and
 * neither path touches the ending flag. Equality and hashing extend the parent's with the message
 * only, so two rows that differ just in isSessionEnding compare equal.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.ChatMemberEvent;

public class ZSessionStatus extends ChatRowItem<ZSessionStatus> {

    @SerializedName("message")
    private String message;

    /**
     * Starts false; only the three-argument constructor and setSessionEnding change it.
     */
    private boolean isSessionEnding = false;

    public ZSessionStatus(String message, Long date) {
        super.setType(ChatRowItem.Type.SESSION_STATUS);
        this.message = message;
        setTimestamp(date);
    }

    public ZSessionStatus(String message, Long date, boolean sessionEnding) {
        super.setType(ChatRowItem.Type.SESSION_STATUS);
        this.message = message;
        setTimestamp(date);
        isSessionEnding = sessionEnding;
    }

    /**
     * Leaves message null, so getMessage returns an empty string until a message is set.
     */
    public ZSessionStatus() {
        super.setType(ChatRowItem.Type.SESSION_STATUS);
    }

    /**
     * Maps a null message to an empty string so callers never receive null.
     */
    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    public boolean isSessionEnding() {
        return isSessionEnding;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionEnding(boolean sessionEnding) { this.isSessionEnding = sessionEnding; }

    /**
     * Parent row fields are refreshed first through updateFromRowItem, then the message is taken
     * from the event.
     */
    public void updateChatMemberEvent(ChatMemberEvent chatMemberEvent) {
        super.updateFromRowItem(chatMemberEvent);
        message = chatMemberEvent.getMessage();
    }

    /**
     * Copies the parent state and the raw message field, which may be null; isSessionEnding is
     * left as it was.
     */
    @Override
    public void update(ZSessionStatus zSessionStatus) {
        super.update(zSessionStatus);
        message = zSessionStatus.message;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Standard 31-multiplier combination, where a null message adds 0.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZSessionStatus)) return false;
        if (!super.equals(o)) return false;

        ZSessionStatus that = (ZSessionStatus) o;

        // True when both messages are null or both are non-null and equal.
        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return super.toString() + " event: " + message;
    }
}
