/*
 * Holds one delivery status as Gson maps it from JSON: a status value, its display name, and three
 * colour strings for a box border, a box fill and the text. Each field is read and written only
 * through its plain getter and setter, with no checks or conversion.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * Any key missing from the JSON leaves its field null, so callers that read the colours must
 * handle null.
 */
public class DeliveryStatusData {
    @SerializedName("box_border_color")
    private String boxBorderColor;
    @SerializedName("box_fill_color")
    private String boxFillColor;
    @SerializedName("status")
    private String status;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("text_color")
    private String textColor;

    public String getBoxBorderColor() {
        return boxBorderColor;
    }

    public String getBoxFillColor() {
        return boxFillColor;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBoxBorderColor(String boxBorderColor) {
        this.boxBorderColor = boxBorderColor;
    }

    public void setBoxFillColor(String boxFillColor) {
        this.boxFillColor = boxFillColor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
