/*
 * Groups one supplier's cart lines with their subtotal, as Gson parses them from "supplier",
 * "subtotal" and "cart_lines", and formats the total including delivery.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierCartLineData {

    @SerializedName("supplier")
    private SupplierData supplier;

    @SerializedName("subtotal")
    private float subTotal;

    @SerializedName("cart_lines")
    private List<CartLineData> cartLines;

    public SupplierData getSupplier() {
        return supplier;
    }

    public List<CartLineData> getCartLines() {
        return cartLines;
    }

    public void setSupplier(SupplierData supplier) {
        this.supplier = supplier;
    }

    public void setCartLines(List<CartLineData> cartLines) {
        this.cartLines = cartLines;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
    }

    public Spanned getFormattedTotalPrice() {
        // The delivery fee comes from the supplier's shipping, computed on the same subtotal, and
        // is added before formatting. For example, a subtotal of 50000 with a fee of 10000 formats
        // 60000. The call throws NullPointerException when supplier is null.
        return ProductData.formatPrice(
                getSubTotal() + getSupplier().getShipping().getCalculatedDeliveryFee(getSubTotal()));
    }
}
