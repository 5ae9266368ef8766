/*
 * Pairs a store's name and id with its loyalty point data, filled by Gson from "store_name",
 * "store_id" and "loyalty_point".
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class StoreLoyaltyPointData {

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("store_id")
    private String storeId;

    /**
     * Parsed from the nested "loyalty_point" JSON object, and left null when that key is absent.
     */
    @SerializedName("loyalty_point")
    private LoyaltyPointData loyaltyPoint;

    public LoyaltyPointData getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setLoyaltyPoint(LoyaltyPointData loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
