/*
 * Holds a business sector's id, name and type, which Gson fills from the JSON keys of the same
 * names. The class exposes them through getters only.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * A business sector (business type) a store belongs to.
 */
public class SectorData {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
