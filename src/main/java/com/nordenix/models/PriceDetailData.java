/*
 * Price breakdown from JSON, holding a title, a list of PriceData items, a total title and a
 * double total price. It has getters only, and getFormattedTotalPrice passes the total to
 * ProductData.formatPrice with true as the second argument.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceDetailData {

    @SerializedName(value = "items")
    private List<PriceData> priceList;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "total_price")
    private double totalPrice;

    @SerializedName(value = "total_title")
    private String totalTitle;

    public Spanned getFormattedTotalPrice() {
        return ProductData.formatPrice(getTotalPrice(), true);
    }

    public List<PriceData> getPriceList() {
        return priceList;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTitle() {
        return totalTitle;
    }
}
