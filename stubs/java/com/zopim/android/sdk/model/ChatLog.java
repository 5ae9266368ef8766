package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.model.ChatLog (the SDK is not served):
 * only its Rating, the visitor's rating of a chat.
 */
public class ChatLog {

    private ChatLog() {
    }

    public enum Rating {
        UNRATED,
        GOOD,
        BAD
    }
}
