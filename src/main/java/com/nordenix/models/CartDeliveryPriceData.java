/*
 * Price summary for a cart: a grand total and a per-supplier price breakdown. Gson binds it from
 * JSON, and CartDeliveryPriceData$$Parcelable carries it through a Parcel using these setters.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartDeliveryPriceData {
    @SerializedName("grand_total")
    private PriceData grandTotal;

    @SerializedName("price_breakdown")
    private List<SupplierOrderPriceData> priceBreakdown = null;

    public PriceData getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(PriceData grandTotal) {
        this.grandTotal = grandTotal;
    }

    public List<SupplierOrderPriceData> getPriceBreakdown() {
        return priceBreakdown;
    }

    public void setPriceBreakdown(List<SupplierOrderPriceData> priceBreakdown) {
        this.priceBreakdown = priceBreakdown;
    }


}
