package com.zopim.android.sdk.model.items;

import com.zopim.android.sdk.model.ChatLog;

/**
 * Stand-in for the Zopim chat SDK's rating row (the SDK is not served): the request for the
 * visitor's rating, UNRATED until the visitor rates.
 */
public class ChatRating extends RowItem {

    private final ChatLog.Rating rating;

    public ChatRating(String id, String participantId, String displayName, Long timestamp, ChatLog.Rating rating) {
        super(id, participantId, displayName, timestamp);
        this.rating = rating;
    }

    public ChatLog.Rating getRating() {
        return rating;
    }
}
