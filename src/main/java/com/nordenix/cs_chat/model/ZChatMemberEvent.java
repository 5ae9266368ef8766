/*
 * Copies the event text after the shared row fields, from the SDK event or from another row, and
 * includes it in hashing, equality and the text form.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.ChatMemberEvent;

/**
 * Chat row of type MEMBER_EVENT: a participant joined or left; the message starts with the
 * participant's name.
 */
public class ZChatMemberEvent extends ChatRowItem<ZChatMemberEvent> {

    @SerializedName("message")
    private String message;

    public ZChatMemberEvent() {
        super.setType(ChatRowItem.Type.MEMBER_EVENT);
    }

    /**
     * Returns an empty string for null, while equals and hashCode still tell a null message apart
     * from an empty one.
     */
    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    public void updateChatMemberEvent(ChatMemberEvent chatMemberEvent) {
        // updateFromRowItem leaves the MEMBER_EVENT type from the constructor in place.
        super.updateFromRowItem(chatMemberEvent);
        this.message = chatMemberEvent.getMessage();
    }

    @Override
    public void update(ZChatMemberEvent zChatMemberEvent) {
        super.update(zChatMemberEvent);
        this.message = zChatMemberEvent.message;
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
        if (!(o instanceof ZChatMemberEvent)) return false;
        if (!super.equals(o)) return false;

        ZChatMemberEvent that = (ZChatMemberEvent) o;

        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return super.toString() + " event: " + message;
    }
}
