/*
 * Holds a text message sent by the visitor, typed VISITOR_MESSAGE on construction. It is filled
 * either through Gson via the "message" field, from a VisitorMessage via updateVisitorMessage, or
 * from another instance via update. Equality and hashing add the message to those of the
 * VisitorItem parent.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.items.VisitorItem;
import com.zopim.android.sdk.model.items.VisitorMessage;

public class ZVisitorMessage extends VisitorItem<ZVisitorMessage> {

    @SerializedName("message")
    private String message;

    public ZVisitorMessage() {
        super.setType(ChatRowItem.Type.VISITOR_MESSAGE);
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

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Parent visitor fields are refreshed first, then the message text is copied.
     */
    public void updateVisitorMessage(VisitorMessage visitorMessage) {
        super.updateFromVisitorItem(visitorMessage);
        this.message = visitorMessage.getMessage();
    }

    @Override
    public void update(ZVisitorMessage zVisitorMessage) {
        // Copies the raw field, so a null message stays null here.
        super.update(zVisitorMessage);
        this.message = zVisitorMessage.message;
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
        if (!(o instanceof ZVisitorMessage)) return false;
        if (!super.equals(o)) return false;

        ZVisitorMessage that = (ZVisitorMessage) o;

        // True when both messages are null or both are non-null and equal.
        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return "msg:" + message + super.toString();
    }
}
