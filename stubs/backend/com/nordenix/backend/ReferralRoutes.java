/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the store's referral code under the referral programme's terms: a
 * new store whose first order with the code comes to at least PRIMARY_CONDITION gets BENEFIT off
 * it, and the store whose code it was gets BENEFIT as balance; Nordenix bears NORDENIX_SHARE of each
 * (store_benefit_value).
 */
package com.nordenix.backend;

import com.google.gson.JsonObject;

import java.util.Locale;

final class ReferralRoutes extends Routes {

    static final int PRIMARY_CONDITION = 200000;
    static final int BENEFIT = 50000;
    static final int NORDENIX_SHARE = 25000;

    ReferralRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/referral", this::referral);
    }

    /** {code, name, user_benefit_value, store_benefit_value, primary_condition {type, value}, primary_benefit {type, value}}. */
    private Reply referral(Request request) {
        State.Store store = store(request);
        JsonObject condition = new JsonObject();
        condition.addProperty("type", "minimum_purchase");
        condition.addProperty("value", PRIMARY_CONDITION);
        JsonObject benefit = new JsonObject();
        benefit.addProperty("type", "fixed");
        benefit.addProperty("value", BENEFIT);
        JsonObject json = new JsonObject();
        json.addProperty("code", code(store));
        json.addProperty("name", store.name);
        json.addProperty("user_benefit_value", BENEFIT);
        json.addProperty("store_benefit_value", NORDENIX_SHARE);
        json.add("primary_condition", condition);
        json.add("primary_benefit", benefit);
        return Reply.ok(json);
    }

    /** The store's own code: the first word of its name (letters, at most six) and its id, e.g. "WARUNG101". */
    static String code(State.Store store) {
        String word = store.name == null ? "" : store.name.trim().split("\\s+")[0].replaceAll("[^A-Za-z]", "");
        return word.substring(0, Math.min(6, word.length())).toUpperCase(Locale.ROOT) + store.id;
    }
}
