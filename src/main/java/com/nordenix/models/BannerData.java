/*
 * Describes one banner as read by Gson from JSON: display texts, an image, a type, an action type
 * and related ids, an optional active flag and an optional position. The isType methods compare
 * type case-insensitively against fixed names and return false for a null or empty type;
 * isBannerClickable combines three of them. BannerData$$Parcelable copies every field through
 * these getters and setters.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BannerData {

    @SerializedName("image")
    private String image;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Boxed, so a missing is_active stays null, which the parcel code keeps distinct from false.
     */
    @SerializedName("is_active")
    public Boolean isActive;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("promo")
    private String promo;
    @SerializedName("target")
    private String target;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("promoted_product_id")
    private String promotedProductId;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    public String id;
    /**
     * Boxed like isActive, so a banner without a position keeps null through parceling.
     */
    @SerializedName("position")
    private Integer position;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPromo() {
        return promo;
    }

    /**
     * True for the types promo, product_promo and list_of_voucher in any letter case. info,
     * next_delivery, any other type and an empty type return false.
     */
    public boolean isBannerClickable() {
        return isTypePromo() || isTypeProductPromo() || isTypeListOfVouchers();
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPromotedProductId() {
        return promotedProductId;
    }

    public void setPromotedProductId(String promotedProductId) {
        this.promotedProductId = promotedProductId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Checks actionType, not type. Unlike the type checks it tests only for null, so an empty
     * action type is simply not "url".
     */
    public boolean isActionURL() {
        return getActionType() != null && getActionType().equalsIgnoreCase("url");
    }

    /**
     * TextUtils.isEmpty covers both null and an empty string before the comparison, so a banner
     * without a type matches none of these checks.
     */
    public boolean isTypeInfo() {
        return !TextUtils.isEmpty(getType()) && getType().equalsIgnoreCase("info");
    }

    public boolean isTypePromo() {
        return !TextUtils.isEmpty(getType()) && getType().equalsIgnoreCase("promo");
    }

    public boolean isTypeNextDelivery() {
        return !TextUtils.isEmpty(getType()) && getType().equalsIgnoreCase("next_delivery");
    }

    public boolean isTypeProductPromo() {
        return !TextUtils.isEmpty(getType()) && getType().equalsIgnoreCase("product_promo");
    }

    public boolean isTypeListOfVouchers() {
        return !TextUtils.isEmpty(getType()) && getType().equalsIgnoreCase("list_of_voucher");
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
