/*
 * A complaint record parsed by Gson from the keys named on its fields. Its getters and setters
 * pass values through unchanged, and the parcel wrapper uses them to copy each field.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplaintData {

    @SerializedName("incident_types")
    private List<ComplaintOptionData> complaintOptions = null;

    @SerializedName("customer")
    private String customer;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    /**
     * Boxed so it can hold null as well as true or false. The parcel wrapper preserves all three
     * states.
     */
    @SerializedName("is_resolved")
    private Boolean isResolved;

    private OrderLineData orderLineData;

    @SerializedName("order_line")
    private String orderLineId;

    public ComplaintData () {
    }

    public List<ComplaintOptionData> getComplaintOptions () {
        return complaintOptions;
    }

    public String getCustomer () {
        return customer;
    }

    public String getDescription () {
        return description;
    }

    public String getId () {
        return id;
    }

    public OrderLineData getOrderLineData () {
        return orderLineData;
    }

    public String getOrderLineId () {
        return orderLineId;
    }

    public Boolean getResolved () {
        return isResolved;
    }

    public void setComplaintOptions (List<ComplaintOptionData> complaintOptions) {
        this.complaintOptions = complaintOptions;
    }

    public void setCustomer (String customer) {
        this.customer = customer;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setOrderLineData (OrderLineData orderLineData) {
        this.orderLineData = orderLineData;
    }

    public void setOrderLineId (String orderLineId) {
        this.orderLineId = orderLineId;
    }

    public void setResolved (Boolean resolved) {
        isResolved = resolved;
    }

}
