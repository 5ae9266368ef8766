/*
 * Copies the event text and the avatar URI after the shared row fields, from the SDK event or from
 * another row, and includes both in hashing and equality.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.ChatEvent;

/**
 * Chat row of type CHAT_EVENT: a notice from a participant, shown with the participant's name,
 * time and avatar.
 */
public class ZChatEvent extends ChatRowItem<ZChatEvent> {

    @SerializedName("message")
    private String message;

    /**
     * A plain string compared as text. It may be null, and getAvatarUri passes null through,
     * unlike getMessage.
     */
    @SerializedName("avatar_uri")
    private String avatarUri;

    public ZChatEvent() {
        super.setType(ChatRowItem.Type.CHAT_EVENT);
    }

    /**
     * Maps null to an empty string, but equality uses the raw field, so rows with a null message
     * and an empty message are unequal.
     */
    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void updateChatEvent(ChatEvent chatEvent) {
        // updateFromRowItem leaves the CHAT_EVENT type from the constructor in place.
        super.updateFromRowItem(chatEvent);
        this.message = chatEvent.getMessage();
        this.avatarUri = chatEvent.getAvatarUri();
    }

    @Override
    public void update(ZChatEvent zChatEvent) {
        super.update(zChatEvent);
        this.message = zChatEvent.message;
        this.avatarUri = zChatEvent.avatarUri;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (avatarUri != null ? avatarUri.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZChatEvent)) return false;
        if (!super.equals(o)) return false;

        ZChatEvent that = (ZChatEvent) o;

        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        return !(avatarUri != null ? !avatarUri.equals(that.avatarUri) : that.avatarUri != null);
    }

    @Override
    public String toString() {
        return super.toString() + " event: " + message;
    }
}
