package com.nordenix.webservices.requests;

import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ZendeskChatResponse;

import i.b.n_2;

/**
 * storeId and pageNo must be set before use; getChatHistory always asks for the "closed" history,
 * and a null pageNo is passed as is.
 */
public class ZendeskChatRequest {
    private String storeId;
    private String pageNo;

    public n_2<ChatSession> endSession(String userToken, ChatSession session){
        return WebClient.getZendeskChatClient().endChatSession(userToken, storeId, session);
    }

    public n_2<ZendeskChatResponse.History> getChatHistory(String userToken){
        return WebClient.getZendeskChatClient().getChatHistory(userToken, storeId, pageNo, "closed");
    }

    public n_2<ZendeskChatResponse.Content> getGeneralContent(String userToken){
        return WebClient.getZendeskChatClient().getGeneralContent(userToken, storeId);
    }

    public n_2<ChatSession> startSession(String userToken){
        return WebClient.getZendeskChatClient().startChatSession(userToken, storeId);
    }

    public n_2<ChatSession> syncSession(String userToken, ChatSession session){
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
