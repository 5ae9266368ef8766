package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * A store location (cluster): the area a store is in, chosen when the store is registered.
 */
public class StoreLocationData {

    /**
     * Both fields are filled by Gson from their JSON keys and stay null when a key is missing.
     */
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
