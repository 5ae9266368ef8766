package com.nordenix.models;

import com.google.gson.t.c;

public class DeliveryStatusData {
    @c("box_border_color")
    private String boxBorderColor;
    @c("box_fill_color")
    private String boxFillColor;
    @c("status")
    private String status;
    @c("status_name")
    private String statusName;
    @c("text_color")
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
