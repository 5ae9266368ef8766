/*
 * Plain holder for an order status's color, status name and title. Gson's SerializedName maps
 * these to the JSON keys color, status_name and title, and OrderStatusInfoData$$Parcelable copies
 * them field by field.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class OrderStatusInfoData {

    @SerializedName(value = "color")
    private String color;

    @SerializedName(value = "status_name")
    private String statusName;

    @SerializedName(value = "title")
    private String title;

    public String getColor() {
        return color;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
