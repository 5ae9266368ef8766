/*
 * Describes a store's profile as Gson parses it. Most fields map to JSON keys through
 * @SerializedName, and the rest use the field name itself as the key, such as "address_note" or
 * "default_payment_type". It carries the store's default delivery address and contact as nested
 * objects, optional self-order and organic flags, and a balance that getNewFormattedBalance turns
 * into an "Rp" amount with dot grouping. Plain getters and setters give access to the parcel
 * wrapper and to callers.
 */
package com.nordenix.models;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class StoreData {

    public static final String STORE_SEGMENT_A = "segment_a";
    public static final String STORE_SEGMENT_B = "segment_b";

    private String name;

    private String address_note;

    private String cluster;

    @SerializedName("segment_name")
    private String segmentName;

    private String default_payment_type;

    private float balance;

    private String sector;

    @SerializedName("is_self_order")
    private Boolean isSelfOrder;

    /**
     * Starts as "image-url" and keeps that value when the JSON has no image key and setImage is
     * never called.
     */
    private String image = "image-url";

    private String id;

    private String address;

    @SerializedName("default_delivery_contact")
    private DeliveryContactData defaultDeliveryContact;

    @SerializedName("default_delivery_address")
    private DeliveryAddressData defaultDeliveryAddress;

    @SerializedName("payment_term")
    private int paymentTerm;

    private String email;

    private String phone;

    private String segment;

    @SerializedName("is_organic")
    private Boolean isOrganic;

    public String getAddress() {
        return address;
    }

    public float getBalance() {
        return balance;
    }

    public DeliveryAddressData getDefaultDeliveryAddress() {
        return defaultDeliveryAddress;
    }

    public DeliveryContactData getDefaultDeliveryContact() {
        return defaultDeliveryContact;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getOrganic() {
        return isOrganic;
    }

    public int getPaymentTerm() {
        return paymentTerm;
    }

    public String getPhone() {
        return phone;
    }

    public String getSector() {
        return sector;
    }

    public String getSegment() {
        return segment;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Boolean getSelfOrder() {
        return isSelfOrder;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setDefaultDeliveryAddress(DeliveryAddressData defaultDeliveryAddress) {
        this.defaultDeliveryAddress = defaultDeliveryAddress;
    }

    public void setDefaultDeliveryContact(DeliveryContactData defaultDeliveryContact) {
        this.defaultDeliveryContact = defaultDeliveryContact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganic(Boolean organic) {
        isOrganic = organic;
    }

    public void setPaymentTerm(int paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setSelfOrder(Boolean selfOrder) {
        isSelfOrder = selfOrder;
    }

    /**
     * Formats the balance with dots as thousands separators: 1234567 becomes "Rp 1.234.567", while
     * 1234.5 becomes "Rp 1.234,50".
     */
    public SpannableStringBuilder getNewFormattedBalance() {
        String pattern = "#,###";
        // Casting to long drops the fraction, so the two values differ only when balance has a
        // fractional part. For example, 2500.0 keeps "#,###" and prints "Rp 2.500", while 2500.75
        // gets ".00" and prints two decimals.
        if (balance != (long)balance) {
            pattern += ".00";
        }
        // In a pattern, "," and "." always mean grouping and decimal point, and the symbols set
        // below decide which characters appear in the output.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // Groups with "." and uses "," as the decimal mark, whatever the default locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        decimalFormat.setDecimalFormatSymbols(symbols);
        // The symbols above already give dots between thousands and a comma before the decimals.
        String price = decimalFormat.format(balance);
        SpannableStringBuilder prefix = new SpannableStringBuilder("Rp " + price);
        // The returned builder has no spans, so callers get plain text wrapped in a
        // SpannableStringBuilder.
        return prefix;
    }
}
