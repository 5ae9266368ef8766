package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One supplier's share of an order. The total shown depends on the supplier type.
 */
public class SupplierOrderLineData {
  @SerializedName("order_lines") private List<OrderLineData> orderLines;
  @SerializedName("supplier") private SupplierData supplier;
  @SerializedName("recipient_name") private String recipientName;
  @SerializedName("is_delivered") private boolean isDelivered;
  @SerializedName("subtotal") private float subTotal;

  /**
   * Only nordenix and stoqopartner suppliers add a delivery fee computed from the subtotal. For
   * example, a subtotal of 100 with a fee of 10 formats 110. Other suppliers show only the
   * subtotal. A null supplier, type or shipping throws.
   */
  public Spanned getFormattedTotalPrice() {
    return getSupplier().isNordenixAffiliated()
        ? ProductData.formatPrice(
        getSubTotal() + getSupplier().getShipping().getCalculatedDeliveryFee(getSubTotal()))
        : ProductData.formatPrice(getSubTotal());
  }

  public List<OrderLineData> getOrderLines() {
    return orderLines;
  }

  public String getRecipientName() {
    return recipientName;
  }

  public float getSubTotal() {
    return subTotal;
  }

  public SupplierData getSupplier() {
    return supplier;
  }

  public boolean isDelivered() {
    return isDelivered;
  }

  public void setDelivered(boolean delivered) {
    isDelivered = delivered;
  }

  public void setOrderLines(List<OrderLineData> orderLines) {
    this.orderLines = orderLines;
  }

  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  public void setSubTotal(float subTotal) {
    this.subTotal = subTotal;
  }

  public void setSupplier(SupplierData supplier) {
    this.supplier = supplier;
  }
}
