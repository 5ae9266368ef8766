/*
 * Holds one balance transaction as read by Gson from JSON, with the amount as a float, and formats
 * amounts as Rupiah text. getFormattedValue passes this transaction's value to the static
 * getFormattedBalance, which other code can also call with any float.
 */
package com.nordenix.models;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BalanceTransactionData {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private String id;
    /**
     * Stored as a float, so fractional amounts from JSON are kept and formatted with two decimals.
     */
    @SerializedName("value")
    private float value;
    @SerializedName("note")
    private String note;
    @SerializedName("store")
    private String store;
    @SerializedName("order_source")
    private Object orderSource;
    @SerializedName("reason")
    private String reason;
    @SerializedName("reason_text")
    private String reasonText;
    @SerializedName("order_recipient")
    private Object orderRecipient;

    /**
     * Whole values use no decimals, others use two. Dots group thousands and a comma marks
     * decimals, so 2345567 becomes "Rp 2.345.567" and 1234.5 becomes "Rp 1.234,50".
     */
    public static Spanned getFormattedBalance(float value) {
        // The whole-number test casts to long. 2500.0 takes "#,###" and gives "Rp 2.500", while
        // 2500.75 takes "#,###.00" and gives "Rp 2.500,75".
        String pattern = value == (long) value ? "#,###" : "#,###" + ".00";
        DecimalFormat formatter = new DecimalFormat(pattern);
        // Only the grouping and decimal marks are overridden; other symbols, such as the minus
        // sign, still come from the device's default locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        // The SpannableStringBuilder has no spans attached, so it reads as plain text wherever a
        // Spanned or CharSequence is accepted.
        return new SpannableStringBuilder("Rp " + formatter.format(value));
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Format balance value into Rupiah format <i>Rp 2.345.567</i>
     *
     * @return Formatted balance string
     */

    public Spanned getFormattedValue() {
        return getFormattedBalance(getValue());
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public Object getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Object orderSource) {
        this.orderSource = orderSource;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public Object getOrderRecipient() {
        return orderRecipient;
    }

    public void setOrderRecipient(Object orderRecipient) {
        this.orderRecipient = orderRecipient;
    }
}
