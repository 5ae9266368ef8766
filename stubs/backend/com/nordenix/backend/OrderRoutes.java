/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): placing an order (remote.md 3.5, O1) and an order's details (O3). Placing checks the
 * cart id (the store's open cart), the address (one of the store's), the delivery date (one the
 * cart offers), the receiving time (one the delivery offers) and the applied voucher; the cart's
 * lines become the order's lines, and the store gets a new, empty cart.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderRoutes extends Routes {

    private final CartRoutes carts;

    OrderRoutes(State state) {
        super(state);
        carts = new CartRoutes(state);
    }

    @Override
    void register(Router router) {
        router.post("stores/{store_id}/orders/", this::place);
        router.get("stores/{store_id}/orders/{order_id}/", this::details);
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
        double deliveryFee = total >= CartRoutes.FREE_SHIPPING_THRESHOLD ? 0 : CartRoutes.DELIVERY_FEE;
        double discount = carts.discount(voucher, total);

        JsonObject order = new JsonObject();
        order.addProperty("id", state.newId());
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
        order.addProperty("delivery_fee_value", deliveryFee);
        order.addProperty("total_price", total + deliveryFee - discount);
        order.add("voucher_applications", voucher == null ? new JsonArray()
                : Json.array(List.of(CartRoutes.voucherJson(voucher))));

        List<JsonObject> orderLines = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : store.cartLines.entrySet()) {
            JsonObject product = ProductRoutes.forStore(store, state.product(entry.getKey()));
            JsonObject stored = entry.getValue();
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("id", state.newId());
            orderLine.add("cart_line", carts.lineJson(store, cartId, Json.string(stored, "id"), product,
                    (int) Json.number(stored, "quantity"), Json.string(stored, "last_client_updated_at")));
            orderLine.addProperty("is_delivered", false);
            orderLine.addProperty("can_report_incident", false);
            orderLines.add(orderLine);
            titles.add(Json.string(product, "title"));
        }
        order.add("order_lines", Json.array(orderLines));
        order.addProperty("products", String.join(", ", titles));
        order.add("product_list", carts.cartJson(store).get("product_list"));
        JsonObject priceDetail = CartRoutes.priceDetail(total, deliveryFee, discount);
        JsonObject prices = new JsonObject();
        prices.addProperty("title", "Rincian Harga");
        prices.add("items", priceDetail.getAsJsonArray("price_breakdown").get(0).getAsJsonObject().get("items"));
        prices.addProperty("total_title", "Total Pembayaran");
        prices.addProperty("total_price", total + deliveryFee - discount);
        order.add("price_detail", prices);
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
}
