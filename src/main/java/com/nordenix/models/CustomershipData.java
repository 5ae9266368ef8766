/*
 * A store membership record that Gson parses and that implements Serializable. The role string
 * drives isOwner, and the customer user is kept inside a UserData holder rather than in a field of
 * its own.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomershipData implements Serializable {
    /**
     * isOwner compares role against this value. ROLE_STAFF is declared beside it.
     */
    public static final String ROLE_OWNER = "owner";
    public static final String ROLE_STAFF = "staff";

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("customer")
    final UserData customer = new UserData();

    @SerializedName("id")
    private String id;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("is_pending")
    private boolean isPending;

    @SerializedName("role")
    private String role;

    @SerializedName("store")
    private String storeId;

    @SerializedName("updated_at")
    private String updatedAt;

    public CustomershipData () {
    }

    public String getCreatedAt () {
        return createdAt;
    }

    public UserData getCustomer () {
        return customer.getUser();
    }

    public String getId () {
        return id;
    }

    public String getRole () {
        return role;
    }

    public String getStoreId () {
        return storeId;
    }

    public String getUpdatedAt () {
        return updatedAt;
    }

    public boolean isActive () {
        return isActive;
    }

    public boolean isOwner () {
        // The comparison ignores case, so "Owner" and "OWNER" both return true. role must be
        // non-null, because equalsIgnoreCase called on null throws NullPointerException.
        return role.equalsIgnoreCase(ROLE_OWNER);
    }

    public boolean isPending () {
        return isPending;
    }

    public void setActive (boolean active) {
        isActive = active;
    }

    public void setCreatedAt (String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomer (UserData user) {
        customer.setUser(user);
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setPending (boolean pending) {
        isPending = pending;
    }

    public void setRole (String role) {
        this.role = role;
    }

    public void setStoreId (String storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt (String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
