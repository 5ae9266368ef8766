/*
 * Describes one redeemed loyalty reward as Gson reads it from JSON, mapping snake_case keys onto
 * four string fields with plain accessors.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointRedemptionRewardData {
    /**
     * The value under key image_url is stored as given, with no check that it is a valid URL.
     */
    @SerializedName("image_url") private String imageUrl;
    /**
     * Kept as received text; nothing here parses or formats the date.
     */
    @SerializedName("redemption_date") private String redemptionDate;
    @SerializedName("subtitle") private String subtitle;
    @SerializedName("title") private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedemptionDate() {
        return redemptionDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRedemptionDate(String redemptionDate) {
        this.redemptionDate = redemptionDate;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
