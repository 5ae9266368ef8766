/*
 * Carries four integer values from JSON, keyed canceled, active, returned and delivered, with a
 * getter and setter for each. OrderData holds one of these under order_line_metadata.
 */
package com.nordenix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderLineMetaData {

    /**
     * Expose matters only to a Gson instance built with excludeFieldsWithoutExposeAnnotation. All
     * four fields carry it, so such a parser still fills them.
     */
    @Expose
    @SerializedName("canceled")
    private int canceled;

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("returned")
    private int returned;

    @Expose
    @SerializedName("delivered")
    private int delivered;

    public int getCanceled() {
        return canceled;
    }

    public int getActive() {
        return active;
    }

    public int getReturned() {
        return returned;
    }

    public int getDelivered() {
        return delivered;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setReturned(int returned) {
        this.returned = returned;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

}
