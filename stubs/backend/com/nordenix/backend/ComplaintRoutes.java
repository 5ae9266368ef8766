/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the complaints (incidents) on an order's delivered products. The complaint types an
 * order's lines can be reported with, the complaints of an order, and creating complaints: each
 * names one line of the order that can still be reported and known types, with a description when
 * the last type ("other") is among them; the line can be reported no more once it has a complaint.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ComplaintRoutes extends Routes {

    /** The complaint types {id, problem}; the last one needs the description to say what it is. */
    static final String[][] TYPES = {
            {"it1", "Produk rusak"},
            {"it2", "Produk tidak segar"},
            {"it3", "Jumlah kurang"},
            {"it4", "Lainnya (tulis di keterangan)"}};

    ComplaintRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/orders/{order_id}/incidents/types/", this::types);
        router.get("stores/{store_id}/orders/{order_id}/incidents/", this::list);
        router.post("stores/{store_id}/orders/{order_id}/incidents/", this::create);
    }

    private Reply types(Request request) {
        order(store(request), request.param("order_id"));
        List<JsonObject> types = new ArrayList<>();
        for (String[] type : TYPES) types.add(type(type));
        return Reply.ok(page(request, types, TYPES.length).drf());
    }

    /** The order's complaints, oldest first, in one page. */
    private Reply list(Request request) {
        State.Store store = store(request);
        String orderId = Json.string(order(store, request.param("order_id")), "id");
        List<JsonObject> complaints = store.complaints.getOrDefault(orderId, new ArrayList<>());
        return Reply.ok(page(request, complaints, Math.max(1, complaints.size())).drf());
    }

    /** [{order_line, incident_types [{id}], description}] -> 201 the created ComplaintData objects. */
    private Reply create(Request request) {
        State.User user = user(request);
        State.Store store = store(request, user);
        JsonObject order = order(store, request.param("order_id"));
        if (!Json.bool(order, "can_report_incident"))
            throw ApiError.badRequest(ApiError.NON_FIELD, "Pesanan ini tidak dapat dilaporkan.");
        JsonElement body = request.json();
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty())
            throw ApiError.badRequest(ApiError.NON_FIELD, "Pilih produk yang ingin dilaporkan.");

        List<JsonObject> created = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            String lineId = Json.string(sent, "order_line");
            boolean reportable = false;
            for (JsonObject line : lines(order, lineId)) reportable |= Json.bool(line, "can_report_incident");
            if (!reportable || lines.contains(lineId))
                throw ApiError.badRequest("order_line", "Produk ini tidak dapat dilaporkan.");
            JsonArray types = new JsonArray();
            if (sent.has("incident_types") && sent.get("incident_types").isJsonArray()) {
                for (JsonElement chosen : sent.getAsJsonArray("incident_types")) {
                    String typeId = Json.string(chosen.getAsJsonObject(), "id");
                    String[] known = null;
                    for (String[] type : TYPES) if (type[0].equals(typeId)) known = type;
                    if (known == null) throw ApiError.badRequest("incident_types", "Jenis masalah tidak dikenal.");
                    types.add(type(known));
                }
            }
            String description = Json.string(sent, "description");
            if (types.isEmpty()) throw ApiError.badRequest("incident_types", "Pilih jenis masalah.");
            if (description == null && types.contains(type(TYPES[TYPES.length - 1])))
                throw ApiError.badRequest("description", "Keterangan wajib diisi.");

            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", state.newId());
            complaint.addProperty("order_line", lineId);
            complaint.add("incident_types", types);
            complaint.addProperty("description", description);
            complaint.addProperty("customer", (nonNull(user.firstName) + " " + nonNull(user.lastName)).trim());
            complaint.addProperty("is_resolved", false);
            created.add(complaint);
            lines.add(lineId);
        }
        // all or nothing: the lines are marked only once every complaint was valid
        for (String lineId : lines) {
            for (JsonObject line : lines(order, lineId)) line.addProperty("can_report_incident", false);
        }
        store.complaints.computeIfAbsent(Json.string(order, "id"), id -> new ArrayList<>()).addAll(created);
        return Reply.created(Json.array(created));
    }

    private static JsonObject order(State.Store store, String orderId) {
        for (JsonObject order : store.orders) {
            if (orderId.equals(Json.string(order, "id"))) return order;
        }
        throw ApiError.notFound("Pesanan tidak ditemukan.");
    }

    /** The order's line with the id, as order_lines and as each supplier's order_lines hold it. */
    private static List<JsonObject> lines(JsonObject order, String lineId) {
        List<JsonArray> holders = new ArrayList<>();
        if (order.has("order_lines")) holders.add(order.getAsJsonArray("order_lines"));
        if (order.has("supplier_order_lines")) {
            for (JsonElement supplier : order.getAsJsonArray("supplier_order_lines"))
                holders.add(supplier.getAsJsonObject().getAsJsonArray("order_lines"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonArray holder : holders) {
            for (JsonElement line : holder) {
                if (lineId != null && lineId.equals(Json.string(line.getAsJsonObject(), "id"))) found.add(line.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject type(String[] type) {
        JsonObject json = new JsonObject();
        json.addProperty("id", type[0]);
        json.addProperty("problem", type[1]);
        return json;
    }
}
