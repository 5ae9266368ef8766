/*
 * Holds the button text under a fixed id, so two offline rows with the same text are equal. It has
 * no SDK counterpart, and with no setter its text arrives only through update or deserialization.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;

/**
 * Chat row of type OFFLINE_MESSAGE, shown when no agent is online; its content (the label of the
 * leave-a-message button) comes from the backend's general chat content.
 */
public class ZOfflineMessage extends ChatRowItem<ZOfflineMessage> {

    @SerializedName("send_button")
    private String sendButton;

    public ZOfflineMessage() {
        super.setType(ChatRowItem.Type.OFFLINE_MESSAGE);
        // Constant id shared by every offline row.
        setId("offline_message");
    }

    /**
     * May return null, unlike the message getters of the other rows.
     */
    public String getSendButton() {
        return sendButton;
    }

    @Override
    public void update(ZOfflineMessage zOfflineMessage) {
        super.update(zOfflineMessage);
        sendButton = zOfflineMessage.sendButton;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sendButton != null ? sendButton.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZOfflineMessage)) return false;
        if (!super.equals(o)) return false;

        ZOfflineMessage that = (ZOfflineMessage) o;

        return !(sendButton != null ? !sendButton.equals(that.sendButton) : that.sendButton != null);
    }

    @Override
    public String toString() {
        return super.toString() + " button: " + sendButton;
    }
}
