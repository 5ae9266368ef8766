package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * One option a store can pick when rating an order.
 */
public class RatingTypeData {

    /**
     * Filled by Gson from the "type" key; it stays null when the key is missing.
     */
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
