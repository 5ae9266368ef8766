/*
 * One delivery group within a cart: its titles, status, receiving-time window, server total and
 * the cart lines delivered together. CartData.getCalculatedTotal iterates getCartLines, and
 * getFormattedCartLines turns the same lines into title and price pairs for display.
 */
package com.nordenix.models;

import android.text.Spanned;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartDeliveryData {
    @SerializedName("title")
    private String title;

    @SerializedName("total_title")
    private String totalTitle;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("collapsible_title")
    private String collapsibleTitle;

    @SerializedName("delivery_status")
    private DeliveryStatusInfoData deliveryStatus;

    @SerializedName("cart_lines")
    private List<CartLineData> cartLines;

    @SerializedName("window_receiving_time")
    private WindowReceivingTimeData wrtData;

    @SerializedName("total_price")
    private float totalPrice;

    @SerializedName("order_delivery_group_id")
    private String orderDeliveryGroupId;

    /**
     * Carries no SerializedName, unlike the other fields; callers store the group's position
     * through setIndex.
     */
    private int index;

    public List<CartLineData> getCartLines() {
        return cartLines;
    }

    public String getCollapsibleTitle() {
        return collapsibleTitle;
    }

    public DeliveryStatusInfoData getDeliveryStatus() {
        return deliveryStatus;
    }

    /**
     * Builds one pair per cart line, in list order, from the line's item title and its formatted
     * server cumulative price. An empty list gives an empty result, and a null list throws
     * NullPointerException.
     */
    public List<Pair<String, Spanned>> getFormattedCartLines() {
        List<Pair<String,Spanned>> pairs = new ArrayList<>();
        for (CartLineData cartLineData : getCartLines()) {
            pairs.add(Pair.create(cartLineData.getTitle(),cartLineData.getFormattedCumulativePrice()));
        }
        return pairs;
    }

    /**
     * Lists only title, subtitle and cartLines; totals, status, window and ids are left out.
     */
    @Override
    public String toString() {
        return "CartDeliveryData{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", cartLines=" + cartLines +
                '}';
    }

    public int getIndex() {
        return index;
    }


    public WindowReceivingTimeData getWrtData() {
        return wrtData;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalTitle() {
        return totalTitle;
    }

    public void setTotalTitle(String totalTitle) {
        this.totalTitle = totalTitle;
    }


    public String getSubtitle() {
        return subtitle;
    }


    /**
     * Server-sent total for this group, separate from any client-side sum.
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderDeliveryGroupId() {
        return orderDeliveryGroupId;
    }

    public void setOrderDeliveryGroupId(String orderDeliveryGroupId) {
        this.orderDeliveryGroupId = orderDeliveryGroupId;
    }

    public void setDeliveryStatus(DeliveryStatusInfoData deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setIndex(int index) {
        this.index = index;
    }


}
