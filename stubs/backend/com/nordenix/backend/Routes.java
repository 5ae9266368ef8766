/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the base of one API area (AuthRoutes, StoreRoutes ...). It holds what every area
 * needs: the caller from the "Authorization: JWT <token>" header, the caller's store from the
 * path, the JSON of users, stores and customerships as the app reads them, and paging.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Routes {

    final State state;

    Routes(State state) {
        this.state = state;
    }

    abstract void register(Router router);

    /** The caller; 401 without a valid token. */
    State.User user(Request request) {
        State.User user = state.userByToken(request.token());
        if (user == null || !user.isActive)
            throw ApiError.of(401, ApiError.NON_FIELD, "Sesi Anda sudah berakhir. Silakan masuk kembali.");
        return user;
    }

    /** The store of the path's {store_id}, which the caller must belong to; 404 otherwise. */
    State.Store store(Request request, State.User user) {
        State.Store store = state.stores.get(request.param("store_id"));
        if (store == null || state.customership(user, store) == null) throw ApiError.notFound("Toko tidak ditemukan");
        return store;
    }

    State.Store store(Request request) {
        return store(request, user(request));
    }

    // ---- JSON as the app reads it -----------------------------------------------------------

    /** Both the legacy UserData and the Kotlin User (whose strings must not be null). */
    JsonObject userJson(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("phone", user.phone);
        json.addProperty("first_name", nonNull(user.firstName));
        json.addProperty("last_name", nonNull(user.lastName));
        json.addProperty("email", nonNull(user.email));
        json.addProperty("image", nonNull(user.image));
        json.addProperty("balance", user.balance);
        json.addProperty("has_store", state.hasStore(user));
        json.addProperty("is_active", user.isActive);
        json.addProperty("is_employee", user.isEmployee);
        json.addProperty("source", nonNull(user.source));
        return json;
    }

    /** StoreData (legacy) and Store (Kotlin). */
    JsonObject storeJson(State.Store store) {
        JsonObject json = Json.tree(store).getAsJsonObject();
        JsonObject address = store.defaultAddress();
        json.add("default_delivery_address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        return json;
    }

    JsonObject customershipJson(State.Customership customership) {
        JsonObject json = new JsonObject();
        json.addProperty("id", customership.id);
        // the app reads the member from customer.user (CustomershipData.getCustomer)
        JsonObject customer = userJson(state.users.get(customership.userId));
        customer.add("user", customer.deepCopy());
        json.add("customer", customer);
        json.addProperty("store", customership.storeId);
        json.addProperty("role", customership.role);
        json.addProperty("is_active", customership.isActive);
        json.addProperty("is_pending", customership.isPending);
        json.addProperty("created_at", customership.createdAt);
        json.addProperty("updated_at", customership.updatedAt);
        return json;
    }

    static String nonNull(String value) {
        return value == null ? "" : value;
    }

    // ---- paging -----------------------------------------------------------------------------

    /** One page of a list: 1-based ?page=N (default 1); 404 for a page past the end. */
    record Page(List<JsonObject> items, int count, JsonElement next, JsonElement previous) {

        /** DRF's {count, next, previous, results}. */
        JsonObject drf() {
            JsonObject json = new JsonObject();
            json.addProperty("count", count);
            json.add("next", next);
            json.add("previous", previous);
            json.add("results", Json.array(items));
            return json;
        }
    }

    Page page(Request request, List<JsonObject> all, int size) {
        int page;
        try {
            page = request.query("page") == null || request.query("page").isEmpty() ? 1 : Integer.parseInt(request.query("page"));
        } catch (NumberFormatException e) {
            page = -1;
        }
        int pages = Math.max(1, (all.size() + size - 1) / size);
        if (page < 1 || page > pages) throw ApiError.notFound("Halaman tidak valid.");
        List<JsonObject> items = all.subList((page - 1) * size, Math.min(all.size(), page * size));
        return new Page(items, all.size(),
                page < pages ? link(request, page + 1) : JsonNull.INSTANCE,
                page > 1 ? link(request, page - 1) : JsonNull.INSTANCE);
    }

    /** The request's own URL with page=N. */
    private static JsonElement link(Request request, int page) {
        Map<String, String> query = new LinkedHashMap<>(request.query());
        query.put("page", String.valueOf(page));
        StringBuilder url = new StringBuilder(request.origin()).append(request.path()).append("/");
        char separator = '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.append(separator).append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        return new JsonPrimitive(url.toString());
    }
}
