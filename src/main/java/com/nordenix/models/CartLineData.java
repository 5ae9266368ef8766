/*
 * One cart line as sent by the server: unit price, server cumulative price, quantity, flags, ids
 * and the product it refers to. getTotalPrice recomputes a price from the unit price and quantity,
 * while getFormattedCumulativePrice shows the server value. getCartLineDescription builds display
 * text from the product's title and unit data.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class CartLineData {
    /**
     * Taken from the server as is; nothing in this class recomputes it from priceUnit and
     * quantity.
     */
    @SerializedName("cumulative_price")
    private double cumulativePrice;

    @SerializedName("price_unit")
    private float priceUnit;

    @SerializedName("product")
    private ProductData product;

    @SerializedName("is_limited")
    private boolean isLimited;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("cart")
    private String cartId;

    @SerializedName("store")
    private String sotreId;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("price_components")
    private List<PriceComponentData> priceComponentsList = null;

    @SerializedName("id")
    private String id;

    @SerializedName("last_client_updated_at")
    private String lastClientUpdatedAt;

    @SerializedName("item_title")
    private String title;

    public CartLineData() {
    }

    public String getTitle() {
        return title;
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getCumulativePrice() {
        return cumulativePrice;
    }

    /**
     * Formats the server cumulative price, not getTotalPrice, through ProductData.formatPrice with
     * false as its second argument.
     */
    public Spanned getFormattedCumulativePrice() {
        return ProductData.formatPrice(getCumulativePrice(),false);
    }

    /**
     * Unit price times quantity, or the unit price alone when quantity is 0 or less. Example: 2500
     * with quantity 4 gives 10000; with quantity 0 it gives 2500. The multiply is done in float
     * before widening to double.
     */
    public double getTotalPrice() {
        if (quantity > 0) {
            return getPriceUnit() * quantity;
        } else {
            return getPriceUnit();
        }
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }


    public void setProduct(ProductData product) {
        this.product = product;
    }

    public float getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(float priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastClientUpdatedAt() {
        return lastClientUpdatedAt;
    }

    public void setLastClientUpdatedAt(String lastClientUpdatedAt) {
        this.lastClientUpdatedAt = lastClientUpdatedAt;
    }

    public List<PriceComponentData> getPriceComponentsList() {
        return priceComponentsList;
    }

    public void setPriceComponentsList(List<PriceComponentData> priceComponentsList) {
        this.priceComponentsList = priceComponentsList;
    }

    public ProductData getProduct() {
        return product;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getSotreId() {
        return sotreId;
    }

    public void setSotreId(String sotreId) {
        this.sotreId = sotreId;
    }

    /**
     * Uses InvoiceData.formatDetailInvoicePrice, a different formatter from the one used for the
     * cumulative price.
     */
    public String getFormattedPriceUnit() {
        return InvoiceData.formatDetailInvoicePrice(getPriceUnit());
    }

    public String getCartLineDescription() {
        //Aqua Botol 600ml, 1 Dus(24 Botol)
        String description;
        // The long form needs both a non-null unit and a non-zero unit metric; otherwise only the
        // product title is returned. The format uses the device's default locale, and product must
        // be non-null.
        if (product.getUnit() != null && product.getUnitMetric() != 0) {
            description = String.format(Locale.getDefault(), "%s, 1 %s(%s%s)", getProduct().getTitle(), getProduct().getUnit(), ProductData.formatNumber(product.getUnitMetric()), getProduct().getMetricName());

        } else {
            description = getProduct().getTitle();
        }

        return description;
    }
}
