package com.nordenix.cs_chat.utils;

import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.l_2;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.model.ZAgentAttachment;
import com.nordenix.cs_chat.model.ZAgentMessage;
import com.nordenix.cs_chat.model.ZAgentOptions;
import com.nordenix.cs_chat.model.ZChatEvent;
import com.nordenix.cs_chat.model.ZChatMemberEvent;
import com.nordenix.cs_chat.model.ZChatRating;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.cs_chat.model.ZVisitorMessage;
import com.nordenix.webservices.responses.ZendeskChatResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a history page of chat sessions, picking each conversation entry's row class from its
 * message_type field.
 */
public class ZendeskChatHistoryDeserializer implements i_2<ZendeskChatResponse.History> {

    /**
     * Keys are ChatRowItem.Type names; message_type in the JSON must match one exactly.
     */
    private static Map<String, Class> classMap = new TreeMap<>();

    static {
        classMap.put(ChatRowItem.Type.AGENT_ATTACHMENT.name(),   ZAgentAttachment.class);
        classMap.put(ChatRowItem.Type.AGENT_MESSAGE.name(),      ZAgentMessage.class);
        classMap.put(ChatRowItem.Type.AGENT_OPTIONS.name(),      ZAgentOptions.class);
        classMap.put(ChatRowItem.Type.MEMBER_EVENT.name(),       ZChatMemberEvent.class);
        classMap.put(ChatRowItem.Type.VISITOR_ATTACHMENT.name(), ZVisitorAttachment.class);
        classMap.put(ChatRowItem.Type.VISITOR_MESSAGE.name(),    ZVisitorMessage.class);
        // Same key as the line above, so it just overwrites the entry with the same class.
        classMap.put(ChatRowItem.Type.VISITOR_MESSAGE.name(),    ZVisitorMessage.class);
        classMap.put(ChatRowItem.Type.CHAT_EVENT.name(),         ZChatEvent.class);
        classMap.put(ChatRowItem.Type.CHAT_RATING.name(),        ZChatRating.class);
    }

    @Override
    public ZendeskChatResponse.History deserialize(j_2 jsonNodeo, Type type, h_2 ctx) {

        ZendeskChatResponse.History hist = new ZendeskChatResponse.History();
        l_2 object = jsonNodeo.k();
        // A missing or non-array "results" is not guarded here, unlike the per-session fields
        // below.
        g_2 result_upper_array = object.b("results");

        try {
            // Each optional field is read in its own try so a missing or non-string value leaves
            // only that field unset.
            hist.setNext(object.a("next").m());
        } catch (Exception e) {}

        List<ChatSession> result_array = new ArrayList<>();
        for (j_2 session_object : result_upper_array) {
            ChatSession chat_session = new ChatSession();
            try {
                chat_session.setSessionId(session_object.k().a("session_id").m());
            } catch (Exception e) {}

            try {
                chat_session.setStatus(session_object.k().a("status").m());
            } catch (Exception e) {}

            try {
                chat_session.setStartDate(session_object.k().a("start_datetime").m());
            } catch (Exception e) {}

            try {
                chat_session.setEndDate(session_object.k().a("end_datetime").m());
            } catch (Exception e) {}

            List<ChatRowItem> conversation_array = new ArrayList<>();
            HashMap<String, ChatRowItem> conversation_hash_map = new HashMap<>();
            // Starts empty so a session without "conversations" yields an empty list instead of
            // failing.
            g_2 conversation_upper_array = new g_2();
            try {
                conversation_upper_array = session_object.k().a("conversations").j();
            } catch (Exception e) {}

            for(j_2 conversation_object: conversation_upper_array) {
                // message_type is required; a missing one throws and aborts the whole page.
                String message_type = conversation_object.k().a("message_type").m();
                Class cls = classMap.get(message_type);
                if(cls == null)
                    throw new RuntimeException("Unknow class: " + message_type);
                ChatRowItem chat_row_item = (ChatRowItem) ctx.a(conversation_object, cls);
                conversation_array.add(chat_row_item);
                // Rows with the same id keep only the last one in the map, while the list keeps
                // all of them in order.
                conversation_hash_map.put(chat_row_item.getId(), chat_row_item);
            }

            chat_session.setConversation(conversation_array);
            chat_session.setConversationHashMap(conversation_hash_map);
            result_array.add(chat_session);
        }

        hist.setResults(result_array);
        return hist;
    }


}
