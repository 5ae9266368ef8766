/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the catalogue as a store sees it (remote.md 3.3). One path, two shapes told apart by
 * the Accept version: v3 is the home list {next, title, results: {title, subtitle, product_list}},
 * v4 the DRF page {count, next, previous, results} filtered by category names (lvl0, lvl1).
 * is_favorite comes from the store's favourites.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProductRoutes extends Routes {

    ProductRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/products/", this::list);
        router.get("stores/{store_id}/products/{product_id}/", this::details);
    }

    private Reply list(Request request) {
        State.User user = user(request);
        State.Store store = store(request, user);
        if (request.version() >= 4) return Reply.ok(page(request, filtered(store, request.query("lvl0"), request.query("lvl1")), state.pageSize).drf());
        Page page = page(request, filtered(store, null, null), state.pageSize);
        JsonObject greetings = new JsonObject();
        greetings.addProperty("title", String.format(Json.string(state.homeConfig, "greeting_title"), nonNull(user.firstName)));
        greetings.addProperty("subtitle", Json.string(state.homeConfig, "greeting_subtitle"));
        greetings.add("product_list", Json.array(page.items()));
        JsonObject json = new JsonObject();
        json.add("next", page.next());
        json.addProperty("title", Json.string(state.homeConfig, "products_title"));
        json.add("results", greetings);
        return Reply.ok(json);
    }

    /** ProductData (v3). */
    private Reply details(Request request) {
        State.Store store = store(request);
        JsonObject product = state.product(request.param("product_id"));
        if (product == null || !active(product)) throw ApiError.notFound("Produk tidak ditemukan.");
        return Reply.ok(forStore(store, product));
    }

    /** The active products in catalogue order, optionally only those under a root category name and a sub-category name. */
    private List<JsonObject> filtered(State.Store store, String lvl0, String lvl1) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : state.products) {
            if (!active(product)) continue;
            JsonObject category = state.category(Json.string(product, "category_id"));
            JsonObject root = category == null ? null : state.category(Json.string(category, "parent_id"));
            if (root == null) root = category;
            if (lvl0 != null && !lvl0.isBlank() && (root == null || !lvl0.equalsIgnoreCase(Json.string(root, "name")))) continue;
            if (lvl1 != null && !lvl1.isBlank() && (category == null || !lvl1.equalsIgnoreCase(Json.string(category, "name")))) continue;
            result.add(forStore(store, product));
        }
        return result;
    }

    static boolean active(JsonObject product) {
        return !product.has("is_active") || Json.bool(product, "is_active");
    }

    static JsonObject forStore(State.Store store, JsonObject product) {
        JsonObject json = product.deepCopy();
        json.addProperty("is_favorite", store.favorites.contains(Json.string(product, "id")));
        return json;
    }
}
