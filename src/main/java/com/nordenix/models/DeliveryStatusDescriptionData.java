/*
 * Holds the description part of a delivery status as Gson maps it from JSON: a text, a box fill
 * colour, a text colour and a flag for a late icon. The fields are exposed through plain getters
 * and setters.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryStatusDescriptionData {
    @SerializedName("box_fill_color")
    private String boxFillColor;
    @SerializedName("description")
    private String description;
    /**
     * A missing show_late_icon key leaves this false, the Java default for boolean.
     */
    @SerializedName("show_late_icon")
    private boolean showLateIcon;
    @SerializedName("text_color")
    private String textColor;

    public String getBoxFillColor() {
        return boxFillColor;
    }

    public String getDescription() {
        return description;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isShowLateIcon() {
        return showLateIcon;
    }

    public void setBoxFillColor(String boxFillColor) {
        this.boxFillColor = boxFillColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowLateIcon(boolean showLateIcon) {
        this.showLateIcon = showLateIcon;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
