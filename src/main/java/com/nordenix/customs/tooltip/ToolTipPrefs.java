/*
 * Stores one boolean flag per tooltip, seven in all, in AppPreference, each under its own key.
 * Each isShownOn getter returns its stored flag except isShownOnGlobalCart, which returns the
 * inverse, so setShownOnGlobalCart(context, true) makes isShownOnGlobalCart return false. The
 * setters write the value as given.
 */
package com.nordenix.customs.tooltip;

import android.content.Context;

import com.nordenix.preferences.AppPreference;

public class ToolTipPrefs {

    /**
     * Changing a key string makes its getter read a different entry, leaving the value stored
     * under the old key unused.
     */
    private static final String KEY_TOOLTIP_FAVORITE_PRODUCT = "tooltip_favorite_product";
    private static final String KEY_TOOLTIP_MORE_CATEGORIES = "tooltip_more_categories";
    private static final String KEY_TOOLTIP_ADD_TO_CART = "tooltip_add_to_cart";
    private static final String KEY_TOOLTIP_INPUT_ADDRESS = "tooltip_input_address";
    private static final String KEY_TOOLTIP_CHOOSE_ON_MAP = "tooltip_choose_on_map";
    private static final String KEY_TOOLTIP_GLOBAL_CART = "tooltip_global_cart";
    private static final String KEY_TOOLTIP_INVOICES = "tooltip_invoices";

    /**
     * The value for a key never written comes from AppPreference.getBooleanPrefValue, not from
     * this class.
     */
    public static boolean isShownOnAddToCart(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_ADD_TO_CART);
    }

    public static boolean isShownOnChooseOnMap(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_CHOOSE_ON_MAP);
    }

    public static boolean isShownOnFavoriteProduct(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_FAVORITE_PRODUCT);
    }

    public static boolean isShownOnGlobalCart(Context context) {
        // Negated, unlike the other six getters, so true here means the stored flag is false,
        // including whatever AppPreference returns for an unset key.
        return !AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_GLOBAL_CART);
    }

    public static boolean isShownOnInputAddress(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_INPUT_ADDRESS);
    }

    public static boolean isShownOnInvoices(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_INVOICES);
    }

    public static boolean isShownOnMoreCategories(Context context) {
        return AppPreference.getBooleanPrefValue(context, KEY_TOOLTIP_MORE_CATEGORIES);
    }

    /**
     * Writes the flag that isShownOnAddToCart reads back unchanged.
     */
    public static void setShownOnAddToCart(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_ADD_TO_CART, value);
    }

    public static void setShownOnChooseOnMap(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_CHOOSE_ON_MAP, value);
    }

    public static void setShownOnFavoriteProduct(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_FAVORITE_PRODUCT, value);
    }

    /**
     * Stores the value directly; isShownOnGlobalCart negates it on read.
     */
    public static void setShownOnGlobalCart(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_GLOBAL_CART, value);
    }

    public static void setShownOnInputAddress(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_INPUT_ADDRESS, value);
    }

    public static void setShownOnInvoices(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_INVOICES, value);
    }

    public static void setShownOnMoreCategories(Context context, boolean value) {
        AppPreference.setSharedPrefValue(context, KEY_TOOLTIP_MORE_CATEGORIES, value);
    }
}
