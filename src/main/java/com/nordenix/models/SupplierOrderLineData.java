package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.t.c;

import java.util.List;

/**
 * One supplier's share of an order. The total shown depends on the supplier type.
 */
public class SupplierOrderLineData {
  @c("order_lines") private List<OrderLineData> orderLines;
  @c("supplier") private SupplierData supplier;
  @c("recipient_name") private String recipientName;
  @c("is_delivered") private boolean isDelivered;
  @c("subtotal") private float subTotal;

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
