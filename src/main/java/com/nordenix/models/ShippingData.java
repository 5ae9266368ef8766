/*
 * Holds a shipping option's fees, free-shipping threshold, delivery time, segment and upcoming
 * delivery dates, as filled by Gson from JSON. The fee helpers compare an order total with
 * freeShippingThreshold. getCalculatedDeliveryFee waives the delivery fee at or above it,
 * getFormattedDeliveryFee passes that result to one of two ProductData price formatters, and
 * hasDeliveryFee answers the matching below-threshold test. getFormattedNextDeliverySchedule
 * reformats the schedule strings through DateTimeUtils.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.nordenix.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShippingData {
    @SerializedName("id")
    private String id;

    @SerializedName("delivery_fee")
    private float deliveryFee;

    @SerializedName("service_fee")
    private float serviceFee;

    @SerializedName("free_shipping_threshold")
    private float freeShippingThreshold;

    @SerializedName("has_minimum_purchase")
    private boolean hasMinimumPurchase;

    @SerializedName("delivery_time")
    private int deliveryTime;

    @SerializedName("segment")
    private String segment;

    @SerializedName("segment_name")
    private String segmentName;

    @SerializedName("next_delivery_schedule")
    private List<String> nextDeliverySchedule;

    public ShippingData() {
    }

    /**
     * The threshold is inclusive. With a threshold of 100000 and a delivery fee of 15000, a total
     * of 100000 returns 0 and a total of 99999 returns 15000. A threshold of 0 waives the fee for
     * every non-negative total.
     */
    public float getCalculatedDeliveryFee(double totalPrice) {
        if (totalPrice >= getFreeShippingThreshold()) {
            return 0;
        }

        return getDeliveryFee();
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * The float total widens to double for the threshold check. isLayanan only chooses between
     * formatPriceInRb and formatPrice; it never changes the amount.
     */
    public Spanned getFormattedDeliveryFee(float totalPrice, boolean isLayanan) {
        if (isLayanan) {
            return ProductData.formatPriceInRb(getCalculatedDeliveryFee(totalPrice));
        }

        return ProductData.formatPrice(getCalculatedDeliveryFee(totalPrice));
    }

    /**
     * Each entry is passed with the two patterns to DateTimeUtils.formatDate, and list order is
     * kept. The list must be non-null because size() is called on it directly, and an empty list
     * gives an empty result.
     */
    public List<String> getFormattedNextDeliverySchedule() {
        List<String> schedules = new ArrayList<>();

        for (int i = 0; i < getNextDeliverySchedule().size(); i++) {
            schedules.add(
                DateTimeUtils.formatDate(
                    getNextDeliverySchedule().get(i),
                    "EEEE, yyyy-MM-dd",
                    "EEEE, dd MMM yyyy"
                )
            );
        }

        return schedules;
    }

    public float getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    public boolean getHasMinimumPurchase() {
        return hasMinimumPurchase;
    }

    public String getId() {
        return id;
    }

    public List<String> getNextDeliverySchedule() {
        return nextDeliverySchedule;
    }

    public String getSegment() {
        return segment;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    /**
     * True exactly when getCalculatedDeliveryFee would charge the delivery fee for the same total,
     * since this is the strict below-threshold side of the same comparison.
     */
    public boolean hasDeliveryFee(float price) {
        return price < getFreeShippingThreshold();
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setFreeShippingThreshold(float freeShippingThreshold) {
        this.freeShippingThreshold = freeShippingThreshold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextDeliverySchedule(List<String> nextDeliverySchedule) {
        this.nextDeliverySchedule = nextDeliverySchedule;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }

    @Override
    public String toString() {
        // Only id, deliveryFee, freeShippingThreshold and deliveryTime appear in this text. Fees,
        // segments and the schedule list are left out.
        return "ShippingData{" +
                "id='" + id + '\'' +
                ", deliveryFee=" + deliveryFee +
                ", freeShippingThreshold=" + freeShippingThreshold +
                ", deliveryTime=" + deliveryTime +
                '}';
    }
}
