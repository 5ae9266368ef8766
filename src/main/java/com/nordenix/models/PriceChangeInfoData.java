package com.nordenix.models;

import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordenix.utils.ResourcesUtils;

import java.util.List;

/**
 * Price changes in the cart since the products were added; each item is one HTML line of the
 * alert.
 */
public class PriceChangeInfoData {

    @SerializedName("items")
    private List<String> items;

    /**
     * The items joined into one alert, one line each.
     */
    public Spanned getFormattedPriceChangeAlert() {
        // Needs items non-null, since TextUtils.join throws on a null list; an empty list gives an
        // empty alert. ["a", "b"] becomes "a<br>b".
        return ResourcesUtils.parseHtml(TextUtils.join("<br>", items));
    }

    public List<String> getItems() {
        return items;
    }
}
