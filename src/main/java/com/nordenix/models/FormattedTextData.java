/*
 * Carries a text string and a box fill colour, as Gson maps them from the text and box_fill_color
 * keys; both stay null when absent.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class FormattedTextData {
    @SerializedName("box_fill_color")
    private String boxFillColor;
    @SerializedName("text")
    private String text;

    public String getBoxFillColor() {
        return boxFillColor;
    }

    public String getText() {
        return text;
    }

    public void setBoxFillColor(String boxFillColor) {
        this.boxFillColor = boxFillColor;
    }

    public void setText(String text) {
        this.text = text;
    }
}
