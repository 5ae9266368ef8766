/*
 * Carries one session's id, status, start, end and current-time strings, its rating and its
 * conversation rows, all mapped to JSON by Gson names. Dates and rating stay plain strings and are
 * never parsed here. The class reads back only the session id, the conversation and whether the
 * status is "closed".
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A backend chat session: what start_session, sync and end_session exchange and what is kept in
 * the preferences while the chat goes on. The conversation runs newest first.
 */
public class ChatSession {

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("status")
    private String status;

    @SerializedName("start_datetime")
    private String startDate;

    @SerializedName("end_datetime")
    private String endDate;

    @SerializedName("rating")
    private String chatRating;

    @SerializedName("current_time")
    private String currentTime;

    /**
     * Starts empty, so a new session serializes its conversation as an empty list instead of
     * leaving it out.
     */
    @SerializedName("conversations")
    private List<ChatRowItem> conversation = new ArrayList<>();

    /**
     * Rows keyed by a string. The class offers only a setter for this map, and it starts empty
     * like the list.
     */
    @SerializedName("conversation_hash_map")
    private HashMap<String, ChatRowItem> conversationHashMap = new HashMap<>();

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setChatRating(String chatRating) {
        this.chatRating = chatRating;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<ChatRowItem> getConversation() {
        return conversation;
    }

    public void setConversation(List<ChatRowItem> conversation) {
        this.conversation = conversation;
    }

    public void setConversationHashMap(HashMap<String, ChatRowItem> conversationHashMap) {
        this.conversationHashMap = conversationHashMap;
    }

    /**
     * Written as "closed".equals so that a null status reads as not closed instead of throwing.
     */
    public boolean isClosed() {
        return "closed".equals(status);
    }
}
