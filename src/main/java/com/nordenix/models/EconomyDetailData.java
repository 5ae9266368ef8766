package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * Economy note of a product: a short label and its description.
 */
public class EconomyDetailData {

    /**
     * Both fields stay null when the JSON lacks the key.
     */
    @SerializedName("label")
    private String label;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }
}
