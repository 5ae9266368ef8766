/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): everything the backend holds, in memory, seeded from seed.json: the catalogue and
 * content (sectors, clusters, categories, products, banners, home config, loyalty texts, app
 * versions, vouchers), users with their tokens and verification codes, stores with their customerships,
 * addresses, favourites, points, notifications and orders; uploaded photos. Routes change it
 * under its lock; tests read it (and may change it) through the public members.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class State {

    // ---- catalogue and content (from the seed) ----------------------------------------------
    public final List<JsonObject> sectors = new ArrayList<>();
    /** Store locations (GET clusters/). */
    public final List<JsonObject> clusters = new ArrayList<>();
    /** The category tree: roots have an empty parent_id (the shape of the app's CategoryData). */
    public final List<JsonObject> categories = new ArrayList<>();
    /** The catalogue in the app's ProductData shape, in listing order. */
    public final List<JsonObject> products = new ArrayList<>();
    /** The unit metrics a product request picks from: {id, name}. */
    public final List<JsonObject> metrics = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();
    public JsonObject homeConfig = new JsonObject();
    public JsonObject loyaltyTexts = new JsonObject();
    /** Loyalty rewards: {id, type, title, description, image_url, redemption_period, terms_and_conditions, cost, stock, value}. */
    public final List<JsonObject> loyaltyRewards = new ArrayList<>();
    /** Help categories {id, title, icon, priority, subcategories: [{id, title, priority, description, questions}]}. */
    public final List<JsonObject> help = new ArrayList<>();
    /** The app must update below latest, and is forced to below minimum (android_need_update). */
    public int latestVersionCode;
    public int minimumVersionCode;
    public int pageSize = 10;
    /** Places for geocoding and the Places stand-in: {place_id, name, address, city, postcode, country, lat, lng, types}. */
    public final List<JsonObject> places = new ArrayList<>();
    /** The address form's choices: {location_types: [{id, name}], road_types: [{id, name}]}. */
    public JsonObject addressForm = new JsonObject();
    /** The support chat's general content: {offline_message: {send_button}}. */
    public JsonObject chatContent = new JsonObject();
    /** Vouchers every store may use: VoucherData plus minimum_purchase (the products total a cart needs). */
    public final List<JsonObject> vouchers = new ArrayList<>();

    // ---- people and stores ------------------------------------------------------------------
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final List<Customership> customerships = new ArrayList<>();
    /** auth token -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** nexmo_request_id -> issued code */
    final Map<String, CodeRequest> codeRequests = new LinkedHashMap<>();
    /** phone -> the code sent to it last (kept after the code is used): what the SMS said */
    final Map<String, String> sentCodes = new HashMap<>();
    /** reset-password token (from reset_password/verify/) -> user id */
    final Map<String, String> resetTokens = new HashMap<>();
    /** Devices registered for push messages: DeviceRegistration {id, registration_id, type, user (user id)}. */
    public final List<JsonObject> devices = new ArrayList<>();

    // ---- uploaded photos (signed with the API secret, which only the backend knows) ----------
    static final String CLOUDINARY_API_KEY = "614273958216371";
    static final String CLOUDINARY_API_SECRET = "nordenix-stand-in-secret";
    /** public_id -> the uploaded file, in upload order */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    private int nextId = 1000;
    private final Random random = new SecureRandom();
    private Clock clock = Clock.systemUTC();

    // ---- seeding ----------------------------------------------------------------------------

    /** A state seeded from seed.json (a test resource next to this class). */
    public static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return fromSeed(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static State fromSeed(Reader reader) {
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        State state = new State();
        addAll(state.sectors, seed.getAsJsonArray("sectors"));
        addAll(state.clusters, seed.getAsJsonArray("clusters"));
        addAll(state.categories, seed.getAsJsonArray("categories"));
        addAll(state.products, seed.getAsJsonArray("products"));
        addAll(state.metrics, seed.getAsJsonArray("metrics"));
        addAll(state.banners, seed.getAsJsonArray("banners"));
        addAll(state.help, seed.getAsJsonArray("help"));
        state.homeConfig = seed.getAsJsonObject("home_config");
        state.loyaltyTexts = seed.getAsJsonObject("loyalty");
        addAll(state.loyaltyRewards, seed.getAsJsonArray("loyalty_rewards"));
        JsonObject app = seed.getAsJsonObject("app_config");
        state.latestVersionCode = app.get("latest_version_code").getAsInt();
        state.minimumVersionCode = app.get("minimum_version_code").getAsInt();
        state.pageSize = seed.get("page_size").getAsInt();
        addAll(state.places, seed.getAsJsonArray("places"));
        if (seed.has("address_form")) state.addressForm = seed.getAsJsonObject("address_form");
        if (seed.has("chat_content")) state.chatContent = seed.getAsJsonObject("chat_content");
        addAll(state.vouchers, seed.getAsJsonArray("vouchers"));
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.id = Json.string(json, "id");
            user.phone = normalizePhone(Json.string(json, "phone"));
            user.password = Json.string(json, "password");
            user.firstName = Json.string(json, "first_name");
            user.lastName = Json.string(json, "last_name");
            user.email = Json.string(json, "email");
            user.image = Json.string(json, "image");
            user.source = Json.string(json, "source");
            user.balance = (float) Json.number(json, "balance");
            user.isEmployee = Json.bool(json, "is_employee");
            state.users.put(user.id, user);
        }
        for (JsonElement element : seed.getAsJsonArray("stores")) {
            JsonObject json = element.getAsJsonObject();
            Store store = Json.GSON.fromJson(json, Store.class);
            store.loyaltyPoints = (int) Json.number(json, "loyalty_points");
            if (json.has("loyalty_history")) addAll(store.loyaltyHistory, json.getAsJsonArray("loyalty_history"));
            if (json.has("favorites")) for (JsonElement id : json.getAsJsonArray("favorites")) store.favorites.add(id.getAsString());
            if (json.has("balance_transactions")) addAll(store.balanceTransactions, json.getAsJsonArray("balance_transactions"));
            if (json.has("delivery_addresses")) addAll(store.addresses, json.getAsJsonArray("delivery_addresses"));
            if (json.has("delivery_contacts")) addAll(store.contacts, json.getAsJsonArray("delivery_contacts"));
            if (json.has("notifications")) addAll(store.notifications, json.getAsJsonArray("notifications"));
            if (json.has("orders")) addAll(store.orders, json.getAsJsonArray("orders"));
            state.stores.put(store.id, store);
            state.addCustomership(state.users.get(Json.string(json, "owner")), store, "owner");
        }
        return state;
    }

    private static void addAll(List<JsonObject> into, JsonArray from) {
        if (from != null) for (JsonElement element : from) into.add(element.getAsJsonObject());
    }

    // ---- users, tokens, codes ---------------------------------------------------------------

    /** "0812 3456-789", "62812..." and "+62812..." all become "+62812...". */
    public static String normalizePhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("62")) digits = digits.substring(2);
        else if (digits.startsWith("0")) digits = digits.substring(1);
        return digits.isEmpty() ? null : "+62" + digits;
    }

    public User userByPhone(String phone) {
        String normalized = normalizePhone(phone);
        for (User user : users.values()) if (user.phone.equals(normalized)) return user;
        return null;
    }

    /** The user a token was issued to, or null. */
    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new auth token for the user, as login and sign-up issue it. */
    public String issueToken(User user) {
        String token = randomHex(40);
        tokens.put(token, user.id);
        return token;
    }

    void dropTokens(User user) {
        tokens.values().removeIf(user.id::equals);
    }

    User addUser(String phone, String password, String firstName, String lastName) {
        User user = new User();
        user.id = newId();
        user.phone = normalizePhone(phone);
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.source = "android";
        users.put(user.id, user);
        return user;
    }

    /** A new 4-digit code for a phone ("signup" or "reset"); it replaces the phone's earlier ones for that purpose. */
    CodeRequest issueCode(String phone, String purpose) {
        String normalized = normalizePhone(phone);
        codeRequests.values().removeIf(r -> r.phone.equals(normalized) && r.purpose.equals(purpose));
        CodeRequest request = new CodeRequest(randomHex(32), normalized, String.format("%04d", random.nextInt(10000)), purpose);
        codeRequests.put(request.requestId, request);
        sentCodes.put(normalized, request.code);
        return request;
    }

    /** The code sent last to this phone (by sign-up or reset), or null: what the SMS would say. */
    public String lastCode(String phone) {
        return sentCodes.get(normalizePhone(phone));
    }

    /** The codes not used yet, by nexmo_request_id. */
    public Map<String, CodeRequest> codeRequests() {
        return codeRequests;
    }

    public boolean hasStore(User user) {
        return !storesOf(user).isEmpty();
    }

    // ---- stores -----------------------------------------------------------------------------

    /** The stores the user has an active customership in, oldest first. */
    public List<Store> storesOf(User user) {
        List<Store> result = new ArrayList<>();
        for (Customership customership : customerships) {
            if (customership.userId.equals(user.id) && customership.isActive) result.add(stores.get(customership.storeId));
        }
        return result;
    }

    public Customership customership(User user, Store store) {
        for (Customership customership : customerships) {
            if (customership.userId.equals(user.id) && customership.storeId.equals(store.id) && customership.isActive) return customership;
        }
        return null;
    }

    Customership addCustomership(User user, Store store, String role) {
        Customership customership = new Customership();
        customership.id = newId();
        customership.userId = user.id;
        customership.storeId = store.id;
        customership.role = role;
        customership.createdAt = customership.updatedAt = Json.stamp(now());
        customerships.add(customership);
        return customership;
    }

    public JsonObject sector(String id) {
        return byId(sectors, id);
    }

    public JsonObject cluster(String id) {
        return byId(clusters, id);
    }

    public JsonObject product(String id) {
        return byId(products, id);
    }

    public JsonObject category(String id) {
        return byId(categories, id);
    }

    static JsonObject byId(List<JsonObject> items, String id) {
        if (id == null) return null;
        for (JsonObject item : items) if (id.equals(Json.string(item, "id"))) return item;
        return null;
    }

    // ---- ids, time --------------------------------------------------------------------------

    public String newId() {
        return String.valueOf(nextId++);
    }

    String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) hex.append(Integer.toHexString(random.nextInt(16)));
        return hex.toString();
    }

    public long now() {
        return clock.millis();
    }

    /** Tests may fix the time the backend sees. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    // ---- models -----------------------------------------------------------------------------

    public static final class User {
        public String id;
        public String phone;
        public String password;
        public String firstName;
        public String lastName;
        public String email;
        public String image;
        public String source;
        public float balance;
        public boolean isActive = true;
        public boolean isEmployee;
    }

    /** A store; its fields are the keys of the app's StoreData (the transient ones stay inside). */
    public static final class Store {
        public String id;
        public String name;
        public String email;
        public String phone;
        public String image;
        public String address;
        public String address_note;
        public String cluster;
        public String sector;
        public String segment;
        public String segment_name;
        public float balance;
        public String default_payment_type;
        public int payment_term;
        public Boolean is_self_order;
        public Boolean is_organic;
        public JsonObject default_delivery_contact;

        public transient int loyaltyPoints;
        /** Point transactions, oldest first: {id, type (EARNED or SPENT), points, description, order_number, order_grand_total, created_at}. */
        public final transient List<JsonObject> loyaltyHistory = new ArrayList<>();
        /** Rewards redeemed, oldest first: {id, reward_id, title, image_url, point_cost, subtitle, delivery_address, created_at}. */
        public final transient List<JsonObject> redemptions = new ArrayList<>();
        public final transient Set<String> favorites = new LinkedHashSet<>();
        /** BalanceTransactionData objects {id, created_at, value, reason, reason_text, note}, oldest first. */
        public final transient List<JsonObject> balanceTransactions = new ArrayList<>();
        /** The addresses the product catalogue was e-mailed to, oldest first. */
        public final transient List<String> productReports = new ArrayList<>();
        /** DeliveryAddressData objects; the one with is_default is the store's default_delivery_address. */
        public final transient List<JsonObject> addresses = new ArrayList<>();
        /** DeliveryContactData objects {id, name, phone, is_default}. */
        public final transient List<JsonObject> contacts = new ArrayList<>();
        /** Kotlin Notification objects; "is_read" marks the ones already seen. */
        public final transient List<JsonObject> notifications = new ArrayList<>();
        /** OrderData objects, newest last. */
        public final transient List<JsonObject> orders = new ArrayList<>();
        /** Order id -> its complaints (ComplaintData objects), oldest first. */
        public final transient Map<String, List<JsonObject>> complaints = new LinkedHashMap<>();
        /** ProductRequestData objects, oldest first. */
        public final transient List<JsonObject> productRequests = new ArrayList<>();
        /** Support chat sessions by session_id, oldest first: {session_id, status, start_datetime, end_datetime, rating, conversations}. */
        public final transient Map<String, JsonObject> chatSessions = new LinkedHashMap<>();
        /** The id of the cart open now (null before its first sync), and its lines by product id: {id, quantity, last_client_updated_at}. */
        public transient String cartId;
        public final transient Map<String, JsonObject> cartLines = new LinkedHashMap<>();
        /** The code of the voucher applied to the open cart, or null. */
        public transient String cartVoucher;
        /** Order id -> the lines a change of that order would give it, by product id: {id, quantity}. */
        public final transient Map<String, Map<String, JsonObject>> orderChanges = new LinkedHashMap<>();
        /** The voucher code ("" for none) of an order's kept change, by order id. */
        public final transient Map<String, String> orderChangeVouchers = new LinkedHashMap<>();

        public JsonObject defaultAddress() {
            for (JsonObject address : addresses) if (Json.bool(address, "is_default")) return address;
            return null;
        }
    }

    public static final class Customership {
        public String id;
        public String userId;
        public String storeId;
        /** "owner" or "staff" */
        public String role;
        public boolean isActive = true;
        public boolean isPending;
        public String createdAt;
        public String updatedAt;
    }

    /** One uploaded file; url serves it. */
    public static final class Upload {
        public String publicId;
        public String preset;
        public byte[] bytes;
        public String contentType;
        public String url;
    }

    public static final class CodeRequest {
        public final String requestId;
        public final String phone;
        public final String code;
        /** "signup" or "reset" */
        public final String purpose;

        CodeRequest(String requestId, String phone, String code, String purpose) {
            this.requestId = requestId;
            this.phone = phone;
            this.code = code;
            this.purpose = purpose;
        }
    }
}
