/*
 * Turns a paged history response into a History through Gson: it reads an optional "next" value
 * and, for each element of "results", builds a ChatSession with id, status, start and end
 * datetimes and its conversation. Each conversation entry is dispatched by its "message_type"
 * string through classMap to a concrete row class, deserialized by the Gson context, then stored
 * in order in a list and by id in a map. Missing or non-string session fields are skipped
 * silently, while an unmapped message type aborts the whole parse.
 */
package com.nordenix.cs_chat.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

public class ZendeskChatHistoryDeserializer implements JsonDeserializer<ZendeskChatResponse.History> {

    /**
     * Keys are enum constant names, so "message_type" must match a ChatRowItem.Type name exactly;
     * types with no entry, such as SESSION_STATUS, make the loop below throw.
     */
    private static Map<String, Class> classMap = new TreeMap<>();

    static {
        classMap.put(ChatRowItem.Type.AGENT_ATTACHMENT.name(),   ZAgentAttachment.class);
        classMap.put(ChatRowItem.Type.AGENT_MESSAGE.name(),      ZAgentMessage.class);
        classMap.put(ChatRowItem.Type.AGENT_OPTIONS.name(),      ZAgentOptions.class);
        classMap.put(ChatRowItem.Type.MEMBER_EVENT.name(),       ZChatMemberEvent.class);
        classMap.put(ChatRowItem.Type.VISITOR_ATTACHMENT.name(), ZVisitorAttachment.class);
        classMap.put(ChatRowItem.Type.VISITOR_MESSAGE.name(),    ZVisitorMessage.class);
        classMap.put(ChatRowItem.Type.VISITOR_MESSAGE.name(),    ZVisitorMessage.class);
        classMap.put(ChatRowItem.Type.CHAT_EVENT.name(),         ZChatEvent.class);
        classMap.put(ChatRowItem.Type.CHAT_RATING.name(),        ZChatRating.class);
    }

    @Override
    public ZendeskChatResponse.History deserialize(JsonElement jsonNodeo, Type type, JsonDeserializationContext ctx) {

        ZendeskChatResponse.History hist = new ZendeskChatResponse.History();
        // The root must be a JSON object with a "results" array; otherwise the cast or the loop
        // over that array fails.
        JsonObject object = jsonNodeo.getAsJsonObject();
        JsonArray result_upper_array = object.getAsJsonArray("results");

        try {
            // A missing "next" makes get return null, so getAsString throws and the empty catch
            // leaves next unset; each session field below uses the same guard.
            hist.setNext(object.get("next").getAsString());
        } catch (Exception e) {}

        List<ChatSession> result_array = new ArrayList<>();
        for (JsonElement session_object : result_upper_array) {
            ChatSession chat_session = new ChatSession();
            try {
                chat_session.setSessionId(session_object.getAsJsonObject().get("session_id").getAsString());
            } catch (Exception e) {}

            try {
                chat_session.setStatus(session_object.getAsJsonObject().get("status").getAsString());
            } catch (Exception e) {}

            try {
                chat_session.setStartDate(session_object.getAsJsonObject().get("start_datetime").getAsString());
            } catch (Exception e) {}

            try {
                chat_session.setEndDate(session_object.getAsJsonObject().get("end_datetime").getAsString());
            } catch (Exception e) {}

            List<ChatRowItem> conversation_array = new ArrayList<>();
            HashMap<String, ChatRowItem> conversation_hash_map = new HashMap<>();
            // Starts as an empty array so a session without "conversations" ends up with an empty
            // list and map rather than null.
            JsonArray conversation_upper_array = new JsonArray();
            try {
                conversation_upper_array = session_object.getAsJsonObject().get("conversations").getAsJsonArray();
            } catch (Exception e) {}

            for(JsonElement conversation_object: conversation_upper_array) {
                // Each entry must be an object with a string "message_type"; a failure here is not
                // caught and ends the whole deserialization.
                String message_type = conversation_object.getAsJsonObject().get("message_type").getAsString();
                Class cls = classMap.get(message_type);
                if(cls == null)
                    throw new RuntimeException("Unknow class: " + message_type);
                // The context builds the chosen class with Gson's field mapping and any adapters
                // registered on it, e.g. "message" onto ZVisitorMessage.message.
                ChatRowItem chat_row_item = (ChatRowItem) ctx.deserialize(conversation_object, cls);
                conversation_array.add(chat_row_item);
                // Keyed by getId, so if two entries share an id only the later one stays in the
                // map while the list keeps both.
                conversation_hash_map.put(chat_row_item.getId(), chat_row_item);
            }

            chat_session.setConversation(conversation_array);
            chat_session.setConversationHashMap(conversation_hash_map);
            result_array.add(chat_session);
        }

        // Sessions keep the order of the "results" array.
        hist.setResults(result_array);
        return hist;
    }


}
