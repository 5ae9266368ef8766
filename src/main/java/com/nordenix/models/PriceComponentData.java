/*
 * Price line from JSON with the price, promo flag, quantity and total price. It can render its
 * total as styled text with an "Rp " prefix, and PriceComponentData$$Parcelable parcels it field
 * by field.
 */
package com.nordenix.models;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.nordenix.customs.span.TopAlignSuperscriptSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class PriceComponentData {

    @SerializedName(value = "price")
    private int price;

    @SerializedName(value = "promo")
    private boolean promo;

    @SerializedName(value = "quantity")
    private int quantity;

    @SerializedName(value = "total_price")
    private int totalPrice;

    /**
     * Formats totalPrice with grouping, swaps commas for dots, and appends the result to a builder
     * holding "Rp " whose first two characters carry a TopAlignSuperscriptSpan. For example,
     * 1500000 formats to 1,500,000 under a locale with comma grouping and comes out as Rp
     * 1.500.000. Any exception is printed, and an empty SpannableString is returned instead.
     */
    public Spanned getFormattedTotalPrice() {
        try {
            final String rp = "Rp ";
            String pattern = "#,###";
            if (totalPrice != (long) totalPrice) {
                pattern += ".00";
            }
            DecimalFormat formatter = new DecimalFormat(pattern);
            // The symbols come from the default locale, so the grouping character seen by the
            // replace depends on it.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            formatter.setDecimalFormatSymbols(decimalFormatSymbols);
            String newTotalPrice = formatter.format(totalPrice).replace(",", ".");

            SpannableStringBuilder totalPriceBuilder = new SpannableStringBuilder(rp);
            // The span from 0 to 2 covers only "Rp", leaving the trailing space and the number
            // unstyled.
            totalPriceBuilder.setSpan(new TopAlignSuperscriptSpan(0), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return totalPriceBuilder.append(newTotalPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new SpannableString("");
    }

    public int getPrice() {
        return price;
    }

    public boolean getPromo() {
        return promo;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
