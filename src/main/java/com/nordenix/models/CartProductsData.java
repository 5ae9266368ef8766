/*
 * List of deliveries under one title; CartData.getCalculatedTotal walks getDeliveries. toString
 * prints the deliveries under the name cartDelivery.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartProductsData {

    @SerializedName("title")
    private String title;

    /**
     * Stays null when absent from the JSON, and callers that iterate it need it set.
     */
    @SerializedName("deliveries")
    private List<CartDeliveryData> deliveries;

    public List<CartDeliveryData> getDeliveries() {
        return deliveries;
    }

    public String getTitle() {
        return title;
    }

    public CartProductsData() {

    }

    @Override
    public String toString() {
        return "CartProductsData{" +
                "title='" + title + '\'' +
                ", cartDelivery=" + deliveries +
                '}';
    }
}
