/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): placing an order and an order's details. Placing checks the
 * cart id (the store's open cart), the address (one of the store's), the delivery date (one the
 * cart offers), the receiving time (one the delivery offers) and the applied voucher; the cart's
 * lines become the order's lines, and the store gets a new, empty cart.
 * The orders of a store by tab ("in_process", everything not completed or canceled, and
 * "completed"), newest first, in pages; re-order (the order's lines into the open cart); the
 * change of an order (permission, preview with order_id, the changed lines, the change
 * confirmed: the order's lines replaced; refused with cut_off_time_passed once the order is no
 * longer changeable); completing; rating types, rating and dismissing.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes extends Routes {

    static final String CUT_OFF_PASSED = "Batas waktu ubah pesanan sudah lewat.";
    /** The aspects a rating may name. */
    static final String[] RATING_TYPES = {"Pengiriman tepat waktu", "Kualitas produk", "Pelayanan kurir", "Harga sesuai"};

    private final CartRoutes carts;

    OrderRoutes(State state) {
        super(state);
        carts = new CartRoutes(state);
    }

    @Override
    void register(Router router) {
        router.post("stores/{store_id}/orders/", this::place);
        router.get("stores/{store_id}/orders/{order_id}/", this::details);
        router.get("stores/{store_id}/orders/", this::list);
        router.post("stores/{store_id}/orders/{order_id}/reorder/", this::reorder);
        router.get("stores/{store_id}/orders/{order_id}/change_order_permission/", this::changePermission);
        router.post("stores/{store_id}/cart_delivery_details/", this::changeDeliveryDetails);
        router.put("stores/{store_id}/orders/{order_id}/", this::change);
        router.post("stores/{store_id}/orders/{order_id}/completed/", this::complete);
        router.get("rating-types/", this::ratingTypes);
        router.post("stores/{store_id}/orders/{order_id}/ratings/", this::rate);
        router.put("stores/{store_id}/orders/{order_id}/rating_dismissed/", this::dismissRating);
    }

    /** GlobalCartRequest {cart, delivery_date (yyyy-MM-dd), delivery_address {id}, receiving_time} -> 201 OrderData. */
    private Reply place(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        String cartId = Json.string(body, "cart");
        if (store.cartId == null || !store.cartId.equals(cartId))
            throw ApiError.badRequest(ApiError.NON_FIELD, "Troli ini sudah dipesan.");
        if (store.cartLines.isEmpty()) throw ApiError.badRequest(ApiError.NON_FIELD, "Troli Anda kosong.");

        JsonObject addressRef = body.has("delivery_address") && body.get("delivery_address").isJsonObject()
                ? body.getAsJsonObject("delivery_address") : null;
        JsonObject address = null;
        for (JsonObject candidate : store.addresses) {
            if (addressRef != null && Json.string(candidate, "id").equals(Json.string(addressRef, "id"))) address = candidate;
        }
        if (address == null) throw ApiError.badRequest("invalid_delivery_address", "Alamat pengiriman tidak valid.");

        String date = Json.string(body, "delivery_date");
        boolean offered = false;
        for (JsonElement option : carts.deliveryDates()) offered |= date != null && option.getAsString().endsWith(", " + date);
        if (!offered) throw ApiError.badRequest(ApiError.NON_FIELD, "Tanggal pengiriman tidak tersedia.");

        JsonObject time = body.has("receiving_time") && body.get("receiving_time").isJsonObject()
                ? body.getAsJsonObject("receiving_time") : null;
        boolean known = false;
        for (String[] option : CartRoutes.RECEIVING_TIMES) {
            known |= time != null && option[0].equals(Json.string(time, "receiving_open_time"))
                    && option[1].equals(Json.string(time, "receiving_close_time"));
        }
        if (!known) throw ApiError.badRequest(ApiError.NON_FIELD, "Jam terima barang tidak tersedia.");

        double total = carts.productsTotal(store, store.cartLines);
        JsonObject voucher = carts.voucher(store.cartVoucher);
        if (voucher != null) carts.check(voucher, total);

        JsonObject order = new JsonObject();
        // an order's number is the last 8 characters of its id (OrderData.getFormattedOrderNumber)
        order.addProperty("id", state.randomHex(24));
        order.addProperty("cart", cartId);
        order.addProperty("store", store.id);
        order.addProperty("status", "confirmed");
        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("title", "Pesanan dikonfirmasi");
        statusInfo.addProperty("status_name", "Dikonfirmasi");
        statusInfo.addProperty("color", "#1976D2");
        order.add("status_info", statusInfo);
        order.addProperty("created_at", Json.stamp(state.now()));
        order.addProperty("updated_at", Json.stamp(state.now()));
        order.addProperty("delivery_date", date);
        order.add("delivery_address", address.deepCopy());
        order.add("receiving_time", time.deepCopy());
        order.addProperty("is_active", true);
        order.addProperty("is_updated", false);
        order.addProperty("is_changeable", true);
        order.addProperty("change_order_button_title", "Ubah Pesanan");
        order.addProperty("can_report_incident", false);
        order.addProperty("needs_rating", false);
        order.addProperty("payment_type", store.default_payment_type);
        fill(store, order, store.cartLines, voucher);
        store.orders.add(order);

        // the cart became this order: the store's next cart is a new, empty one
        store.cartId = state.newId();
        store.cartLines.clear();
        store.cartVoucher = null;
        return Reply.created(order);
    }

    /** OrderData (v3); 404 for an order of another store. */
    private Reply details(Request request) {
        State.Store store = store(request);
        for (JsonObject order : store.orders) {
            if (request.param("order_id").equals(Json.string(order, "id"))) return Reply.ok(order);
        }
        throw ApiError.notFound("Pesanan tidak ditemukan.");
    }

    /** The order of the path in the store of the path; 404 otherwise. */
    private JsonObject order(State.Store store, String orderId) {
        for (JsonObject order : store.orders) {
            if (orderId != null && orderId.equals(Json.string(order, "id"))) return order;
        }
        throw ApiError.notFound("Pesanan tidak ditemukan.");
    }

    private JsonObject orderOfCart(State.Store store, String cartId) {
        for (JsonObject order : store.orders) {
            if (cartId != null && cartId.equals(Json.string(order, "cart"))) return order;
        }
        throw ApiError.notFound("Pesanan tidak ditemukan.");
    }

    private static boolean done(JsonObject order) {
        String status = Json.string(order, "status");
        return "completed".equals(status) || "canceled".equals(status);
    }

    /** ?tab=in_process|completed&page=N -> DRF page of OrderData, newest first. */
    private Reply list(Request request) {
        State.Store store = store(request);
        String tab = request.query("tab");
        if (!"in_process".equals(tab) && !"completed".equals(tab)) throw ApiError.badRequest("tab", "Tab tidak dikenal.");
        List<JsonObject> orders = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject order = store.orders.get(i);
            if (done(order) == "completed".equals(tab)) orders.add(order);
        }
        return Reply.ok(page(request, orders, state.pageSize).drf());
    }

    /** The order's lines {id, quantity, last_client_updated_at} by product id. */
    private Map<String, JsonObject> lines(JsonObject order) {
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonElement element : order.getAsJsonArray("order_lines")) {
            JsonObject cartLine = element.getAsJsonObject().getAsJsonObject("cart_line");
            JsonObject line = new JsonObject();
            line.addProperty("id", Json.string(cartLine, "id"));
            line.addProperty("quantity", Json.number(cartLine, "quantity"));
            line.addProperty("last_client_updated_at", Json.string(cartLine, "last_client_updated_at"));
            lines.put(Json.string(cartLine.getAsJsonObject("product"), "id"), line);
        }
        return lines;
    }

    /** -> CartData of the open cart, each product of the order in it at the order's quantity. */
    private Reply reorder(Request request) {
        State.Store store = store(request);
        JsonObject order = order(store, request.param("order_id"));
        if (store.cartId == null) store.cartId = state.newId();
        for (Map.Entry<String, JsonObject> entry : lines(order).entrySet()) {
            if (state.product(entry.getKey()) == null || !ProductRoutes.active(state.product(entry.getKey()))) continue;
            JsonObject line = store.cartLines.get(entry.getKey());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", state.newId());
                store.cartLines.put(entry.getKey(), line);
            }
            line.addProperty("quantity", Json.number(entry.getValue(), "quantity"));
            line.addProperty("last_client_updated_at", Json.stamp(state.now()));
        }
        return Reply.ok(carts.cartJson(store));
    }

    /** ChangeOrderInfoData: the terms to accept, and whether the order may still be changed. */
    private Reply changePermission(Request request) {
        JsonObject order = order(store(request), request.param("order_id"));
        boolean changeable = Json.bool(order, "is_changeable");
        JsonObject terms = new JsonObject();
        terms.addProperty("title", "Syarat Ubah Pesanan");
        terms.addProperty("subtitle", "Sebelum mengubah pesanan, harap perhatikan:");
        terms.add("conditions", Json.array(List.of(
                new JsonPrimitive("Pesanan hanya bisa diubah sebelum batas waktu pengiriman."),
                new JsonPrimitive("Harga produk mengikuti harga saat ini."))));
        terms.addProperty("button_title", "Setuju dan Ubah");
        JsonObject info = new JsonObject();
        info.addProperty("is_changeable", changeable);
        info.addProperty("title", "Ubah Pesanan");
        info.addProperty("subtitle", Json.string(order, "products"));
        info.addProperty("reason", changeable ? "" : CUT_OFF_PASSED);
        info.addProperty("button_title", "Ubah");
        info.addProperty("change_order_button_title", Json.string(order, "change_order_button_title"));
        info.add("terms_and_conditions", terms);
        return Reply.ok(info);
    }

    /** sync_cart with order_id (the change's preview): CartData of the order's cart with the order's lines. */
    Reply changePreview(State.Store store, String orderId) {
        JsonObject order = order(store, orderId);
        return Reply.ok(carts.cartJson(store, Json.string(order, "cart"), lines(order), orderVoucher(order)));
    }

    private JsonObject orderVoucher(JsonObject order) {
        JsonArray vouchers = order.getAsJsonArray("voucher_applications");
        return vouchers == null || vouchers.isEmpty() ? null : carts.voucher(Json.string(vouchers.get(0).getAsJsonObject(), "code"));
    }

    /** POST (v2) {id, cart, cart_lines, is_disable_voucher}: the changed lines of the order of the cart, kept until the change is confirmed -> CartData. */
    private Reply changeDeliveryDetails(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        String cartId = Json.string(body, "cart");
        JsonObject order = orderOfCart(store, cartId);
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        if (body.has("cart_lines") && body.get("cart_lines").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("cart_lines")) {
                JsonObject change = element.getAsJsonObject();
                String productId = Json.string(change.getAsJsonObject("product"), "id");
                if (state.product(productId) == null || !ProductRoutes.active(state.product(productId))) throw ApiError.badRequest("cart_lines", "Produk tidak ditemukan.");
                int quantity = (int) Json.number(change, "quantity");
                if (quantity <= 0) continue;
                JsonObject line = new JsonObject();
                line.addProperty("id", state.newId());
                line.addProperty("quantity", quantity);
                line.addProperty("last_client_updated_at", Json.stamp(state.now()));
                lines.put(productId, line);
            }
        }
        if (lines.isEmpty()) throw ApiError.badRequest(ApiError.NON_FIELD, "Pesanan harus berisi produk.");
        JsonObject voucher = Json.bool(body, "is_disable_voucher") ? null : orderVoucher(order);
        store.orderChanges.put(Json.string(order, "id"), lines);
        store.orderChangeVouchers.put(Json.string(order, "id"), voucher == null ? "" : Json.string(voucher, "code"));
        return Reply.ok(carts.cartJson(store, cartId, lines, voucher));
    }

    /** PUT, no body: the order's kept change replaces its lines -> OrderData; cut_off_time_passed once it is not changeable. */
    private Reply change(Request request) {
        State.Store store = store(request);
        JsonObject order = order(store, request.param("order_id"));
        if (!Json.bool(order, "is_changeable")) throw ApiError.badRequest("cut_off_time_passed", CUT_OFF_PASSED);
        Map<String, JsonObject> lines = store.orderChanges.remove(Json.string(order, "id"));
        if (lines == null) throw ApiError.badRequest(ApiError.NON_FIELD, "Tidak ada perubahan pesanan.");
        fill(store, order, lines, carts.voucher(store.orderChangeVouchers.remove(Json.string(order, "id"))));
        order.addProperty("is_updated", true);
        order.addProperty("updated_at", Json.stamp(state.now()));
        return Reply.ok(order);
    }

    /** The order's lines, product names, product list, voucher and prices from the lines by product id. */
    private void fill(State.Store store, JsonObject order, Map<String, JsonObject> lines, JsonObject voucher) {
        String cartId = Json.string(order, "cart");
        double total = carts.productsTotal(store, lines);
        double deliveryFee = total >= CartRoutes.FREE_SHIPPING_THRESHOLD ? 0 : CartRoutes.DELIVERY_FEE;
        double discount = carts.discount(voucher, total);
        List<JsonObject> orderLines = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : lines.entrySet()) {
            JsonObject product = ProductRoutes.forStore(store, state.product(entry.getKey()));
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("id", state.newId());
            orderLine.add("cart_line", carts.lineJson(store, cartId, Json.string(entry.getValue(), "id"), product,
                    (int) Json.number(entry.getValue(), "quantity"), Json.string(entry.getValue(), "last_client_updated_at")));
            orderLine.addProperty("is_delivered", false);
            orderLine.addProperty("can_report_incident", false);
            orderLines.add(orderLine);
            titles.add(Json.string(product, "title"));
        }
        order.add("order_lines", Json.array(orderLines));
        order.addProperty("products", String.join(", ", titles));
        order.add("product_list", carts.cartJson(store, cartId, lines, voucher).get("product_list"));
        order.add("voucher_applications", voucher == null || discount == 0 ? new JsonArray()
                : Json.array(List.of(CartRoutes.voucherJson(voucher))));
        order.addProperty("delivery_fee_value", deliveryFee);
        order.addProperty("total_price", total + deliveryFee - discount);
        JsonObject priceDetail = CartRoutes.priceDetail(total, deliveryFee, discount);
        JsonObject prices = new JsonObject();
        prices.addProperty("title", "Rincian Harga");
        prices.add("items", priceDetail.getAsJsonArray("price_breakdown").get(0).getAsJsonObject().get("items"));
        prices.addProperty("total_title", "Total Pembayaran");
        prices.addProperty("total_price", total + deliveryFee - discount);
        order.add("price_detail", prices);
    }

    /** The store confirms the delivery: an order still under way becomes completed and waits for its rating -> OrderData. */
    private Reply complete(Request request) {
        State.Store store = store(request);
        JsonObject order = order(store, request.param("order_id"));
        if (done(order)) throw ApiError.badRequest(ApiError.NON_FIELD, "Pesanan ini sudah selesai.");
        order.addProperty("status", "completed");
        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("title", "Pesanan selesai");
        statusInfo.addProperty("status_name", "Selesai");
        statusInfo.addProperty("color", "#2E7D32");
        order.add("status_info", statusInfo);
        order.addProperty("is_active", false);
        order.addProperty("is_changeable", false);
        order.addProperty("needs_rating", true);
        order.addProperty("is_rating_dismissed", false);
        // its lines are delivered, by the one supplier: the store may report a problem with them
        order.addProperty("can_report_incident", true);
        for (JsonElement line : order.getAsJsonArray("order_lines")) {
            line.getAsJsonObject().addProperty("is_delivered", true);
            line.getAsJsonObject().addProperty("can_report_incident", true);
        }
        JsonObject supplier = new JsonObject();
        supplier.addProperty("id", "s1");
        supplier.addProperty("name", "Nordenix");
        supplier.addProperty("type", "nordenix");
        JsonObject delivery = new JsonObject();
        delivery.add("supplier", supplier);
        delivery.addProperty("is_delivered", true);
        delivery.add("order_lines", order.getAsJsonArray("order_lines"));
        order.add("supplier_order_lines", Json.array(List.of(delivery)));
        order.addProperty("updated_at", Json.stamp(state.now()));
        store.orderChanges.remove(Json.string(order, "id"));
        return Reply.ok(order);
    }

    /** DRF page of RatingTypeData {id, type}. */
    private Reply ratingTypes(Request request) {
        List<JsonObject> types = new ArrayList<>();
        for (int i = 0; i < RATING_TYPES.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("id", String.valueOf(i + 1));
            type.addProperty("type", RATING_TYPES[i]);
            types.add(type);
        }
        return Reply.ok(page(request, types, RATING_TYPES.length).drf());
    }

    /** {review, value (1 to 5), order_rating_types: [{type}]} on a completed order that waits for its rating -> 201 OrderRatingData. */
    private Reply rate(Request request) {
        State.Store store = store(request);
        JsonObject order = order(store, request.param("order_id"));
        if (!"completed".equals(Json.string(order, "status")) || !Json.bool(order, "needs_rating"))
            throw ApiError.badRequest(ApiError.NON_FIELD, "Pesanan ini tidak bisa dinilai.");
        JsonObject body = request.object();
        double value = Json.number(body, "value");
        if (value < 1 || value > 5) throw ApiError.badRequest("value", "Nilai harus 1 sampai 5.");
        JsonArray types = new JsonArray();
        if (body.has("order_rating_types") && body.get("order_rating_types").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("order_rating_types")) {
                String type = Json.string(element.getAsJsonObject(), "type");
                if (!List.of(RATING_TYPES).contains(type)) throw ApiError.badRequest("order_rating_types", "Jenis penilaian tidak dikenal.");
                types.add(element.getAsJsonObject().deepCopy());
            }
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("id", state.newId());
        rating.addProperty("value", value);
        rating.addProperty("review", Json.string(body, "review"));
        rating.add("order_rating_types", types);
        order.add("order_rating", rating);
        order.addProperty("needs_rating", false);
        return Reply.created(rating);
    }

    /** PUT, no body: the order no longer asks for its rating -> 200 {}. */
    private Reply dismissRating(Request request) {
        JsonObject order = order(store(request), request.param("order_id"));
        order.addProperty("is_rating_dismissed", true);
        return Reply.okEmptyObject();
    }
}
