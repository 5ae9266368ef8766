/*
 * Keeps a store id and a page number set through chained with* methods, and sends the store id
 * with every chat client call: starting, syncing and ending a session, and fetching general
 * content and history.
 */
package com.nordenix.webservices.requests;

import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ZendeskChatResponse;

import io.reactivex.Observable;

public class ZendeskChatRequest {
    private String storeId;
    private String pageNo;

    public Observable<ChatSession> endSession(String userToken, ChatSession session){
        return WebClient.getZendeskChatClient().endChatSession(userToken, storeId, session);
    }

    public Observable<ZendeskChatResponse.History> getChatHistory(String userToken){
        // Only the history call uses pageNo, which stays null unless withPageNo was called, and it
        // always passes the fixed value "closed" as the last argument.
        return WebClient.getZendeskChatClient().getChatHistory(userToken, storeId, pageNo, "closed");
    }

    public Observable<ZendeskChatResponse.Content> getGeneralContent(String userToken){
        return WebClient.getZendeskChatClient().getGeneralContent(userToken, storeId);
    }

    public Observable<ChatSession> startSession(String userToken){
        return WebClient.getZendeskChatClient().startChatSession(userToken, storeId);
    }

    public Observable<ChatSession> syncSession(String userToken, ChatSession session){
        return WebClient.getZendeskChatClient().syncChatSession(userToken, storeId, session);
    }

    public ZendeskChatRequest withPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ZendeskChatRequest withStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
}
