/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the store's cart (remote.md 3.4). One cart id per store, kept until an order is
 * placed; sync_cart applies the lines the app has not synced yet (quantity 0 removes a line) and
 * answers the whole cart as CartData, priced from the catalogue.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CartRoutes extends Routes {

    /** Below this total the store pays the delivery fee (the seed's stock records say the same). */
    static final double FREE_SHIPPING_THRESHOLD = 500000;
    static final double DELIVERY_FEE = 15000;
    private static final String EPOCH = "1970-01-01T00:00:00.000Z";

    CartRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.post("stores/{store_id}/carts/sync_cart/", this::sync);
    }

    /** GlobalCartRequest {id, cart, last_client_updated_at, cart_lines: [{product: {id}, quantity, is_limited, last_client_updated_at}]} -> CartData. */
    private Reply sync(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        List<JsonObject> changes = new ArrayList<>();
        if (body.has("cart_lines") && body.get("cart_lines").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("cart_lines")) {
                JsonObject line = element.getAsJsonObject();
                String productId = line.has("product") && line.get("product").isJsonObject()
                        ? Json.string(line.getAsJsonObject("product"), "id") : null;
                JsonObject product = state.product(productId);
                if (product == null || !ProductRoutes.active(product))
                    throw ApiError.badRequest("cart_lines", "Produk tidak ditemukan.");
                changes.add(line);
            }
        }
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

    /** The store's cart as CartData: its lines in one delivery, totals, shipping and labels. */
    JsonObject cartJson(State.Store store) {
        List<JsonObject> lines = new ArrayList<>();
        double total = 0;
        String lastUpdated = EPOCH;
        for (Map.Entry<String, JsonObject> entry : store.cartLines.entrySet()) {
            JsonObject product = ProductRoutes.forStore(store, state.product(entry.getKey()));
            JsonObject stored = entry.getValue();
            int quantity = (int) Json.number(stored, "quantity");
            double price = Json.bool(product, "is_limited") ? Json.number(product, "limited_price") : Json.number(product, "price");
            JsonObject line = new JsonObject();
            line.addProperty("id", Json.string(stored, "id"));
            line.addProperty("cart", store.cartId);
            line.addProperty("store", store.id);
            line.add("product", product);
            line.addProperty("quantity", quantity);
            line.addProperty("price_unit", price);
            line.addProperty("cumulative_price", price * quantity);
            line.addProperty("is_active", true);
            line.addProperty("is_limited", Json.bool(product, "is_limited"));
            line.addProperty("item_title", Json.string(product, "title"));
            line.addProperty("last_client_updated_at", Json.string(stored, "last_client_updated_at"));
            lines.add(line);
            total += price * quantity;
            if (Json.string(stored, "last_client_updated_at").compareTo(lastUpdated) > 0)
                lastUpdated = Json.string(stored, "last_client_updated_at");
        }
        JsonObject delivery = new JsonObject();
        delivery.addProperty("title", "Pengiriman Nordenix");
        delivery.addProperty("total_price", total);
        delivery.add("cart_lines", Json.array(lines));
        JsonObject productList = new JsonObject();
        productList.addProperty("title", "Produk di troli");
        productList.add("deliveries", Json.array(lines.isEmpty() ? List.<JsonObject>of() : List.of(delivery)));

        JsonObject shipping = new JsonObject();
        shipping.addProperty("id", "s1");
        shipping.addProperty("delivery_fee", DELIVERY_FEE);
        shipping.addProperty("free_shipping_threshold", FREE_SHIPPING_THRESHOLD);
        shipping.addProperty("has_minimum_purchase", false);
        JsonObject labels = new JsonObject();
        labels.addProperty("cart_button_title", "Pesan");
        labels.addProperty("free_delivery_fee_title", "Troli Saya");
        labels.addProperty("with_delivery_fee_title", "Termasuk ongkos kirim %s");
        labels.addProperty("without_delivery_fee_title", "Gratis ongkos kirim");

        JsonObject cart = new JsonObject();
        cart.addProperty("id", store.cartId);
        cart.addProperty("store", store.id);
        cart.addProperty("is_active", true);
        cart.addProperty("last_client_updated_at", lastUpdated);
        cart.addProperty("total_price", total);
        cart.addProperty("balance", store.balance);
        cart.add("product_list", productList);
        cart.add("shipping_info", shipping);
        cart.add("labels", labels);
        cart.add("delivery_date_options", Json.array(deliveryDates()));
        return cart;
    }

    /** The next three days, "EEEE, yyyy-MM-dd" with Indonesian day names, as the app parses them. */
    private List<JsonElement> deliveryDates() {
        LocalDate today = Instant.ofEpochMilli(state.now()).atZone(HomeRoutes.ZONE).toLocalDate();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEEE, yyyy-MM-dd", HomeRoutes.INDONESIAN);
        List<JsonElement> dates = new ArrayList<>();
        for (int day = 1; day <= 3; day++) dates.add(new JsonPrimitive(today.plusDays(day).format(format)));
        return dates;
    }
}
