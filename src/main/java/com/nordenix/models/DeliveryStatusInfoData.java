package com.nordenix.models;

import com.google.gson.t.c;

/**
 * Holds the two nested parts; either may be null when its key is absent from the JSON.
 */
public class DeliveryStatusInfoData {
    @c("status")
    private DeliveryStatusData status;
    @c("status_description")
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
