/*
 * Describes one reward offered for loyalty points, read from JSON by Gson, and classifies it by
 * its type string. Each of the three isType checks compares that string to one constant, ignoring
 * case and treating null or empty as no match. So at most one of them is true for a given reward.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointRewardData {
    /**
     * These values are compared against the type field ignoring case, so a JSON type of product
     * still counts as a product.
     */
    public static final String TYPE_PRODUCT = "PRODUCT";
    public static final String TYPE_NORDENIX_BALANCE = "NORDENIX_BALANCE";
    public static final String TYPE_VOUCHER = "VOUCHER";

    @SerializedName("description") private String description;
    @SerializedName("id") private String id;
    @SerializedName("image_url") private String imageUrl;
    /**
     * This flag is separate from numInStock, and Gson leaves it false when the key is absent.
     */
    @SerializedName("is_out_of_stock") private boolean isOutOfStock;
    @SerializedName("num_in_stock") private FormattedTextData numInStock;
    /**
     * The point cost stays as text; nothing here converts it to a number.
     */
    @SerializedName("point_cost") private String pointCost;
    @SerializedName("redemption_period") private String redemptionPeriod;
    @SerializedName("terms_and_conditions") private LoyaltyPointTermsAndConditionsData termsAndConditions;
    @SerializedName("title") private String title;
    /**
     * Raw type string; the isType methods compare it ignoring case, so values that differ only in
     * case classify alike.
     */
    @SerializedName("type") private String type;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public FormattedTextData getNumInStock() {
        return numInStock;
    }

    public String getPointCost() {
        return pointCost;
    }

    public String getRedemptionPeriod() {
        return redemptionPeriod;
    }

    public LoyaltyPointTermsAndConditionsData getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public boolean isTypeProduct() {
        // isEmpty catches both null and the empty string, so a missing type yields false rather
        // than a NullPointerException. For example, type Voucher makes only isTypeVoucher true.
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase(TYPE_PRODUCT);
    }

    public boolean isTypeNordenixBalance() {
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase(TYPE_NORDENIX_BALANCE);
    }

    public boolean isTypeVoucher() {
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase(TYPE_VOUCHER);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNumInStock(FormattedTextData numInStock) {
        this.numInStock = numInStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }

    public void setPointCost(String pointCost) {
        this.pointCost = pointCost;
    }

    public void setRedemptionPeriod(String redemptionPeriod) {
        this.redemptionPeriod = redemptionPeriod;
    }

    public void setTermsAndConditions(LoyaltyPointTermsAndConditionsData termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
