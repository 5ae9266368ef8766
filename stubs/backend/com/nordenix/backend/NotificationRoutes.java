/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the notification centre (a store's notifications, filtered by type; the
 * new-notification count is HomeRoutes') and the devices registered for push messages.
 * All need the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class NotificationRoutes extends Routes {

    NotificationRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/notifications", this::notifications);
        router.post("fcms/", this::registerDevice);
        router.delete("fcms/{fcm_id}/", this::deleteDevice);
    }

    /**
     * NotificationsResponse {notif_types, notifications}: the store's notifications, newest first,
     * of the given ?type (all without one); notif_types labels every type the store has ("saldo_nordenix"
     * is "Saldo Nordenix": the app turns a label back into its type). What is listed counts as read.
     */
    private Reply notifications(Request request) {
        State.Store store = store(request);
        String type = request.query("type");
        List<JsonObject> all = new ArrayList<>(store.notifications);
        all.sort(Comparator.comparing((JsonObject notification) -> nonNull(Json.string(notification, "sent_at"))).reversed());
        Set<String> labels = new LinkedHashSet<>();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject notification : all) {
            String notificationType = nonNull(Json.string(notification, "type"));
            labels.add(label(notificationType));
            if (type == null || type.isEmpty() || type.equals(notificationType)) {
                notification.addProperty("is_read", true);
                shown.add(notification.deepCopy());
            }
        }
        JsonArray types = new JsonArray();
        for (String label : labels) types.add(label);
        JsonObject json = new JsonObject();
        json.add("notif_types", types);
        json.add("notifications", Json.array(shown));
        return Reply.ok(json);
    }

    private static String label(String type) {
        StringBuilder label = new StringBuilder();
        for (String word : type.split("_")) {
            if (word.isEmpty()) continue;
            if (label.length() > 0) label.append(' ');
            label.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return label.toString();
    }

    /**
     * {registration_id} -> DeviceRegistration {id, registration_id, type, user}. A registration id
     * registered before is taken over by the caller under its old id.
     */
    private Reply registerDevice(Request request) {
        State.User user = user(request);
        String registrationId = Json.string(request.object(), "registration_id");
        if (registrationId == null) throw ApiError.badRequest("registration_id", "Kolom ini wajib diisi.");
        JsonObject device = null;
        for (JsonObject known : state.devices) {
            if (registrationId.equals(Json.string(known, "registration_id"))) device = known;
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", state.newId());
            device.addProperty("registration_id", registrationId);
            device.addProperty("type", "android");
            state.devices.add(device);
        }
        device.addProperty("user", user.id);
        return Reply.created(device.deepCopy());
    }

    /** The caller's device of the path's id (the DeviceRegistration id) is removed; 404 otherwise. */
    private Reply deleteDevice(Request request) {
        State.User user = user(request);
        String id = request.param("fcm_id");
        boolean removed = state.devices.removeIf(device ->
                id.equals(Json.string(device, "id")) && user.id.equals(Json.string(device, "user")));
        if (!removed) throw ApiError.notFound("Perangkat tidak ditemukan.");
        JsonObject json = new JsonObject();
        json.addProperty("message", "Perangkat dihapus.");
        return Reply.ok(json);
    }
}
