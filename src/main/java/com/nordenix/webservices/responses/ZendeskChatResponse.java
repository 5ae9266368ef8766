/*
 * Gson models for chat payloads: the offline message content, and one page of history sessions
 * with its next link.
 */
package com.nordenix.webservices.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.model.ZOfflineMessage;

import java.util.List;

public class ZendeskChatResponse {
    public static class Content {
        @SerializedName("offline_message")
        private ZOfflineMessage offlineMessage;

        public ZOfflineMessage getOfflineMessage() {
            return offlineMessage;
        }
    }

    public static class History {
        @SerializedName("next")
        private String next;
        @SerializedName("results")
        private List<ChatSession> results;

        public String getNext() {
            return next;
        }

        public List<ChatSession> getResults() {
            return results;
        }

        /**
         * Returns true as soon as any non-null session holds a non-empty conversation. The loop
         * reads results directly, so it must be set.
         */
        public boolean hasConversation() {
            for (ChatSession chatSession : results) {
                if (chatSession != null && !chatSession.getConversation().isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasNext() {
            // Both an empty string and null count as no further page.
            return !TextUtils.isEmpty(next);
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setResults(List<ChatSession> results) {
            this.results = results;
        }
    }
}
