package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * A unit metric from the metrics list (kg, liter ...): its id is what a product request sends as
 * its metric, its name what the user picks.
 */
public class MetricData {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
