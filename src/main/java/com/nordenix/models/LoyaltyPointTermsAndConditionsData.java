package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Terms and conditions of a loyalty reward: a title and the list of terms.
 */
public class LoyaltyPointTermsAndConditionsData {
    @SerializedName("title") private String title;
    /**
     * This is null, not an empty list, when the JSON has no items key.
     */
    @SerializedName("items") private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
