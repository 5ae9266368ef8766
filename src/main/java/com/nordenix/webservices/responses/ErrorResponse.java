/*
 * Holds a key-to-message-list map from a failed reply and answers questions about it. Each errorX
 * method looks up one fixed key and returns its first message, or null when the key is missing or
 * its list is empty. Each onX method wraps one of these in a TextUtils emptiness check, so a key
 * whose first message is an empty string counts as absent. onFields and onVoucher combine several
 * onX checks, and getFirst and getFirstAsList scan every key except title.
 */
package com.nordenix.webservices.responses;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public class ErrorResponse {

    /**
     * Keys are looked up verbatim and case-sensitively in the error map. The only exception is
     * title, which getFirst and getFirstAsList compare ignoring case.
     */
    public static final String KEY_INVALID_ADDRESS = "invalid_delivery_address";

    public final static String KEY_ADDRESS = "address";
    public static final String KEY_CREDIT_LIMIT_EXCEEDED = "credit_limit_exceeded";
    public final static String KEY_EMAIL = "email";
    public static final String KEY_IMAGE = "image";
    public final static String KEY_NAME = "name";
    public final static String KEY_NON_FIELD_ERRORS = "non_field_errors";
    public final static String KEY_NOT_QUALIFIED = "voucher_not_qualified";
    public final static String KEY_PASSWORD = "password";
    public final static String KEY_PHONE = "phone";
    public final static String KEY_TITLE = "title";
    public final static String KEY_VOUCHER_CODE = "voucher_code";
    public final static String KEY_VOUCHER_NOT_APPLICABLE = "voucher_not_applicable";

    public static final String KEY_CART_NOT_QUALIFIED = "cart_not_qualified";
    public static final String KEY_CUT_OFF_TIME_PASSED = "cut_off_time_passed";
    public static final String KEY_ORDER_ALREADY_CHANGED = "order_already_changed";

    /**
     * Null after the no-argument constructor, or when the Parcel wrapper reads a size of -1. The
     * errorX methods and title need a non-null map. getFirst, getFirstAsList and hasFirst test for
     * null first.
     */
    public final Map<String, ArrayList<String>> errors;

    public ErrorResponse() {
        this.errors = null;
    }

    public ErrorResponse(Map<String, ArrayList<String>> errors) {
        this.errors = errors;
    }

    /**
     * Example: with address mapped to ["Street is required", "Too long"], this returns "Street is
     * required". With address mapped to an empty list, it returns null. Later messages are never
     * returned.
     */
    public String errorAddress() {
        if (errors.get(KEY_ADDRESS) == null || errors.get(KEY_ADDRESS).size() == 0)
            return null;

        return errors.get(KEY_ADDRESS).get(0);
    }

    public String errorCartNotQualified() {
        if (errors.get(KEY_CART_NOT_QUALIFIED) == null || errors.get(KEY_CART_NOT_QUALIFIED).size() == 0)
            return null;

        return errors.get(KEY_CART_NOT_QUALIFIED).get(0);
    }


    public String errorCreditLimitExceeded() {
        if (errors.get(KEY_CREDIT_LIMIT_EXCEEDED) == null || errors.get(KEY_CREDIT_LIMIT_EXCEEDED).size() == 0)
            return null;

        return errors.get(KEY_CREDIT_LIMIT_EXCEEDED).get(0);
    }

    public String errorCutoffTimePassed() {
        if (errors.get(KEY_CUT_OFF_TIME_PASSED) == null || errors.get(KEY_CUT_OFF_TIME_PASSED).size() == 0)
            return null;

        return errors.get(KEY_CUT_OFF_TIME_PASSED).get(0);
    }

    public String errorEmail() {
        if (errors.get(KEY_EMAIL) == null || errors.get(KEY_EMAIL).size() == 0)
            return null;

        return errors.get(KEY_EMAIL).get(0);
    }

    public String errorInvalidAddress() {
        if (errors.get(KEY_INVALID_ADDRESS) == null || errors.get(KEY_INVALID_ADDRESS).size() == 0)
            return null;

        return errors.get(KEY_INVALID_ADDRESS).get(0);
    }

    public String errorName() {
        if (errors.get(KEY_NAME) == null || errors.get(KEY_NAME).size() == 0)
            return null;

        return errors.get(KEY_NAME).get(0);
    }

    public String errorNonField() {
        if (errors.get(KEY_NON_FIELD_ERRORS) == null || errors.get(KEY_NON_FIELD_ERRORS).size() == 0)
            return null;

        return errors.get(KEY_NON_FIELD_ERRORS).get(0);
    }

    public String errorOrderAlreadyChanged() {
        if (errors.get(KEY_ORDER_ALREADY_CHANGED) == null || errors.get(KEY_ORDER_ALREADY_CHANGED).size() == 0)
            return null;

        return errors.get(KEY_ORDER_ALREADY_CHANGED).get(0);
    }

    public String errorPassword() {
        if (errors.get(KEY_PASSWORD) == null || errors.get(KEY_PASSWORD).size() == 0)
            return null;

        return errors.get(KEY_PASSWORD).get(0);
    }

    public String errorPhone() {
        if (errors.get(KEY_PHONE) == null || errors.get(KEY_PHONE).size() == 0)
            return null;

        return errors.get(KEY_PHONE).get(0);
    }

    public String errorVoucherCode() {
        if (errors.get(KEY_VOUCHER_CODE) == null || errors.get(KEY_VOUCHER_CODE).size() == 0)
            return null;

        return errors.get(KEY_VOUCHER_CODE).get(0);
    }

    public String errorVoucherNotApplicable() {
        if (errors.get(KEY_VOUCHER_NOT_APPLICABLE) == null || errors.get(KEY_VOUCHER_NOT_APPLICABLE).size() == 0)
            return null;

        return errors.get(KEY_VOUCHER_NOT_APPLICABLE).get(0);
    }

    public String errorVoucherNotQualified() {
        if (errors.get(KEY_NOT_QUALIFIED) == null || errors.get(KEY_NOT_QUALIFIED).size() == 0)
            return null;

        return errors.get(KEY_NOT_QUALIFIED).get(0);
    }

    /**
     * Returns the first message of whichever non-title key the map's iteration yields first with a
     * non-empty list. For a HashMap that order is unspecified, so with two failing fields either
     * message may come back. A key mapped to a null list raises NullPointerException here, which
     * hasFirst catches.
     */
    public String getFirst() {

        if (errors != null && errors.size() != 0) {
            for (String key : errors.keySet()) {
                if (key.equalsIgnoreCase(KEY_TITLE))
                    continue;
                if (errors.get(key).size() > 0) {
                    return errors.get(key).get(0);
                }
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getFirst but returns that key's whole message list: the list held in
     * the map itself, so changes to it show in the map.
     */
    public ArrayList<String> getFirstAsList() {

        if (errors != null && errors.size() != 0) {
            for (String key : errors.keySet()) {
                if (key.equalsIgnoreCase(KEY_TITLE))
                    continue;
                if (errors.get(key).size() > 0) {
                    return errors.get(key);
                }
            }
        }
        return null;
    }

    public boolean hasFirst() {
        // Catches any exception from getFirst, such as one from a null message list, and reports
        // it as false after printing the stack trace.
        try {
            return !TextUtils.isEmpty(getFirst());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isCreditLimitExceeded() {
        return !TextUtils.isEmpty(errorCreditLimitExceeded());

    }

    public boolean onAddress() {
        // True when either the plain address key or the invalid delivery address key has a
        // non-empty first message.
        return !TextUtils.isEmpty(errorAddress()) || !TextUtils.isEmpty(errorInvalidAddress());
    }

    public boolean onCartNotQualified() {
        return !TextUtils.isEmpty(errorCartNotQualified());
    }

    public boolean onCutOfTimePassed() {
        return !TextUtils.isEmpty(errorCutoffTimePassed());
    }

    public boolean onEmail() {
        return !TextUtils.isEmpty(errorEmail());
    }

    public boolean onFields() {
        // Covers password, phone, name, address and the voucher group. Email, non-field, credit
        // limit, cut-off time and order-changed errors do not make this true.
        return onPassword() || onPhone() || onName() || onAddress() || onVoucher();
    }

    public boolean onName() {
        return !TextUtils.isEmpty(errorName());
    }

    public boolean onNonFields() {
        return !TextUtils.isEmpty(errorNonField());
    }

    public boolean onOrderAlreadyChanged() {
        return !TextUtils.isEmpty(errorOrderAlreadyChanged());
    }

    public boolean onPassword() {
        return !TextUtils.isEmpty(errorPassword());
    }

    public boolean onPhone() {
        return !TextUtils.isEmpty(errorPhone());
    }

    public boolean onVoucher() {
        // The voucher group includes the cart-not-qualified key alongside the three voucher keys.
        // A cart error alone therefore makes both onVoucher and onFields true.
        return onVoucherCode() || onVoucherNotApplicable() || onVoucherNotQualified() || onCartNotQualified();
    }

    public boolean onVoucherCode() {
        return !TextUtils.isEmpty(errorVoucherCode());
    }

    public boolean onVoucherNotApplicable() {
        return !TextUtils.isEmpty(errorVoucherNotApplicable());
    }

    public boolean onVoucherNotQualified() {
        return !TextUtils.isEmpty(errorVoucherNotQualified());
    }

    public String title() {
        // getFirst and getFirstAsList skip the title key, so within this class its message is read
        // only here.
        if (errors.get(KEY_TITLE) == null || errors.get(KEY_TITLE).size() == 0)
            return null;

        return errors.get(KEY_TITLE).get(0);
    }
}
