/*
 * Shared constants read across the app: phone country-code prefixes with and without a plus sign,
 * intent-extra keys, a currency prefix, display labels and a not-available marker, a fixed
 * substring length and two integer action codes.
 */
package com.nordenix.preferences;

import java.util.Locale;

public class Constants {
    public static final String CODE = "code";
    public static final String COUNTRY_CODE = "62";
    public static final String COUNTRY_CODE_WITH_PLUS = "+62";
    public static final String EMPTY_STRING = "";
    public static final String FULL_STOP = Character.toString('.');
    public static final String KEY_EXTRA = "key_extra";
    public static final String PHONE = "phone";
    public static final String TEXT_CURRENCY_CODE = "Rp";
    /**
     * Java's Locale keeps the legacy code "in" for Indonesian.
     */
    public static final Locale LOCALE_INDONESIA = new Locale("in");
    public static final String LABEL_SAVING = "Hemat";
    public static final String LABEL_NOT_AVAILABLE = "n/a";
    public static final int SIZE_SUB_STRING_ORDER_ID = 8;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_EDIT = 2;
}
