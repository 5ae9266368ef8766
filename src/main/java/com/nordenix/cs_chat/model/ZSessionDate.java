/*
 * Builds a date header whose id is made from its text. It copies, hashes and compares that text
 * like the other message rows, and has no SDK counterpart.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;

/**
 * Chat row of type SESSION_DATE: the date header above the sessions of one day. Two headers with
 * the same text are equal.
 */
public class ZSessionDate extends ChatRowItem<ZSessionDate> {

    @SerializedName("message")
    private String message;

    public ZSessionDate(String message) {
        super.setType(ChatRowItem.Type.SESSION_DATE);
        // The id carries the text: "Monday" gives "session_date_Monday", and a null message gives
        // "session_date_null" by string concatenation.
        setId("session_date_" + message);
        this.message = message;
    }

    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    @Override
    public void update(ZSessionDate zSessionDate) {
        super.update(zSessionDate);
        // super.update already copied the id, so id and message stay in step when the source row
        // was built by this constructor.
        message = zSessionDate.message;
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
        if (!(o instanceof ZSessionDate)) return false;
        if (!super.equals(o)) return false;

        ZSessionDate that = (ZSessionDate) o;

        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return super.toString() + " date: " + message;
    }
}
