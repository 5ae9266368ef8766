/*
 * Holds one stock offer as Gson parses it from JSON keys such as "supplier_name" and
 * "free_shipping_threshold", together with the supplier's shipping options and product limits.
 * Besides plain getters and setters it builds display text. Prices and fees go through
 * ProductData's formatters, while the free-shipping threshold is shortened here to an "Rp" amount
 * with an "rb" or "jt" suffix. The supplier-type checks compare supplierType against fixed
 * strings, ignoring case. Because the class implements Serializable, any non-null list or nested
 * object it holds must also be serializable for Java serialization to succeed.
 */
package com.nordenix.models;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;
import com.nordenix.customs.span.TopAlignSuperscriptSpan;

import java.io.Serializable;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class StockRecordData implements Serializable {

    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    // free shipping threshold above which the shipping fee is hidden
    private static final long HIDE_SHIPPING_FEE = 100000000;

    static {
        suffixes.put(1_000L, "rb");
        suffixes.put(1_000_000L, "jt");
    }

    /**
     * Starts as false and stays false unless "is_available" appears in the JSON or setAvailable is
     * called.
     */
    @SerializedName("is_available")
    private boolean isAvailable = false;

    @SerializedName("supplier_name")
    private String supplierName;

    @SerializedName("supplier")
    private String supplierId;

    @SerializedName("delivery_fee")
    private float deliveryFee;

    @SerializedName("limits")
    private List<ProductLimitData> productLimit;

    @SerializedName("shippings")
    private List<ShippingData> shippings;

    @SerializedName("price")
    private double price;

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    @SerializedName("has_minimum_purchase")
    private boolean hasMinimumPurchase;

    @SerializedName("free_shipping_threshold")
    private float freeShippingThreshold;

    @SerializedName("id")
    private String id;

    @SerializedName("supplier_type")
    private String supplierType;

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    /**
     * Both delivery-fee formatters call ProductData.formatPriceInRb with the same value, so they
     * return the same text.
     */
    public Spanned getFormattedDeliveryFee() {
        return ProductData.formatPriceInRb(getDeliveryFee());
    }

    public Spanned getFormattedDeliveryFeeInRb() {
        return ProductData.formatPriceInRb(getDeliveryFee());
    }

    public List<ProductLimitData> getProductLimit() {
        return productLimit;
    }

    public List<ShippingData> getShippings() {
        return shippings;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Price is a double while the fee and the threshold are floats, and ProductData.formatPrice
     * does all the formatting.
     */
    public Spanned getFormattedPrice() {
        return ProductData.formatPrice(getPrice());
    }

    public boolean isNonNordenix() {
        // Throws NullPointerException when supplier_type was absent from the JSON, as do isNordenix
        // and isNordenixPartner.
        return getSupplierType().equalsIgnoreCase("nonstoqo");
    }

    public boolean isHasMinimumPurchase() {
        return hasMinimumPurchase;
    }

    /**
     * Builds "Rp " followed by a bold, shortened amount. The span on the prefix covers only its
     * first two characters, "Rp", and leaves the space unstyled.
     */
    public Spanned getFormattedShippingThreshold() {
        try {
            SpannableStringBuilder prefix = new SpannableStringBuilder("Rp ");
            prefix.setSpan(new TopAlignSuperscriptSpan((float) 0),
                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The value is rounded up before it is shortened, and the integer division then drops
            // the remainder. For example, 999.2 rounds up to 1000 and shows "1rb", 150000 shows
            // "150rb", and 2500000 shows "2jt".
            int value = (int) Math.ceil(getFreeShippingThreshold());
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            if (value < 1000) {
                priceBuilder.append(String.valueOf(value));
            } else if (value < 1000000) {
                value = value / 1000;
                priceBuilder.append(String.valueOf(value)).append("rb");
            } else {
                value = value / 1000000;
                priceBuilder.append(String.valueOf(value)).append("jt");
            }
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            prefix.append(priceBuilder);

            return prefix;
        } catch (Exception em) {
            em.printStackTrace();
            return new SpannableString("");
        }

    }

    public float getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    public boolean hideShippingFee() {
        // The float threshold is compared against 100,000,000: a threshold of 150,000,000 hides
        // the fee, while exactly 100,000,000 does not.
        return getFreeShippingThreshold() > HIDE_SHIPPING_FEE;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setProductLimit(List<ProductLimitData> productLimit) {
        this.productLimit = productLimit;
    }

    public void setShippings(List<ShippingData> shippings) {
        this.shippings = shippings;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setHasMinimumPurchase(boolean hasMinimumPurchase) {
        this.hasMinimumPurchase = hasMinimumPurchase;
    }

    public void setFreeShippingThreshold(float freeShippingThreshold) {
        this.freeShippingThreshold = freeShippingThreshold;
    }

    public String getId() {
        return id;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public boolean isNordenix() {
        return getSupplierType().equalsIgnoreCase("nordenix");
    }

    /**
     * True for both "nordenix" and "stoqopartner", compared ignoring case.
     */
    public boolean isNordenixAffiliated() {
        // The check short-circuits, so isNordenixPartner runs only when isNordenix is false.
        return isNordenix() || isNordenixPartner();
    }

    public boolean isNordenixPartner() {
        return getSupplierType().equalsIgnoreCase("stoqopartner");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

}
