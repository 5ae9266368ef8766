package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.t.c;

import java.util.List;

/**
 * Price breakdown: list of lines plus a total, filled from JSON by Gson.
 */
public class PriceDetailData {

    @c(value = "items")
    private List<PriceData> priceList;

    @c(value = "title")
    private String title;

    @c(value = "total_price")
    private double totalPrice;

    @c(value = "total_title")
    private String totalTitle;

    /**
     * The extra true flag selects a variant of ProductData's formatting.
     */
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
