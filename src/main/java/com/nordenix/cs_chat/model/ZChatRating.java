/*
 * Builds the rating row from the SDK rating through the plain row copy, then stores the rating
 * enum. update copies it between rows, and it joins the visitor fields in hashing and equality.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.items.VisitorItem;
import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.model.items.ChatRating;

/**
 * Visitor chat row of type CHAT_RATING: the visitor's rating of the chat, unrated until given.
 */
public class ZChatRating extends VisitorItem<ZChatRating> {

    @SerializedName("rating")
    private ChatLog.Rating rating;

    public ZChatRating() {
        super.setType(ChatRowItem.Type.CHAT_RATING);
    }

    /**
     * Never returns null; a missing rating reads as UNRATED.
     */
    public ChatLog.Rating getRating() {
        // Equality and hashing use the raw field, so a null rating and an explicit UNRATED make
        // unequal rows even though both read as UNRATED.
        if (rating == null)
            return ChatLog.Rating.UNRATED;
        else
            return rating;
    }

    public void updateChatRating(ChatRating chatRating) {
        // Uses updateFromRowItem, not updateFromVisitorItem, so the failed flag is not read from
        // the SDK row and a new rating row keeps it false.
        super.updateFromRowItem(chatRating);
        this.rating = chatRating.getRating();
    }

    @Override
    public void update(ZChatRating zChatRating) {
        super.update(zChatRating);
        this.rating = zChatRating.rating;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZChatRating)) return false;
        if (!super.equals(o)) return false;

        ZChatRating that = (ZChatRating) o;

        // Enum comparison by identity; null equals only null.
        return rating == that.rating;
    }

    @Override
    public String toString() {
        return "rating:" + rating + super.toString();
    }
}
