package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * One complaint (incident) type that can be picked for an order line.
 */
public class ComplaintOptionData {

    /**
     * There are no setters, so values come from JSON or from the Parcelable wrapper.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("problem")
    private String problem;

    public String getId() {
        return id;
    }

    public String getProblem() {
        return problem;
    }
}
