package com.nordenix.models;

import com.google.gson.t.c;

import java.util.ArrayList;

public class LoyaltyPointData {
    @c("box_border_color")
    private String boxBorderColor;
    @c("box_fill_color")
    private String boxFillColor;
    @c("history")
    private ArrayList<LoyaltyPointHistoryData> history;
    @c("info")
    private String info;
    /**
     * Missing "is_eligible" leaves the primitive at false, so absent data reads as not eligible.
     */
    @c("is_eligible")
    private boolean isEligible;
    @c("message")
    private String message;
    @c("title")
    private String title;
    @c("total")
    private String total;

    public String getBoxBorderColor() {
        return boxBorderColor;
    }

    public String getBoxFillColor() {
        return boxFillColor;
    }

    /**
     * Returns the live list, not a copy; null when the key was absent.
     */
    public ArrayList<LoyaltyPointHistoryData> getHistory() {
        return history;
    }

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setBoxBorderColor(String boxBorderColor) {
        this.boxBorderColor = boxBorderColor;
    }

    public void setBoxFillColor(String boxFillColor) {
        this.boxFillColor = boxFillColor;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setHistory(ArrayList<LoyaltyPointHistoryData> history) {
        this.history = history;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
