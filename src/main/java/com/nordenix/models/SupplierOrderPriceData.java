/*
 * Carries an order's total price, a delivery title and per-item prices mapped from JSON. items
 * stays null until it is set or deserialized, and SupplierOrderPriceData$$Parcelable writes that
 * null as a count of -1.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierOrderPriceData {
  @SerializedName("total_price")
  private PriceData totalPrice;
  @SerializedName("delivery_title")
  private String deliveryTitle;
  @SerializedName("items")
  private List<PriceData> items = null;

  public String getDeliveryTitle() {
    return deliveryTitle;
  }

  public List<PriceData> getItems() {
    return items;
  }

  public PriceData getTotalPrice() {
    return totalPrice;
  }

  public void setDeliveryTitle(String deliveryTitle) {
    this.deliveryTitle = deliveryTitle;
  }

  public void setItems(List<PriceData> items) {
    this.items = items;
  }

  public void setTotalPrice(PriceData totalPrice) {
    this.totalPrice = totalPrice;
  }
}
