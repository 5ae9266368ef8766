/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the support chat's backend side. The chat itself runs in the Zendesk
 * chat SDK (a stand-in in stubs/java/com/zopim); the backend keeps each store's chat sessions as
 * the app syncs them: the general content (the offline message row), start a session, sync it
 * (its conversation as the app sends it; status "closed" ends it), end an empty one, and the
 * history of a status. All need the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ChatRoutes extends Routes {

    ChatRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/chats/content_general/", this::content);
        router.post("stores/{store_id}/chats/start_session/", this::start);
        router.post("stores/{store_id}/chats/sync/", this::sync);
        router.post("stores/{store_id}/chats/end_session/", this::end);
        router.get("stores/{store_id}/chats/history/", this::history);
    }

    /** {offline_message: ZOfflineMessage {send_button}}. */
    private Reply content(Request request) {
        store(request);
        return Reply.ok(state.chatContent.deepCopy());
    }

    /** A new open session with no conversation. */
    private Reply start(Request request) {
        State.Store store = store(request);
        JsonObject session = new JsonObject();
        session.addProperty("session_id", state.newId());
        session.addProperty("status", "open");
        session.addProperty("start_datetime", Json.stamp(System.currentTimeMillis()));
        session.add("end_datetime", null);
        session.add("rating", null);
        session.add("conversations", new JsonArray());
        synchronized (state) {
            store.chatSessions.put(Json.string(session, "session_id"), session);
        }
        return Reply.ok(reply(session));
    }

    /** Keeps the conversation the app sends (newest first), its rating and status; "closed" ends the session. */
    private Reply sync(Request request) {
        State.Store store = store(request);
        JsonObject body = body(request);
        synchronized (state) {
            JsonObject session = session(store, body);
            if (body.has("conversations") && body.get("conversations").isJsonArray()) {
                session.add("conversations", body.getAsJsonArray("conversations").deepCopy());
            }
            if (body.has("rating") && !body.get("rating").isJsonNull()) session.add("rating", body.get("rating"));
            if (body.has("current_time")) session.add("current_time", body.get("current_time"));
            if ("closed".equals(Json.string(body, "status"))) close(session);
            return Reply.ok(reply(session));
        }
    }

    /** Ends a session (one with no conversation: the app syncs the others closed). */
    private Reply end(Request request) {
        State.Store store = store(request);
        JsonObject body = body(request);
        synchronized (state) {
            JsonObject session = session(store, body);
            close(session);
            return Reply.ok(reply(session));
        }
    }

    /** {next, results: [ChatSession with its conversations]}: the sessions of ?status, newest first. */
    private Reply history(Request request) {
        State.Store store = store(request);
        String status = request.query("status");
        List<JsonObject> sessions = new ArrayList<>();
        synchronized (state) {
            for (JsonObject session : store.chatSessions.values()) {
                if (status == null || status.equals(Json.string(session, "status"))) sessions.add(0, session.deepCopy());
            }
        }
        Page page = page(request, sessions, state.pageSize);
        JsonObject json = new JsonObject();
        json.add("next", page.next());
        json.add("results", Json.array(page.items()));
        return Reply.ok(json);
    }

    private static JsonObject body(Request request) {
        JsonElement body = request.json();
        if (!body.isJsonObject()) throw ApiError.of(400, ApiError.NON_FIELD, "Sesi chat tidak valid.");
        return body.getAsJsonObject();
    }

    private static JsonObject session(State.Store store, JsonObject body) {
        String id = Json.string(body, "session_id");
        JsonObject session = id == null ? null : store.chatSessions.get(id);
        if (session == null) throw ApiError.notFound("Sesi chat tidak ditemukan.");
        return session;
    }

    private static void close(JsonObject session) {
        if ("closed".equals(Json.string(session, "status"))) return;
        session.addProperty("status", "closed");
        session.addProperty("end_datetime", Json.stamp(System.currentTimeMillis()));
    }

    /**
     * The session without its rows: the app reads this reply by reflection into a ChatSession,
     * whose rows (of an abstract class) only the history's deserializer can build.
     */
    private static JsonObject reply(JsonObject session) {
        JsonObject json = session.deepCopy();
        json.add("conversations", new JsonArray());
        return json;
    }
}
