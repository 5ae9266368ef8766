/*
 * One priced entry from JSON, with a color, a title and a double total price. Only color has a
 * setter.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

public class PriceData {

    @SerializedName(value = "color")
    private String color;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "total_price")
    private double totalPrice;

    public String getColor() {
        return color;
    }

    /**
     * Passes the total to the single-argument ProductData.formatPrice, whereas PriceDetailData
     * passes true as a second argument.
     */
    public Spanned getFormattedPrice() {
        return ProductData.formatPrice(getTotalPrice());
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
