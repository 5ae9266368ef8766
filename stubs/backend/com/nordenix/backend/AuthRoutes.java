/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): accounts and session. Login for both stacks, sign-up with an SMS code,
 * reset password with an SMS code. A code is issued per request (nexmo_request_id) and checked;
 * a new request for the same phone and purpose replaces the earlier one. Login and sign-up issue
 * the token that the other areas require. None of these calls needs the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

final class AuthRoutes extends Routes {

    AuthRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.post("login/", this::login);
        router.post("signup/generate_code/", this::signUpCode);
        router.post("signup/", this::signUp);
        router.post("reset_password/", this::resetCode);
        router.post("reset_password/verify/", this::resetVerify);
        router.post("reset_password/confirm/", this::resetConfirm);
    }

    /** {phone, password} -> {token, user}: the legacy UserResponse and the Kotlin LoginResponse alike. */
    private Reply login(Request request) {
        JsonObject body = request.object();
        String phone = Json.string(body, "phone");
        String password = Json.string(body, "password");
        ApiError missing = ApiError.validation();
        if (phone == null) missing.and("phone", "Nomor telepon wajib diisi.");
        if (password == null) missing.and("password", "Kata sandi wajib diisi.");
        if (missing.any()) throw missing;
        State.User user = state.userByPhone(phone);
        if (user == null || !user.password.equals(password) || !user.isActive)
            throw ApiError.badRequest(ApiError.NON_FIELD, "Nomor telepon atau kata sandi salah.");
        return Reply.ok(session(user));
    }

    /** AuthorizationRequest {first_name, last_name, phone, password, token?} -> {nexmo_request_id}. */
    private Reply signUpCode(Request request) {
        JsonObject body = request.object();
        String phone = Json.string(body, "phone");
        if (State.normalizePhone(phone) == null) throw ApiError.badRequest("phone", "Nomor telepon wajib diisi.");
        if (state.userByPhone(phone) != null) throw ApiError.badRequest("phone", "Nomor telepon sudah terdaftar.");
        return Reply.ok(codeSent(state.issueCode(phone, "signup")));
    }

    /** AuthorizationRequest with nexmo_request_id and nexmo_verification_code -> {token, user}. */
    private Reply signUp(Request request) {
        JsonObject body = request.object();
        String phone = Json.string(body, "phone");
        String password = Json.string(body, "password");
        String firstName = Json.string(body, "first_name");
        if (State.normalizePhone(phone) == null) throw ApiError.badRequest("phone", "Nomor telepon wajib diisi.");
        if (state.userByPhone(phone) != null) throw ApiError.badRequest("phone", "Nomor telepon sudah terdaftar.");
        if (password == null) throw ApiError.badRequest("password", "Kata sandi wajib diisi.");
        if (firstName == null) throw ApiError.badRequest(ApiError.NON_FIELD, "Nama depan wajib diisi.");
        State.CodeRequest code = checkCode(body, "signup", phone);
        state.codeRequests.remove(code.requestId);
        State.User user = state.addUser(phone, password, firstName, Json.string(body, "last_name"));
        return Reply.created(session(user));
    }

    /** AuthorizationRequest {phone, token?} -> {nexmo_request_id}. */
    private Reply resetCode(Request request) {
        String phone = Json.string(request.object(), "phone");
        if (State.normalizePhone(phone) == null) throw ApiError.badRequest("phone", "Nomor telepon wajib diisi.");
        if (state.userByPhone(phone) == null) throw ApiError.badRequest("phone", "Nomor telepon belum terdaftar.");
        return Reply.ok(codeSent(state.issueCode(phone, "reset")));
    }

    /** {nexmo_request_id, nexmo_verification_code, phone?} -> {token}: the reset token for confirm. */
    private Reply resetVerify(Request request) {
        JsonObject body = request.object();
        State.CodeRequest code = checkCode(body, "reset", Json.string(body, "phone"));
        state.codeRequests.remove(code.requestId);
        String token = state.randomHex(40);
        state.resetTokens.put(token, state.userByPhone(code.phone).id);
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        return Reply.ok(json);
    }

    /** {token, password} -> {message}; the user's sessions end. */
    private Reply resetConfirm(Request request) {
        JsonObject body = request.object();
        String token = Json.string(body, "token");
        String password = Json.string(body, "password");
        String userId = token == null ? null : state.resetTokens.get(token);
        if (userId == null) throw ApiError.badRequest(ApiError.NON_FIELD, "Tautan atur ulang kata sandi tidak berlaku.");
        if (password == null) throw ApiError.badRequest("password", "Kata sandi wajib diisi.");
        State.User user = state.users.get(userId);
        user.password = password;
        state.resetTokens.remove(token);
        state.dropTokens(user);
        JsonObject json = new JsonObject();
        json.addProperty("message", "Kata sandi berhasil diubah.");
        return Reply.ok(json);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The open code request named by the body, for this purpose (and phone, when given), whose code matches. */
    private State.CodeRequest checkCode(JsonObject body, String purpose, String phone) {
        State.CodeRequest code = state.codeRequests.get(Json.string(body, "nexmo_request_id"));
        if (code == null || !code.purpose.equals(purpose) || (phone != null && !code.phone.equals(State.normalizePhone(phone))))
            throw ApiError.badRequest(ApiError.NON_FIELD, "Kode verifikasi tidak berlaku. Silakan kirim ulang kode.");
        if (!code.code.equals(Json.string(body, "nexmo_verification_code")))
            throw ApiError.badRequest(ApiError.NON_FIELD, "Kode verifikasi salah.");
        return code;
    }

    private static JsonObject codeSent(State.CodeRequest code) {
        JsonObject json = new JsonObject();
        json.addProperty("nexmo_request_id", code.requestId);
        return json;
    }

    private JsonObject session(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("token", state.issueToken(user));
        json.add("user", userJson(user));
        return json;
    }
}
