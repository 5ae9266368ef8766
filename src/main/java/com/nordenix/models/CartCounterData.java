/*
 * Holds the active-cart flag and count from JSON, which Gson maps from the keys shown in the
 * sample below.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * "is_active_cart_exist": false,
 * "active_cart_count": 0
 */

public class CartCounterData {

    @SerializedName("is_active_cart_exist")
    private boolean isActiveCartExists;
    /**
     * A JSON reply without active_cart_count leaves this at 0.
     */
    @SerializedName("active_cart_count")
    private int activeCartCount = 0;


    public int getActiveCartCount() {
        return activeCartCount;
    }

    public void setActiveCartCount(int activeCartCount) {
        this.activeCartCount = activeCartCount;
    }

    public boolean isActiveCartExists() {
        return isActiveCartExists;
    }

    public void setActiveCartExists(boolean activeCartExists) {
        isActiveCartExists = activeCartExists;
    }

}
