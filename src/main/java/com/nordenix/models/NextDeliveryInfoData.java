/*
 * Carries the next-delivery notice as three strings that Gson reads from the content, link_content
 * and order_id keys, each with a plain getter and setter.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class NextDeliveryInfoData {
    @SerializedName("content")
    private String content;
    @SerializedName("link_content")
    private String linkContent;
    /**
     * The order id is held as a string, so no numeric conversion happens here.
     */
    @SerializedName("order_id")
    private String orderId;

    public String getContent() {
        return content;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
