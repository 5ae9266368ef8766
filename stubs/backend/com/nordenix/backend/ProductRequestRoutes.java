/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): a store asking for a product the catalogue lacks and the unit
 * metrics it picks the size in (GET metrics/). A request needs a name; its metric must be
 * one of the metrics and its unit_metric a whole number. The store keeps its requests.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

final class ProductRequestRoutes extends Routes {

    ProductRequestRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("metrics/", request -> {
            user(request);
            return Reply.ok(Json.array(state.metrics));
        });
        router.post("stores/{store_id}/product-requests/", this::create);
    }

    /** NewProductSuggestionRequest {name, image, description, brand, metric, unit_metric} -> 201 ProductRequestData. */
    private Reply create(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        ApiError errors = ApiError.validation();
        String name = Json.string(body, "name");
        if (name == null) errors.and("name", "Nama produk wajib diisi.");
        String metricId = Json.string(body, "metric");
        JsonObject metric = State.byId(state.metrics, metricId);
        if (metricId != null && metric == null) errors.and("metric", "Satuan tidak valid.");
        String unitMetric = Json.string(body, "unit_metric");
        int unit = 0;
        if (unitMetric != null) {
            try {
                unit = Integer.parseInt(unitMetric.trim());
            } catch (NumberFormatException e) {
                errors.and("unit_metric", "Masukkan angka yang valid.");
            }
        }
        if (errors.any()) throw errors;

        String now = Json.stamp(state.now());
        JsonObject json = new JsonObject();
        json.addProperty("id", state.newId());
        json.addProperty("name", name.trim());
        json.addProperty("brand", nonNull(Json.string(body, "brand")));
        json.addProperty("description", nonNull(Json.string(body, "description")));
        json.addProperty("image", nonNull(Json.string(body, "image")));
        json.addProperty("metric", nonNull(metricId));
        json.addProperty("metric_name", metric == null ? "" : nonNull(Json.string(metric, "name")));
        json.addProperty("unit_metric", unit);
        json.addProperty("store", store.id);
        json.addProperty("store_name", store.name);
        json.addProperty("is_active", true);
        json.addProperty("created_at", now);
        json.addProperty("updated_at", now);
        store.productRequests.add(json);
        return Reply.created(json);
    }
}
