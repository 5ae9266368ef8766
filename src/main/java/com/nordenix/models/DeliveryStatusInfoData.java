/*
 * Pairs a DeliveryStatusData with a DeliveryStatusDescriptionData under the JSON keys status and
 * status_description, so Gson can build both nested objects from one response. Either one stays
 * null when its key is absent.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryStatusInfoData {
    @SerializedName("status")
    private DeliveryStatusData status;
    @SerializedName("status_description")
    private DeliveryStatusDescriptionData statusDescription;

    public DeliveryStatusData getStatus() {
        return status;
    }

    public DeliveryStatusDescriptionData getStatusDescription() {
        return statusDescription;
    }

    public void setStatus(DeliveryStatusData status) {
        this.status = status;
    }

    public void setStatusDescription(DeliveryStatusDescriptionData statusDescription) {
        this.statusDescription = statusDescription;
    }
}
