package com.nordenix.models;

import com.google.gson.t.c;

/**
 * Next delivery banner; content is the text, linkContent the tappable part, and orderId the order
 * it points to.
 */
public class NextDeliveryInfoData {
    @c("content")
    private String content;
    @c("link_content")
    private String linkContent;
    @c("order_id")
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
