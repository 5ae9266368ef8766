/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the store's cart. One cart id per store, kept until an order is
 * placed; sync_cart applies the lines the app has not synced yet (quantity 0 removes a line) and
 * answers the whole cart as CartData, priced from the catalogue. The delivery details add the
 * store's default address, the delivery dates, the receiving times and the price detail; a voucher
 * is added or removed (its discount comes off the grand total while the products total reaches the
 * voucher's minimum); a change of an order gets its additional products priced the same way.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartRoutes extends Routes {

    /** Below this total the store pays the delivery fee (the seed's stock records say the same). */
    static final double FREE_SHIPPING_THRESHOLD = 500000;
    static final double DELIVERY_FEE = 15000;
    /** The free-delivery message: %s is the amount still to buy. */
    private static final String SLIDER = "Belanja %s lagi untuk gratis ongkos kirim";
    private static final String EPOCH = "1970-01-01T00:00:00.000Z";
    static final String DELIVERY_TITLE = "Pengiriman Nordenix";
    /** The receiving times a delivery offers, open and close: the first is the default. */
    static final String[][] RECEIVING_TIMES = {{"08:00", "10:00"}, {"10:00", "12:00"}, {"13:00", "15:00"}};

    CartRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.post("stores/{store_id}/carts/sync_cart/", this::sync);
        router.get("stores/{store_id}/cart_delivery_details/", this::deliveryDetails);
        router.post("stores/{store_id}/carts/{cart_id}/add_voucher/", this::addVoucher);
        router.post("stores/{store_id}/carts/{cart_id}/remove_voucher/", this::removeVoucher);
        router.post("stores/{store_id}/carts/change_order_additional_products/", this::changeOrderProducts);
    }

    /** GlobalCartRequest {id, cart, last_client_updated_at, cart_lines: [{product: {id}, quantity, is_limited, last_client_updated_at}]} -> CartData. */
    private Reply sync(Request request) {
        State.Store store = store(request);
        // with order_id: the preview of an order's change
        if (Json.string(request.object(), "order_id") != null) return new OrderRoutes(state).changePreview(store, Json.string(request.object(), "order_id"));
        List<JsonObject> changes = cartLines(request.object());
        if (store.cartId == null) store.cartId = state.newId();
        for (JsonObject change : changes) {
            String productId = Json.string(change.getAsJsonObject("product"), "id");
            int quantity = (int) Json.number(change, "quantity");
            String stamp = Json.string(change, "last_client_updated_at");
            if (quantity <= 0) {
                store.cartLines.remove(productId);
                continue;
            }
            JsonObject line = store.cartLines.get(productId);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", state.newId());
                store.cartLines.put(productId, line);
            }
            line.addProperty("quantity", quantity);
            line.addProperty("last_client_updated_at", stamp == null ? EPOCH : stamp);
        }
        return Reply.ok(cartJson(store));
    }

    /** The request's cart_lines, each for an active product of the catalogue; 400 otherwise. */
    private List<JsonObject> cartLines(JsonObject body) {
        List<JsonObject> lines = new ArrayList<>();
        if (body.has("cart_lines") && body.get("cart_lines").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("cart_lines")) {
                JsonObject line = element.getAsJsonObject();
                String productId = line.has("product") && line.get("product").isJsonObject()
                        ? Json.string(line.getAsJsonObject("product"), "id") : null;
                JsonObject product = state.product(productId);
                if (product == null || !ProductRoutes.active(product))
                    throw ApiError.badRequest("cart_lines", "Produk tidak ditemukan.");
                lines.add(line);
            }
        }
        return lines;
    }

    /** CartData (v3) with the delivery details; 400 cart_not_qualified when the applied voucher no longer applies. */
    private Reply deliveryDetails(Request request) {
        State.Store store = store(request);
        if (store.cartId == null) store.cartId = state.newId();
        JsonObject voucher = voucher(store.cartVoucher);
        if (voucher != null) check(voucher, productsTotal(store, store.cartLines));
        // the delivery step shows the note as it comes: its message carries the amount still to buy
        JsonObject cart = cartJson(store);
        double left = FREE_SHIPPING_THRESHOLD - productsTotal(store, store.cartLines);
        String message = left > 0 ? String.format(SLIDER, rupiah(left)) : "Selamat! Anda mendapat gratis ongkos kirim";
        cart.getAsJsonObject("note").add("sliders", Json.array(List.of(new JsonPrimitive(message))));
        return Reply.ok(cart);
    }

    /** {"voucher_code"} -> CartData with the voucher applied; the voucher error keys when it cannot be. */
    private Reply addVoucher(Request request) {
        State.Store store = openCart(request);
        String code = Json.string(request.object(), "voucher_code");
        JsonObject voucher = voucher(code);
        if (voucher == null) throw ApiError.badRequest("voucher_code", "Kode promo tidak ditemukan.");
        check(voucher, productsTotal(store, store.cartLines));
        store.cartVoucher = Json.string(voucher, "code");
        return Reply.ok(cartJson(store));
    }

    private Reply removeVoucher(Request request) {
        State.Store store = openCart(request);
        store.cartVoucher = null;
        return Reply.ok(cartJson(store));
    }

    /**
     * {id, cart, cart_lines: [the order's lines and the products to add]} -> CartData of the order's
     * cart with those lines; they are kept as the order's change until the change is confirmed.
     */
    private Reply changeOrderProducts(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        String cartId = Json.string(body, "cart");
        JsonObject order = null;
        for (JsonObject candidate : store.orders) if (cartId != null && cartId.equals(Json.string(candidate, "cart"))) order = candidate;
        if (order == null) throw ApiError.notFound("Pesanan tidak ditemukan.");
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonObject change : cartLines(body)) {
            int quantity = (int) Json.number(change, "quantity");
            if (quantity <= 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("id", state.newId());
            line.addProperty("quantity", quantity);
            line.addProperty("last_client_updated_at", EPOCH);
            lines.put(Json.string(change.getAsJsonObject("product"), "id"), line);
        }
        store.orderChanges.put(Json.string(order, "id"), lines);
        return Reply.ok(cartJson(store, cartId, lines, null));
    }

    /** The store of the path, whose open cart must be the path's {cart_id}; 404 otherwise. */
    private State.Store openCart(Request request) {
        State.Store store = store(request);
        if (store.cartId == null || !store.cartId.equals(request.param("cart_id"))) throw ApiError.notFound("Troli tidak ditemukan.");
        return store;
    }

    // ---- vouchers -----------------------------------------------------------------------------

    JsonObject voucher(String code) {
        if (code == null) return null;
        for (JsonObject voucher : state.vouchers) if (code.equalsIgnoreCase(Json.string(voucher, "code"))) return voucher;
        return null;
    }

    /** VoucherData as the app reads it (without the backend's own minimum). */
    static JsonObject voucherJson(JsonObject voucher) {
        JsonObject json = voucher.deepCopy();
        json.remove("minimum_purchase");
        return json;
    }

    /** Throws the voucher error when the voucher is out of its dates or the products total is below its minimum. */
    void check(JsonObject voucher, double productsTotal) {
        long now = state.now();
        String start = Json.string(voucher, "start_datetime");
        String end = Json.string(voucher, "end_datetime");
        if ((start != null && HomeRoutes.parseStamp(start) > now) || (end != null && HomeRoutes.parseStamp(end) < now)) {
            throw ApiError.badRequest("voucher_not_applicable", "Promo " + Json.string(voucher, "code") + " sudah tidak berlaku.")
                    .and("title", "Promo tidak berlaku");
        }
        double minimum = Json.number(voucher, "minimum_purchase");
        if (productsTotal < minimum) {
            throw ApiError.badRequest("cart_not_qualified", "Belanja minimal " + rupiah(minimum)
                            + " untuk memakai promo " + Json.string(voucher, "code") + ".")
                    .and("title", "Promo belum bisa dipakai");
        }
    }

    static String rupiah(double amount) {
        return "Rp " + String.format(HomeRoutes.INDONESIAN, "%,.0f", amount);
    }

    // ---- the cart as CartData -----------------------------------------------------------------

    /** The price of a product for a store: the limited price of a limited product. */
    static double price(JsonObject product) {
        return Json.bool(product, "is_limited") ? Json.number(product, "limited_price") : Json.number(product, "price");
    }

    /** The total of the available products of the lines. */
    double productsTotal(State.Store store, Map<String, JsonObject> lines) {
        double total = 0;
        for (Map.Entry<String, JsonObject> entry : lines.entrySet()) {
            JsonObject product = state.product(entry.getKey());
            if (Json.bool(product, "is_available")) total += price(product) * Json.number(entry.getValue(), "quantity");
        }
        return total;
    }

    /** The discount the applied voucher gives on the products total: 0 when it does not apply. */
    double discount(JsonObject voucher, double productsTotal) {
        if (voucher == null) return 0;
        try {
            check(voucher, productsTotal);
        } catch (ApiError notApplicable) {
            return 0;
        }
        return Math.min(Json.number(voucher, "discount"), productsTotal);
    }

    /** The store's open cart as CartData. */
    JsonObject cartJson(State.Store store) {
        return cartJson(store, store.cartId, store.cartLines, voucher(store.cartVoucher));
    }

    /** CartData of the lines {id, quantity, last_client_updated_at} by product id: one delivery, totals, shipping, labels and the delivery details. */
    JsonObject cartJson(State.Store store, String cartId, Map<String, JsonObject> stored, JsonObject voucher) {
        List<JsonObject> lines = new ArrayList<>();
        String lastUpdated = EPOCH;
        for (Map.Entry<String, JsonObject> entry : stored.entrySet()) {
            JsonObject product = ProductRoutes.forStore(store, state.product(entry.getKey()));
            JsonObject line = entry.getValue();
            int quantity = (int) Json.number(line, "quantity");
            lines.add(lineJson(store, cartId, Json.string(line, "id"), product, quantity, Json.string(line, "last_client_updated_at")));
            if (Json.string(line, "last_client_updated_at").compareTo(lastUpdated) > 0)
                lastUpdated = Json.string(line, "last_client_updated_at");
        }
        double total = productsTotal(store, stored);
        double deliveryFee = total >= FREE_SHIPPING_THRESHOLD ? 0 : DELIVERY_FEE;
        double discount = discount(voucher, total);

        JsonObject delivery = new JsonObject();
        delivery.addProperty("title", DELIVERY_TITLE);
        delivery.addProperty("subtitle", lines.size() + " produk");
        delivery.addProperty("collapsible_title", "Lihat semua");
        delivery.addProperty("total_title", "Subtotal");
        delivery.addProperty("total_price", total);
        delivery.add("cart_lines", Json.array(lines));
        delivery.add("window_receiving_time", receivingTime());
        JsonObject productList = new JsonObject();
        productList.addProperty("title", "Produk di troli");
        productList.add("deliveries", Json.array(lines.isEmpty() ? List.<JsonObject>of() : List.of(delivery)));

        JsonObject cart = new JsonObject();
        cart.addProperty("id", cartId);
        cart.addProperty("store", store.id);
        cart.addProperty("is_active", true);
        cart.addProperty("last_client_updated_at", lastUpdated);
        cart.addProperty("total_price", total);
        cart.addProperty("balance", store.balance);
        cart.addProperty("available_products", "all");
        cart.add("product_list", productList);
        cart.add("shipping_info", shipping());
        cart.add("labels", labels());
        cart.add("note", note());
        cart.add("delivery_date_options", Json.array(deliveryDates()));
        cart.addProperty("is_delivery_date_editable", true);
        JsonObject address = store.defaultAddress();
        cart.add("delivery_address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        cart.add("voucher_discounts", voucher == null ? new JsonArray() : Json.array(List.of(voucherJson(voucher))));
        cart.add("price_detail", priceDetail(total, deliveryFee, discount));
        cart.add("loyalty_point", JsonNull.INSTANCE);
        return cart;
    }

    JsonObject lineJson(State.Store store, String cartId, String id, JsonObject product, int quantity, String stamp) {
        double price = price(product);
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("cart", cartId);
        line.addProperty("store", store.id);
        line.add("product", product);
        line.addProperty("quantity", quantity);
        line.addProperty("price_unit", price);
        line.addProperty("cumulative_price", price * quantity);
        line.addProperty("is_active", true);
        line.addProperty("is_limited", Json.bool(product, "is_limited"));
        line.addProperty("item_title", Json.string(product, "title"));
        line.addProperty("last_client_updated_at", stamp);
        return line;
    }

    /** CartDeliveryPriceData: the grand total, and one breakdown with the products, the fee and the discount. */
    static JsonObject priceDetail(double total, double deliveryFee, double discount) {
        List<JsonObject> items = new ArrayList<>();
        items.add(price("Total Harga Produk", total, "#212121"));
        items.add(price("Ongkos Kirim", deliveryFee, "#212121"));
        if (discount > 0) items.add(price("Diskon Promo", -discount, "#2E7D32"));
        JsonObject breakdown = new JsonObject();
        breakdown.addProperty("delivery_title", DELIVERY_TITLE);
        breakdown.add("total_price", price("Subtotal", total + deliveryFee - discount, "#212121"));
        breakdown.add("items", Json.array(items));
        JsonObject detail = new JsonObject();
        detail.add("grand_total", price("Total Pembayaran", total + deliveryFee - discount, "#212121"));
        detail.add("price_breakdown", Json.array(List.of(breakdown)));
        return detail;
    }

    static JsonObject price(String title, double amount, String color) {
        JsonObject price = new JsonObject();
        price.addProperty("title", title);
        price.addProperty("total_price", amount);
        price.addProperty("color", color);
        return price;
    }

    private static JsonObject shipping() {
        JsonObject shipping = new JsonObject();
        shipping.addProperty("id", "s1");
        shipping.addProperty("delivery_fee", DELIVERY_FEE);
        shipping.addProperty("free_shipping_threshold", FREE_SHIPPING_THRESHOLD);
        shipping.addProperty("has_minimum_purchase", false);
        return shipping;
    }

    private static JsonObject labels() {
        JsonObject labels = new JsonObject();
        labels.addProperty("cart_button_title", "Pesan");
        labels.addProperty("free_delivery_fee_title", "Troli Saya");
        labels.addProperty("with_delivery_fee_title", "Termasuk ongkos kirim %s");
        labels.addProperty("without_delivery_fee_title", "Gratis ongkos kirim");
        labels.addProperty("product_list_title", "Daftar Produk");
        labels.addProperty("price_title", "Ringkasan Harga");
        labels.addProperty("delivery_address_title", "Alamat Pengiriman");
        labels.addProperty("delivery_date_options_title", "Tanggal Pengiriman");
        labels.addProperty("promo_code_title", "Kode Promo");
        labels.addProperty("price_detail_title", "Rincian Harga");
        labels.addProperty("delivery_fee_title", "Ongkos Kirim");
        labels.addProperty("grand_total_title", "Total Pembayaran");
        labels.addProperty("total_product_price_title", "Total Harga Produk");
        return labels;
    }

    /** SliderData: the free-delivery message the review fills with the amount still to buy. */
    private static JsonObject note() {
        JsonObject note = new JsonObject();
        note.addProperty("elapse_time", 3000);
        note.add("sliders", Json.array(List.of(new JsonPrimitive(SLIDER))));
        return note;
    }

    /** WindowReceivingTimeData of a delivery: the receiving times, the first one the default. */
    static JsonObject receivingTime() {
        List<JsonObject> options = new ArrayList<>();
        for (String[] time : RECEIVING_TIMES) {
            JsonObject option = new JsonObject();
            option.addProperty("receiving_open_time", time[0]);
            option.addProperty("receiving_close_time", time[1]);
            options.add(option);
        }
        JsonObject wrt = new JsonObject();
        wrt.addProperty("title", "Jam Terima Barang");
        wrt.addProperty("has_wrt_option", true);
        wrt.addProperty("is_editable", true);
        wrt.add("default_wrt", options.get(0).deepCopy());
        wrt.add("wrt_options", Json.array(options));
        return wrt;
    }

    /** The next three days, "EEEE, yyyy-MM-dd" with Indonesian day names, as the app parses them. */
    List<JsonElement> deliveryDates() {
        LocalDate today = Instant.ofEpochMilli(state.now()).atZone(HomeRoutes.ZONE).toLocalDate();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEEE, yyyy-MM-dd", HomeRoutes.INDONESIAN);
        List<JsonElement> dates = new ArrayList<>();
        for (int day = 1; day <= 3; day++) dates.add(new JsonPrimitive(today.plusDays(day).format(format)));
        return dates;
    }
}
