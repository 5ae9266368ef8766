/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the catalogue as a store sees it. One path, two shapes told apart by
 * the Accept version: v3 is the home list {next, title, results: {title, subtitle, product_list}},
 * v4 the DRF page {count, next, previous, results} filtered by category names (lvl0, lvl1; the
 * app's "Semua" sub-category means all of lvl0). The search hits' ids turn into the store's
 * products (products/search/), and the store's favourites are listed, searched, checked, added and
 * removed. is_favorite comes from the store's favourites.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ProductRoutes extends Routes {

    ProductRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/products/", this::list);
        router.get("stores/{store_id}/products/{product_id}/", this::details);
        router.post("stores/{store_id}/products/search/", this::byIds);
        router.get("stores/{store_id}/favorite_products/", this::favorites);
        router.post("stores/{store_id}/favorite_products/", this::addFavorite);
        router.get("stores/{store_id}/favorite_products/{product_id}/", this::favorite);
        router.delete("stores/{store_id}/favorite_products/{product_id}/", this::removeFavorite);
    }

    /** The sub-category the app puts first in every category: all of it. */
    static final String ALL_SUB_CATEGORIES = "Semua";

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
            if (lvl1 != null && !lvl1.isBlank() && !ALL_SUB_CATEGORIES.equalsIgnoreCase(lvl1) && (category == null || !lvl1.equalsIgnoreCase(Json.string(category, "name")))) continue;
            result.add(forStore(store, product));
        }
        return result;
    }

    /** {"product_ids": [...]} -> HomeProductList of those active products, in the order asked, at the store's prices. */
    private Reply byIds(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        if (!body.has("product_ids") || !body.get("product_ids").isJsonArray())
            throw ApiError.badRequest("product_ids", "Daftar produk wajib diisi.");
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("product_ids")) {
            JsonObject product = id.isJsonPrimitive() ? state.product(id.getAsString()) : null;
            if (product != null && active(product)) products.add(forStore(store, product));
        }
        JsonObject results = new JsonObject();
        results.addProperty("title", "");
        results.addProperty("subtitle", "");
        results.add("product_list", Json.array(products));
        JsonObject json = new JsonObject();
        json.add("next", JsonNull.INSTANCE);
        json.addProperty("title", "");
        json.add("results", results);
        return Reply.ok(json);
    }

    /** ProductList (DRF page) of the store's active favourites, oldest first; ?search= keeps those whose title or brand holds every word. */
    private Reply favorites(Request request) {
        State.Store store = store(request);
        String search = request.query("search");
        List<JsonObject> products = new ArrayList<>();
        for (String id : store.favorites) {
            JsonObject product = state.product(id);
            if (product == null || !active(product)) continue;
            if (search != null && !containsWords(nonNull(Json.string(product, "title")) + " " + nonNull(Json.string(product, "brand")), search)) continue;
            products.add(forStore(store, product));
        }
        return Reply.ok(page(request, products, state.pageSize).drf());
    }

    /** {"product": {"id"}} -> 201 ProductData (is_favorite true); adding a favourite twice keeps one. */
    private Reply addFavorite(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        JsonObject ref = body.has("product") && body.get("product").isJsonObject() ? body.getAsJsonObject("product") : null;
        JsonObject product = state.product(Json.string(ref, "id"));
        if (product == null || !active(product)) throw ApiError.badRequest("product", "Produk tidak ditemukan.");
        store.favorites.add(Json.string(product, "id"));
        return Reply.created(forStore(store, product));
    }

    /** ProductData of a favourite; 404 for a product that is not one. */
    private Reply favorite(Request request) {
        State.Store store = store(request);
        JsonObject product = state.product(request.param("product_id"));
        if (product == null || !store.favorites.contains(Json.string(product, "id")))
            throw ApiError.notFound("Produk bukan favorit.");
        return Reply.ok(forStore(store, product));
    }

    /** 204, as the app expects; 404 for a product that is not a favourite. */
    private Reply removeFavorite(Request request) {
        State.Store store = store(request);
        if (!store.favorites.remove(request.param("product_id"))) throw ApiError.notFound("Produk bukan favorit.");
        return Reply.noBody(204);
    }

    /** Every word of the query is in the text, ignoring case. */
    static boolean containsWords(String text, String query) {
        String haystack = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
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
