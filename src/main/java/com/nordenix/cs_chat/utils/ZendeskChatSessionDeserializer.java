/*
 * Deserializes one chat session object with Gson into a ChatSession, reading id, status, start and
 * end datetimes and rating, each skipped silently if missing or not a string. Its conversation
 * entries are dispatched by "message_type" through classMap to concrete row classes, deserialized
 * by the Gson context, and kept both as an ordered list and as a map keyed by id. It follows the
 * same per-session steps as ZendeskChatHistoryDeserializer, which adds paging around them but does
 * not read the rating.
 */
package com.nordenix.cs_chat.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ZendeskChatSessionDeserializer implements JsonDeserializer<ChatSession> {

    /**
     * Keys are enum constant names, so "message_type" must match a ChatRowItem.Type name exactly;
     * unmapped types such as SESSION_STATUS throw below.
     */
    private static Map<String, Class> classMap = new TreeMap<>();

    static {
        classMap.put(ChatRowItem.Type.AGENT_ATTACHMENT.name(),   ZAgentAttachment.class);
        classMap.put(ChatRowItem.Type.AGENT_MESSAGE.name(),      ZAgentMessage.class);
        classMap.put(ChatRowItem.Type.AGENT_OPTIONS.name(),      ZAgentOptions.class);
        classMap.put(ChatRowItem.Type.MEMBER_EVENT.name(),       ZChatMemberEvent.class);
        classMap.put(ChatRowItem.Type.VISITOR_ATTACHMENT.name(), ZVisitorAttachment.class);
        classMap.put(ChatRowItem.Type.VISITOR_MESSAGE.name(),    ZVisitorMessage.class);
        classMap.put(ChatRowItem.Type.CHAT_EVENT.name(),         ZChatEvent.class);
        classMap.put(ChatRowItem.Type.CHAT_RATING.name(),        ZChatRating.class);
    }

    @Override
    public ChatSession deserialize(JsonElement jsonNodeo, Type type, JsonDeserializationContext ctx) {

        // Throws if the root is not an object; because the variable is typed JsonElement, every
        // access below casts it again with getAsJsonObject.
        JsonElement object = jsonNodeo.getAsJsonObject();

        ChatSession chat_session = new ChatSession();
        try {
            chat_session.setSessionId(object.getAsJsonObject().get("session_id").getAsString());
        } catch (Exception e) {}

        try {
            chat_session.setStatus(object.getAsJsonObject().get("status").getAsString());
        } catch (Exception e) {}

        try {
            chat_session.setStartDate(object.getAsJsonObject().get("start_datetime").getAsString());
        } catch (Exception e) {}

        try {
            chat_session.setEndDate(object.getAsJsonObject().get("end_datetime").getAsString());
        } catch (Exception e) {}

        try {
            // The rating is read as a string; a missing, null or nested value leaves it unset.
            chat_session.setChatRating(object.getAsJsonObject().get("rating").getAsString());
        } catch (Exception e) {}

        List<ChatRowItem> conversation_array = new ArrayList<>();
        HashMap<String, ChatRowItem> conversation_hash_map = new HashMap<>();
        // Starts as an empty array so a session without "conversations" gets an empty list and map
        // rather than null.
        JsonArray conversation_upper_array = new JsonArray();
        try {
            conversation_upper_array = object.getAsJsonObject().get("conversations").getAsJsonArray();
        } catch (Exception e) {}

        for(JsonElement conversation_object: conversation_upper_array) {
            // An entry that is not an object or lacks a string "message_type" throws here, and
            // that is not caught.
            String message_type = conversation_object.getAsJsonObject().get("message_type").getAsString();
            Class cls = classMap.get(message_type);
            if(cls == null)
                throw new RuntimeException("Unknow class: " + message_type);
            // The context builds the chosen class with Gson's field mapping and any adapters
            // registered on it.
            ChatRowItem chat_row_item = (ChatRowItem) ctx.deserialize(conversation_object, cls);
            conversation_array.add(chat_row_item);
            // Keyed by getId, so a repeated id keeps only the later row in the map while the list
            // holds both in order.
            conversation_hash_map.put(chat_row_item.getId(), chat_row_item);
        }

        chat_session.setConversation(conversation_array);
        chat_session.setConversationHashMap(conversation_hash_map);

        return chat_session;
    }


}
