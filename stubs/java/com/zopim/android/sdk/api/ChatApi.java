package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.ChatLog;

import java.io.File;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.api.ChatApi (the SDK is not served):
 * the visitor's side of one chat, with the calls the app makes. The stand-in's chat is kept
 * locally by SupportDesk, where a test plays the agent.
 */
public interface ChatApi {

    /**
     * Sends a text message to the chat log.
     */
    void send(String message);

    /**
     * Sends a file to the chat log; it counts as uploaded at once (its URL is the file's own), or
     * as failed when the file does not exist.
     */
    void send(File file);

    void sendChatRating(ChatLog.Rating rating);

    /**
     * Leaves a message for when no agent is online.
     */
    boolean sendOfflineMessage(String name, String email, String message);

    void endChat();

    boolean hasEnded();

    void disconnect();
}
