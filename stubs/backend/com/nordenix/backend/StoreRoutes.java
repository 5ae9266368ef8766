/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): stores for both stacks: the caller's stores, create, details, update;
 * sectors; store locations (clusters); the caller's customership in a store. All need the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class StoreRoutes extends Routes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    StoreRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/", this::list);
        router.post("stores/", this::create);
        router.get("stores/{store_id}/", this::details);
        router.put("stores/{store_id}/", this::update);
        router.get("stores/{store_id}/mycustomership/", this::myCustomership);
        router.get("sectors/", request -> {
            user(request);
            return Reply.ok(Json.array(state.sectors));
        });
        router.get("sectors/{sector_id}/", this::sector);
        router.get("clusters/", request -> {
            user(request);
            return Reply.ok(Json.array(state.clusters));
        });
    }

    /** [StoreData]: the stores the caller belongs to. */
    private Reply list(Request request) {
        List<JsonObject> stores = new ArrayList<>();
        for (State.Store store : state.storesOf(user(request))) stores.add(storeJson(store));
        return Reply.ok(Json.array(stores));
    }

    /** StoreRequest {name, email, image, sector, cluster} -> StoreData; the caller becomes its owner. */
    private Reply create(Request request) {
        State.User user = user(request);
        JsonObject body = request.object();
        if (Json.string(body, "name") == null) throw ApiError.badRequest("name", "Nama toko wajib diisi.");
        State.Store store = new State.Store();
        store.id = state.newId();
        store.phone = user.phone;
        store.is_self_order = true;
        store.is_organic = true;
        apply(store, body);
        state.stores.put(store.id, store);
        state.addCustomership(user, store, "owner");
        return Reply.created(storeJson(store));
    }

    private Reply details(Request request) {
        return Reply.ok(storeJson(store(request)));
    }

    /** A partial StoreRequest: business profile {name, email, image} or sector reminder {sector}; nulls are left alone. */
    private Reply update(Request request) {
        State.Store store = store(request);
        apply(store, request.object());
        return Reply.ok(storeJson(store));
    }

    private Reply myCustomership(Request request) {
        State.User user = user(request);
        return Reply.ok(customershipJson(state.customership(user, store(request, user))));
    }

    private Reply sector(Request request) {
        user(request);
        JsonObject sector = state.sector(request.param("sector_id"));
        if (sector == null) throw ApiError.notFound("Sektor tidak ditemukan.");
        return Reply.ok(sector);
    }

    /** Checks every given field first, then writes them. */
    private void apply(State.Store store, JsonObject body) {
        String name = Json.string(body, "name");
        String email = Json.string(body, "email");
        String image = Json.string(body, "image");
        String sector = Json.string(body, "sector");
        String cluster = Json.string(body, "cluster");
        ApiError error = ApiError.validation();
        if (body.has("name") && !body.get("name").isJsonNull() && name == null) error.and("name", "Nama toko tidak boleh kosong.");
        if (email != null && !EMAIL.matcher(email).matches()) error.and("email", "Masukkan alamat email yang valid.");
        if (sector != null && state.sector(sector) == null) error.and("sector", "Sektor tidak ditemukan.");
        if (cluster != null && state.cluster(cluster) == null) error.and("cluster", "Lokasi toko tidak ditemukan.");
        if (error.any()) throw error;
        if (name != null) store.name = name;
        if (email != null) store.email = email;
        if (image != null) store.image = image;
        if (sector != null) store.sector = sector;
        if (cluster != null) store.cluster = cluster;
    }
}
