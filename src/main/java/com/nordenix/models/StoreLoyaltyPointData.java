package com.nordenix.models;

import com.google.gson.t.c;

/**
 * Gson model pairing a store's id and name with its loyalty point data.
 */
public class StoreLoyaltyPointData {

    @c("store_name")
    private String storeName;

    @c("store_id")
    private String storeId;

    @c("loyalty_point")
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
