/*
 * Holds a loyalty points summary that Gson fills from JSON using the snake_case names in the
 * annotations. The Parcelable wrapper copies it across a Parcel through these same getters and
 * setters.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoyaltyPointData {
    @SerializedName("box_border_color")
    private String boxBorderColor;
    @SerializedName("box_fill_color")
    private String boxFillColor;
    /**
     * Each entry is a LoyaltyPointHistoryData, and the wrapper writes the whole list with Java
     * serialization.
     */
    @SerializedName("history")
    private ArrayList<LoyaltyPointHistoryData> history;
    @SerializedName("info")
    private String info;
    /**
     * JSON key is_eligible, read through isEligible and written through setEligible, so the
     * wrapper sends it as 1 or 0.
     */
    @SerializedName("is_eligible")
    private boolean isEligible;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;
    /**
     * The total is kept as received text rather than a number, so nothing here parses or rounds
     * it.
     */
    @SerializedName("total")
    private String total;

    public String getBoxBorderColor() {
        return boxBorderColor;
    }

    public String getBoxFillColor() {
        return boxFillColor;
    }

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
