/*
 * Holds one line of an order as mapped from JSON: its cart line, who delivered it, its id and two
 * flags, delivered and can-report-incident. Each field has a getter and a setter, and the parcel
 * code uses these to copy the line out and back.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class OrderLineData {

    @SerializedName("cart_line")
    private CartLineData cartLine;

    @SerializedName("delivered_by")
    private String deliveredBy;

    @SerializedName("id")
    private String id;

    @SerializedName("can_report_incident")
    private boolean canReportIncident;

    @SerializedName("is_delivered")
    private boolean isDelivered;

    public CartLineData getCartLine() {
        return cartLine;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public String getId() {
        return id;
    }

    public boolean isCanReportIncident() {
        return canReportIncident;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public void setCanReportIncident(boolean canReportIncident) {
        this.canReportIncident = canReportIncident;
    }

    public void setCartLine(CartLineData cartLine) {
        this.cartLine = cartLine;
    }

    /**
     * The setter drops the "is" prefix that the field and getter keep. OrderLineData$$Parcelable
     * calls it under this exact name.
     */
    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public void setId(String id) {
        this.id = id;
    }
}
