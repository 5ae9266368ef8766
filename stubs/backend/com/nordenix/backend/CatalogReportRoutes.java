/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the product catalogue (report) sent by e-mail. The request is kept in
 * the store's productReports, the address it went to; the app ignores the answer's body.
 */
package com.nordenix.backend;

import java.util.regex.Pattern;

final class CatalogReportRoutes extends Routes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    CatalogReportRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/products/product_report/", this::productReport);
    }

    /** ?email=<address> -> 200 {}; 400 {"email": [...]} without a valid address. */
    private Reply productReport(Request request) {
        State.Store store = store(request);
        String email = request.query("email");
        if (email == null || !EMAIL.matcher(email).matches())
            throw ApiError.badRequest("email", "Masukkan alamat email yang valid.");
        store.productReports.add(email);
        return Reply.okEmptyObject();
    }
}
