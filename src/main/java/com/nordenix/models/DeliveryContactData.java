/*
 * Holds a delivery contact's name and phone. With no setters or constructor, the private fields
 * can be filled only by Gson or by reflection.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * A store's delivery contact person.
 */
public class DeliveryContactData {

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
