/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): loyalty points past the point total (HomeRoutes): the reward
 * catalogue, a reward's details, validating and submitting a redemption (with the redemption
 * form's default address), the store's redemptions and its point history. A redemption really
 * spends: the store's points drop by the reward's cost, the reward's stock by one, a balance
 * reward adds to the store's balance, and the redemption and a SPENT transaction are kept. A
 * reward that costs more than the store's points, or is out of stock, is refused and spends nothing.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoyaltyRoutes extends Routes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", HomeRoutes.INDONESIAN);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", HomeRoutes.INDONESIAN);

    LoyaltyRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/loyalty-points/rewards/", this::rewards);
        router.get("stores/{store_id}/loyalty-points/rewards/{reward_id}/", this::reward);
        router.post("stores/{store_id}/loyalty-points/rewards/{reward_id}/validate-redemption/", this::validate);
        router.get("stores/{store_id}/loyalty-points/rewards/{reward_id}/redemption-form/", this::form);
        router.post("stores/{store_id}/loyalty-points/rewards/{reward_id}/redemption-form/", this::redeem);
        router.get("stores/{store_id}/loyalty-points/redemptions/", this::redemptions);
        router.get("stores/{store_id}/loyalty-points/history/", this::history);
    }

    /** LoyaltyPointData of a store; total is HTML. */
    static JsonObject point(State state, State.Store store) {
        JsonObject texts = state.loyaltyTexts;
        JsonObject point = new JsonObject();
        point.addProperty("title", Json.string(texts, "title"));
        point.addProperty("total", String.format(HomeRoutes.INDONESIAN, Json.string(texts, "total_format"), store.loyaltyPoints));
        point.addProperty("info", Json.string(texts, "info"));
        point.addProperty("message", Json.string(texts, "message"));
        point.addProperty("is_eligible", true);
        point.addProperty("box_fill_color", Json.string(texts, "box_fill_color"));
        point.addProperty("box_border_color", Json.string(texts, "box_border_color"));
        return point;
    }

    /** Loyalty list of LoyaltyPointRewardData, in catalogue order. */
    private Reply rewards(Request request) {
        store(request);
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonObject reward : state.loyaltyRewards) rewards.add(rewardJson(reward));
        return Reply.ok(loyaltyList(page(request, rewards, state.pageSize), "Belum ada hadiah yang bisa ditukar."));
    }

    /** {confirmation_text, reward, loyalty_point}. */
    private Reply reward(Request request) {
        State.Store store = store(request);
        JsonObject reward = reward(request.param("reward_id"));
        JsonObject json = new JsonObject();
        json.addProperty("confirmation_text", String.format(HomeRoutes.INDONESIAN,
                "Tukar %,d poin dengan %s?", cost(reward), Json.string(reward, "title")));
        json.add("reward", rewardJson(reward));
        json.add("loyalty_point", point(state, store));
        return Reply.ok(json);
    }

    /** LoyaltyPointRedemptionResult: whether the store could redeem the reward now. */
    private Reply validate(Request request) {
        State.Store store = store(request);
        JsonObject refusal = refusal(store, reward(request.param("reward_id")));
        return Reply.ok(refusal != null ? refusal : result("SUCCESS", "", ""));
    }

    /** {confirmation_text, header_note, default_delivery_address}. */
    private Reply form(Request request) {
        State.Store store = store(request);
        JsonObject reward = reward(request.param("reward_id"));
        JsonObject address = store.defaultAddress();
        JsonObject json = new JsonObject();
        json.addProperty("confirmation_text", String.format(HomeRoutes.INDONESIAN,
                "Tukar %,d poin dengan %s dan kirim ke alamat ini?", cost(reward), Json.string(reward, "title")));
        json.addProperty("header_note", "Hadiah dikirim bersama pesanan berikutnya ke alamat yang Anda pilih.");
        json.add("default_delivery_address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        return Reply.ok(json);
    }

    /**
     * {"delivery_address": {id, contact_name, contact_phone}} (product rewards: an address of the
     * store and a contact are required) or {} -> LoyaltyPointRedemptionResult.
     */
    private Reply redeem(Request request) {
        State.Store store = store(request);
        JsonObject reward = reward(request.param("reward_id"));
        JsonObject body = request.object();
        JsonObject delivery = null;
        if ("PRODUCT".equals(Json.string(reward, "type"))) {
            JsonObject given = body.has("delivery_address") && body.get("delivery_address").isJsonObject()
                    ? body.getAsJsonObject("delivery_address") : new JsonObject();
            JsonObject address = State.byId(store.addresses, Json.string(given, "id"));
            ApiError error = ApiError.validation();
            if (address == null) error.and(ApiError.NON_FIELD, "Alamat pengiriman tidak ditemukan.");
            if (Json.string(given, "contact_name") == null) error.and(ApiError.NON_FIELD, "Nama penerima wajib diisi.");
            if (Json.string(given, "contact_phone") == null) error.and(ApiError.NON_FIELD, "Nomor telepon penerima wajib diisi.");
            if (error.any()) throw error;
            delivery = new JsonObject();
            delivery.addProperty("id", Json.string(address, "id"));
            delivery.addProperty("address", Json.string(address, "address") != null ? Json.string(address, "address") : Json.string(address, "line1"));
            delivery.addProperty("contact_name", Json.string(given, "contact_name"));
            delivery.addProperty("contact_phone", Json.string(given, "contact_phone"));
        }
        JsonObject refusal = refusal(store, reward);
        if (refusal != null) return Reply.ok(refusal);

        int cost = cost(reward);
        String title = Json.string(reward, "title");
        String now = Json.stamp(state.now());
        store.loyaltyPoints -= cost;
        reward.addProperty("stock", (int) Json.number(reward, "stock") - 1);
        String subtitle;
        switch (Json.string(reward, "type")) {
            case "PRODUCT":
                subtitle = "Dikirim ke " + Json.string(delivery, "address");
                break;
            case "NORDENIX_BALANCE":
                store.balance += (float) Json.number(reward, "value");
                subtitle = String.format(HomeRoutes.INDONESIAN, "Saldo Rp %,d masuk ke toko Anda", (int) Json.number(reward, "value"));
                JsonObject credit = new JsonObject();
                credit.addProperty("id", state.newId());
                credit.addProperty("created_at", now);
                credit.addProperty("value", Json.number(reward, "value"));
                credit.addProperty("reason", "loyalty_point");
                credit.addProperty("reason_text", "Tukar poin: " + title);
                credit.addProperty("note", "");
                store.balanceTransactions.add(credit);
                break;
            default:
                subtitle = "Kode voucher: NXP-" + state.randomHex(6).toUpperCase();
        }
        JsonObject redemption = new JsonObject();
        redemption.addProperty("id", state.newId());
        redemption.addProperty("reward_id", Json.string(reward, "id"));
        redemption.addProperty("title", title);
        redemption.addProperty("image_url", Json.string(reward, "image_url"));
        redemption.addProperty("point_cost", cost);
        redemption.addProperty("subtitle", subtitle);
        redemption.add("delivery_address", delivery == null ? JsonNull.INSTANCE : delivery);
        redemption.addProperty("created_at", now);
        store.redemptions.add(redemption);

        JsonObject spent = new JsonObject();
        spent.addProperty("id", state.newId());
        spent.addProperty("type", "SPENT");
        spent.addProperty("points", cost);
        spent.addProperty("description", "Tukar poin: " + title);
        spent.addProperty("created_at", now);
        store.loyaltyHistory.add(spent);

        return Reply.ok(result("SUCCESS", "Penukaran berhasil",
                String.format(HomeRoutes.INDONESIAN, "%s berhasil ditukar dengan %,d poin. Lihat di Hadiah Saya.", title, cost)));
    }

    /** Loyalty list of LoyaltyPointRedemptionRewardData, newest first. */
    private Reply redemptions(Request request) {
        State.Store store = store(request);
        List<JsonObject> redemptions = new ArrayList<>();
        for (int i = store.redemptions.size() - 1; i >= 0; i--) {
            JsonObject redemption = store.redemptions.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("title", Json.string(redemption, "title"));
            json.addProperty("subtitle", Json.string(redemption, "subtitle"));
            json.addProperty("image_url", nonNull(Json.string(redemption, "image_url")));
            json.addProperty("redemption_date", day(Json.string(redemption, "created_at")));
            redemptions.add(json);
        }
        return Reply.ok(loyaltyList(page(request, redemptions, state.pageSize),
                "Anda belum menukarkan poin.<br>Tukarkan poin Anda dengan hadiah di <b>Semua Hadiah</b>."));
    }

    /**
     * {results: [LoyaltyPointHistoryData {header (month), transactions}], next, footer_note}: the
     * transactions newest first, grouped by month; a page holds page_size months.
     */
    private Reply history(Request request) {
        State.Store store = store(request);
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (int i = store.loyaltyHistory.size() - 1; i >= 0; i--) {
            JsonObject transaction = store.loyaltyHistory.get(i);
            String month = zoned(Json.string(transaction, "created_at")).format(MONTH);
            months.computeIfAbsent(month, key -> new JsonArray()).add(transactionJson(transaction));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> month : months.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("header", month.getKey());
            group.add("transactions", month.getValue());
            groups.add(group);
        }
        Page page = page(request, groups, state.pageSize);
        JsonObject json = new JsonObject();
        json.add("results", Json.array(page.items()));
        json.add("next", page.next());
        json.addProperty("footer_note", "Poin dari pesanan masuk setelah pesanan <b>selesai</b>.");
        return Reply.ok(json);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private JsonObject reward(String id) {
        JsonObject reward = State.byId(state.loyaltyRewards, id);
        if (reward == null) throw ApiError.notFound("Hadiah tidak ditemukan");
        return reward;
    }

    private static int cost(JsonObject reward) {
        return (int) Json.number(reward, "cost");
    }

    /** The FAILED result when the store cannot redeem the reward now, or null. */
    private static JsonObject refusal(State.Store store, JsonObject reward) {
        if (Json.number(reward, "stock") <= 0)
            return result("FAILED", "Hadiah habis", "Maaf, " + Json.string(reward, "title") + " sudah habis.");
        if (cost(reward) > store.loyaltyPoints)
            return result("FAILED", "Poin tidak cukup", String.format(HomeRoutes.INDONESIAN,
                    "Hadiah ini membutuhkan %,d poin, sedangkan poin Anda %,d.", cost(reward), store.loyaltyPoints));
        return null;
    }

    private static JsonObject result(String status, String title, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("title", title);
        json.addProperty("message", message);
        return json;
    }

    /** LoyaltyPointRewardData; point_cost and num_in_stock are display texts. */
    private static JsonObject rewardJson(JsonObject reward) {
        int stock = (int) Json.number(reward, "stock");
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "description", "image_url", "redemption_period"})
            json.addProperty(key, nonNull(Json.string(reward, key)));
        json.add("terms_and_conditions", reward.get("terms_and_conditions").deepCopy());
        json.addProperty("point_cost", String.format(HomeRoutes.INDONESIAN, "<b>%,d</b> Poin", cost(reward)));
        json.addProperty("is_out_of_stock", stock <= 0);
        JsonObject numInStock = new JsonObject();
        numInStock.addProperty("text", stock <= 0 ? "Habis" : "Sisa <b>" + stock + "</b>");
        numInStock.addProperty("box_fill_color", stock <= 0 ? "#E0E0E0" : "#FFF4E5");
        json.add("num_in_stock", numInStock);
        return json;
    }

    /** LoyaltyPointTransactionData; amount is HTML. */
    private static JsonObject transactionJson(JsonObject transaction) {
        boolean spent = "SPENT".equals(Json.string(transaction, "type"));
        JsonObject json = new JsonObject();
        json.addProperty("type", Json.string(transaction, "type"));
        json.addProperty("amount", String.format(HomeRoutes.INDONESIAN, "<b>%s%,d</b> Poin",
                spent ? "-" : "+", (int) Json.number(transaction, "points")));
        json.addProperty("date", day(Json.string(transaction, "created_at")));
        json.addProperty("description", Json.string(transaction, "description"));
        json.addProperty("order_number", Json.string(transaction, "order_number"));
        json.addProperty("order_grand_total", transaction.has("order_grand_total") ? String.format(HomeRoutes.INDONESIAN,
                "Total belanja Rp %,d", (long) Json.number(transaction, "order_grand_total")) : null);
        return json;
    }

    /** The loyalty list shape: {empty_state_text, total_pages, total_elements, next, previous, results}. */
    private JsonObject loyaltyList(Page page, String emptyText) {
        JsonObject json = new JsonObject();
        json.addProperty("empty_state_text", emptyText);
        json.addProperty("total_pages", Math.max(1, (page.count() + state.pageSize - 1) / state.pageSize));
        json.addProperty("total_elements", page.count());
        json.add("next", page.next());
        json.add("previous", page.previous());
        json.add("results", Json.array(page.items()));
        return json;
    }

    private static String day(String stamp) {
        return zoned(stamp).format(DAY);
    }

    private static ZonedDateTime zoned(String stamp) {
        return Instant.ofEpochMilli(HomeRoutes.parseStamp(stamp)).atZone(HomeRoutes.ZONE);
    }
}
