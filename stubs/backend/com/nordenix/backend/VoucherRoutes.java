/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the vouchers: those a store can use now, and one voucher by its code.
 * Applying one to the cart is the cart's (CartRoutes).
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VoucherRoutes extends Routes {

    VoucherRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/vouchers/", this::vouchers);
        router.get("vouchers/{voucher_id}/", this::voucher);
    }

    /** [VoucherData] of the vouchers not yet ended, in seed order. */
    private Reply vouchers(Request request) {
        store(request);
        List<JsonObject> vouchers = new ArrayList<>();
        for (JsonObject voucher : state.vouchers) {
            String end = Json.string(voucher, "end_datetime");
            if (end == null || HomeRoutes.parseStamp(end) >= state.now()) vouchers.add(CartRoutes.voucherJson(voucher));
        }
        return Reply.ok(Json.array(vouchers));
    }

    /** VoucherData of the code the path names (the app passes a promo code as the id); 404 for an unknown one. */
    private Reply voucher(Request request) {
        user(request);
        String code = request.param("voucher_id");
        for (JsonObject voucher : state.vouchers) {
            if (code.equalsIgnoreCase(Json.string(voucher, "code"))) return Reply.ok(CartRoutes.voucherJson(voucher));
        }
        throw ApiError.notFound("Kode promo tidak ditemukan.");
    }
}
