/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): what the launch and main screens load: the app update check, home config, banners,
 * loyalty point total, new notification count, orders that need a rating, the next delivery,
 * weekly product limit usage.
 * The last four are worked out from the store's notifications and orders in State.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

final class HomeRoutes extends Routes {

    /** The stores are in Jakarta: delivery days and weeks follow its clock. */
    static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");
    static final Locale INDONESIAN = new Locale("in", "ID");
    private static final Set<String> UNDERWAY = Set.of("confirmed", "process", "partial", "redelivery");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", INDONESIAN);

    HomeRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("app-configs/android_need_update/", this::needUpdate);
        router.get("stores/{store_id}/home_config/", this::homeConfig);
        router.get("stores/{store_id}/banners/", this::banners);
        router.get("stores/{store_id}/loyalty-points/total/", this::loyaltyTotal);
        router.get("stores/{store_id}/notifications/new_notifs_count/", this::newNotificationCount);
        router.get("stores/{store_id}/orders/needs_rating/", this::ordersToRate);
        router.get("stores/{store_id}/next_deliveries/", this::nextDelivery);
        router.get("stores/{store_id}/product_limit_usages/", this::productLimitUsages);
    }

    /** ?version=<versionCode> -> {need_update, force_update}. The app sends its token, but may have none yet. */
    private Reply needUpdate(Request request) {
        long version;
        try {
            version = Long.parseLong(request.query("version"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("version", "Versi aplikasi wajib diisi.");
        }
        JsonObject json = new JsonObject();
        json.addProperty("need_update", version < state.latestVersionCode);
        json.addProperty("force_update", version < state.minimumVersionCode);
        return Reply.ok(json);
    }

    /** {top_sliders, show_address_popup, delivery_address}: the popup asks for the location of a default address that has none. */
    private Reply homeConfig(Request request) {
        State.Store store = store(request);
        JsonObject address = store.defaultAddress();
        JsonObject json = new JsonObject();
        json.add("top_sliders", state.homeConfig.get("top_sliders").deepCopy());
        json.addProperty("show_address_popup", address != null && Json.number(address, "lat") == 0 && Json.number(address, "lng") == 0);
        json.add("delivery_address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        return Reply.ok(json);
    }

    /**
     * [BannerData]: the active banners by position, after a "next_delivery" banner of the
     * store's next order under way when it has one (the app opens that order from it).
     */
    private Reply banners(Request request) {
        State.Store store = store(request);
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject banner : state.banners) if (!banner.has("is_active") || Json.bool(banner, "is_active")) banners.add(banner);
        banners.sort(Comparator.comparingDouble(banner -> Json.number(banner, "position")));
        JsonObject next = nextOrder(store);
        if (next != null) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", "next-delivery-" + Json.string(next, "id"));
            banner.addProperty("type", "next_delivery");
            banner.addProperty("name", "Pengiriman berikutnya");
            banner.addProperty("title", "Pengiriman berikutnya");
            banner.addProperty("description", "Pesanan Anda dikirim pada " + deliveryDay(next).format(DAY));
            banner.addProperty("image", "");
            banner.addProperty("button_text", "Lihat pesanan");
            banner.addProperty("order_id", Json.string(next, "id"));
            banner.addProperty("is_active", true);
            banner.addProperty("position", 0);
            banners.add(0, banner);
        }
        return Reply.ok(Json.array(banners));
    }

    /** StoreLoyaltyPointData {store_id, store_name, loyalty_point: LoyaltyPointData}; total is HTML. */
    private Reply loyaltyTotal(Request request) {
        State.Store store = store(request);
        JsonObject json = new JsonObject();
        json.addProperty("store_id", store.id);
        json.addProperty("store_name", store.name);
        json.add("loyalty_point", LoyaltyRoutes.point(state, store));
        return Reply.ok(json);
    }

    /** {new_notifs_count}: the store's notifications not yet read. */
    private Reply newNotificationCount(Request request) {
        State.Store store = store(request);
        int unread = 0;
        for (JsonObject notification : store.notifications) if (!Json.bool(notification, "is_read")) unread++;
        JsonObject json = new JsonObject();
        json.addProperty("new_notifs_count", unread);
        return Reply.ok(json);
    }

    /** OrderList (DRF page) of completed orders that still ask for a rating, newest first. */
    private Reply ordersToRate(Request request) {
        State.Store store = store(request);
        List<JsonObject> orders = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject order = store.orders.get(i);
            if ("completed".equals(Json.string(order, "status")) && Json.bool(order, "needs_rating")
                    && !Json.bool(order, "is_rating_dismissed")) orders.add(order);
        }
        return Reply.ok(page(request, orders, state.pageSize).drf());
    }

    /** NextDeliveryInfoData {content (HTML), link_content, order_id} of the earliest order still under way from today on. */
    private Reply nextDelivery(Request request) {
        State.Store store = store(request);
        JsonObject next = nextOrder(store);
        LocalDate nextDate = next == null ? null : deliveryDay(next);
        JsonObject json = new JsonObject();
        if (next == null) {
            json.addProperty("content", "");
            json.addProperty("link_content", "");
            json.add("order_id", JsonNull.INSTANCE);
        } else {
            json.addProperty("content", "Pesanan Anda akan dikirim pada <b>"
                    + nextDate.format(DAY) + "</b>");
            json.addProperty("link_content", "Lihat pesanan");
            json.addProperty("order_id", Json.string(next, "id"));
        }
        return Reply.ok(json);
    }

    /** The store's order under way with the earliest delivery day from today on, or null. */
    private JsonObject nextOrder(State.Store store) {
        LocalDate today = Instant.ofEpochMilli(state.now()).atZone(ZONE).toLocalDate();
        JsonObject next = null;
        for (JsonObject order : store.orders) {
            if (Json.string(order, "delivery_date") == null || !UNDERWAY.contains(Json.string(order, "status"))) continue;
            LocalDate day = deliveryDay(order);
            if (!day.isBefore(today) && (next == null || day.isBefore(deliveryDay(next)))) next = order;
        }
        return next;
    }

    private static LocalDate deliveryDay(JsonObject order) {
        String date = Json.string(order, "delivery_date");
        return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
    }

    /**
     * [ProductLimitUsageData {product_id, limit_usage, limit_remaining}] for every limited product:
     * the quantity of it in the store's orders (not canceled) placed this week (from Monday, Jakarta).
     */
    private Reply productLimitUsages(Request request) {
        State.Store store = store(request);
        long weekStart = Instant.ofEpochMilli(state.now()).atZone(ZONE).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZONE).toInstant().toEpochMilli();
        Map<String, Integer> used = new LinkedHashMap<>();
        for (JsonObject order : store.orders) {
            String created = Json.string(order, "created_at");
            if ("canceled".equals(Json.string(order, "status")) || created == null || parseStamp(created) < weekStart) continue;
            forEachLine(order, (productId, quantity) -> used.merge(productId, quantity, Integer::sum));
        }
        List<JsonObject> usages = new ArrayList<>();
        for (JsonObject product : state.products) {
            if (!Json.bool(product, "is_limited")) continue;
            String id = Json.string(product, "id");
            int usage = used.getOrDefault(id, 0);
            JsonObject json = new JsonObject();
            json.addProperty("product_id", id);
            json.addProperty("limit_usage", usage);
            json.addProperty("limit_remaining", Math.max(0, (int) Json.number(product, "maximum_weekly_limit") - usage));
            usages.add(json);
        }
        return Reply.ok(Json.array(usages));
    }

    /** (product id, quantity) of each order_lines[].cart_line of an OrderData. */
    static void forEachLine(JsonObject order, BiConsumer<String, Integer> action) {
        if (!order.has("order_lines") || !order.get("order_lines").isJsonArray()) return;
        for (JsonElement element : order.getAsJsonArray("order_lines")) {
            JsonObject line = element.getAsJsonObject().getAsJsonObject("cart_line");
            if (line == null || !line.has("product")) continue;
            action.accept(Json.string(line.getAsJsonObject("product"), "id"), (int) Json.number(line, "quantity"));
        }
    }

    /** yyyy-MM-dd'T'HH:mm:ss[.SSS][Z] in UTC, to epoch millis. */
    static long parseStamp(String stamp) {
        String plain = stamp.replace("Z", "");
        if (plain.length() > 19) plain = plain.substring(0, 19);
        return LocalDateTime.parse(plain).toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
