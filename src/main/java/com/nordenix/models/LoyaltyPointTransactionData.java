/*
 * Holds one loyalty point transaction as Gson fills it from JSON, with each field a string under
 * its @SerializedName key. Every field but type has a getter; callers ask isTypeSpent instead of
 * reading type. Being Serializable lets the object be put into an Intent or Bundle extra.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One loyalty point transaction; type is matched against TYPE_SPENT without regard to case.
 */
public class LoyaltyPointTransactionData implements Serializable {
    public static final String TYPE_SPENT = "SPENT";

    /**
     * Sent as HTML text.
     */
    @SerializedName("amount") private String amount;
    @SerializedName("date") private String date;
    @SerializedName("description") private String description;
    @SerializedName("order_grand_total") private String orderGrandTotal;
    @SerializedName("order_number") private String orderNumber;
    @SerializedName("type") private String type;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderGrandTotal() {
        return orderGrandTotal;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isTypeSpent() {
        // A null or empty type gives false; otherwise "spent", "Spent" and "SPENT" all give true,
        // and any other value gives false.
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase(TYPE_SPENT);
    }
}
