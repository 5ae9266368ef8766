/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the account screens: the user's own profile, and
 * the members of a store (customerships): list, invite by phone, change the role, remove. Only an
 * owner of the store changes its members; nobody changes or removes their own membership. An
 * invited phone becomes a pending member (of a new user when no user has that phone yet) until it
 * accepts, so the store is not among its stores yet. All need the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes extends Routes {

    private static final String CUSTOMERSHIP_OWNER = "owner";

    AccountRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.put("users/{user_id}/", this::updateUser);
        router.get("stores/{store_id}/customerships/", this::customerships);
        router.post("stores/{store_id}/customerships/", this::invite);
        router.put("stores/{store_id}/customerships/{customership_id}/", this::changeRole);
        router.delete("stores/{store_id}/customerships/{customership_id}/", this::remove);
    }

    /** The whole UserData: first_name, last_name and image (the uploaded photo's URL) are taken; nulls are left alone. */
    private Reply updateUser(Request request) {
        State.User user = user(request);
        if (!user.id.equals(request.param("user_id"))) throw ApiError.of(403, ApiError.NON_FIELD, "Anda hanya dapat mengubah profil Anda sendiri.");
        JsonObject body = request.object();
        ApiError error = ApiError.validation();
        if (body.has("first_name") && Json.string(body, "first_name") == null) error.and("first_name", "Nama depan tidak boleh kosong.");
        if (body.has("last_name") && Json.string(body, "last_name") == null) error.and("last_name", "Nama belakang tidak boleh kosong.");
        if (error.any()) throw error;
        if (Json.string(body, "first_name") != null) user.firstName = Json.string(body, "first_name");
        if (Json.string(body, "last_name") != null) user.lastName = Json.string(body, "last_name");
        if (Json.string(body, "image") != null) user.image = Json.string(body, "image");
        return Reply.ok(userJson(user));
    }

    /** [CustomershipData]: the store's members, pending invitations included, oldest first. */
    private Reply customerships(Request request) {
        State.Store store = store(request);
        List<JsonObject> members = new ArrayList<>();
        for (State.Customership customership : state.customerships) {
            if (customership.storeId.equals(store.id)) members.add(customershipJson(customership));
        }
        return Reply.ok(Json.array(members));
    }

    /** CustomershipData {customer: {user: {phone}}, role} -> the pending CustomershipData. */
    private Reply invite(Request request) {
        State.Store store = ownersStore(request);
        JsonObject body = request.object();
        JsonObject customer = body.has("customer") && body.get("customer").isJsonObject() ? body.getAsJsonObject("customer") : null;
        if (customer != null && customer.has("user") && customer.get("user").isJsonObject()) customer = customer.getAsJsonObject("user");
        String phone = State.normalizePhone(Json.string(customer, "phone"));
        if (phone == null) throw ApiError.badRequest("phone", "Nomor telepon wajib diisi.");
        String role = role(body);
        State.User invited = state.userByPhone(phone);
        if (invited == null) invited = state.addUser(phone, state.randomHex(16), null, null);
        for (State.Customership customership : state.customerships) {
            if (customership.storeId.equals(store.id) && customership.userId.equals(invited.id))
                throw ApiError.badRequest("phone", "Nomor telepon ini sudah menjadi anggota toko.");
        }
        State.Customership customership = state.addCustomership(invited, store, role);
        customership.isActive = false;
        customership.isPending = true;
        return Reply.created(customershipJson(customership));
    }

    /** CustomershipData -> the member with its new role. */
    private Reply changeRole(Request request) {
        State.Customership customership = othersMembership(request);
        customership.role = role(request.object());
        customership.updatedAt = Json.stamp(state.now());
        return Reply.ok(customershipJson(customership));
    }

    /** 200 {}: the member (or the invitation) is gone. */
    private Reply remove(Request request) {
        state.customerships.remove(othersMembership(request));
        return Reply.okEmptyObject();
    }

    /** The path's store, whose members only its owner may change; 403 for staff. */
    private State.Store ownersStore(Request request) {
        State.User user = user(request);
        State.Store store = store(request, user);
        if (!CUSTOMERSHIP_OWNER.equals(state.customership(user, store).role))
            throw ApiError.of(403, ApiError.NON_FIELD, "Hanya pemilik toko yang dapat mengatur anggota.");
        return store;
    }

    /** The path's membership in the owner's store; 404 for another store's, 400 for the caller's own. */
    private State.Customership othersMembership(Request request) {
        State.Store store = ownersStore(request);
        for (State.Customership customership : state.customerships) {
            if (customership.id.equals(request.param("customership_id")) && customership.storeId.equals(store.id)) {
                if (customership.userId.equals(state.userByToken(request.token()).id))
                    throw ApiError.badRequest(ApiError.NON_FIELD, "Anda tidak dapat mengubah keanggotaan Anda sendiri.");
                return customership;
            }
        }
        throw ApiError.notFound("Anggota tidak ditemukan.");
    }

    /** "owner" or "staff" (the default). */
    private static String role(JsonObject body) {
        String role = Json.string(body, "role");
        if (role == null) return "staff";
        if (!role.equals(CUSTOMERSHIP_OWNER) && !role.equals("staff")) throw ApiError.badRequest("role", "Peran tidak valid.");
        return role;
    }
}
