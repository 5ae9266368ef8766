/*
 * Room entity for the cart_status table, holding one cart's id, a deleted flag, a sync marker, its
 * fees, its product total and a map of display labels. The text getters look up labels by key and
 * fall back to fixed default texts when a label is absent. updateDataFromCart refreshes the id,
 * fees and labels from a CartData.
 */
package com.nordenix.db.tables;

import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.nordenix.models.CartData;
import com.nordenix.models.ProductData;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

@Entity(tableName = "cart_status")
public class CartStatus {
    /**
     * Keys into the labels map, one for each display text that has a fallback.
     */
    private static final String KEY_CART_BUTTON = "cart_button_title";
    private static final String KEY_FREE_DELIVERY_FEE = "free_delivery_fee_title";

    private static final String KEY_WITHOUT_DELIVERY_FEE = "without_delivery_fee_title";
    private static final String KEY_WITH_DELIVERY_FREE = "with_delivery_fee_title";

    /**
     * The primary key: the DAO's INSERT OR REPLACE replaces by this value, and its UPDATE matches
     * rows by it.
     */
    @PrimaryKey
    @NonNull
    private String cartId;
    private boolean isDeleted;
    private String lastClientSynced;
    private double deliveryFee;
    private double freeShippingThreshold;
    private double totalProductPrice;
    private Map<String, String> labels;

    public CartStatus() {}

    @NonNull
    public String getCartButton() {
        String buttonText = getLabel(KEY_CART_BUTTON);
        // The isEmpty test covers a null map, a missing key and a label stored as an empty string;
        // all three give the fallback.
        return buttonText.isEmpty() ? "Pesan" : buttonText;
    }

    @NonNull
    public String getCartId() {
        return cartId;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    /**
     * Formats deliveryFee with ProductData.formatPrice, passing false as its flag, and returns
     * styled text.
     */
    public Spanned getFormattedDeiveryFee() {
        return ProductData.formatPrice(getDeliveryFee(), false);
    }

    public Spanned getFormattedTotalPrice() {
        return ProductData.formatPrice(getTotalProductPrice(), false);
    }

    @NonNull
    public String getFreeDeliveryFee() {
        String freeDeliveryFee = getLabel(KEY_FREE_DELIVERY_FEE);
        return freeDeliveryFee.isEmpty() ? "Belanjaan saya" : freeDeliveryFee;
    }

    public double getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    public String getLabel(String key) {
        // Returns an empty string, not null, when the map is null or lacks the key, so callers can
        // test isEmpty.
        return labels != null && labels.containsKey(key) ? labels.get(key) : "";
    }

    public Map<String, String> getLabels() {
        return labels;
    }

    public String getLastClientSynced() {
        return lastClientSynced;
    }

    public double getTotalProductPrice() {
        return totalProductPrice;
    }

    public String getWithDeliveryFee() {
        String withDeliveryFee = getLabel(KEY_WITH_DELIVERY_FREE);
        // The fallback text contains one %s placeholder, so a caller that formats it must supply
        // one argument.
        return withDeliveryFee.isEmpty() ? "(termasuk ongkir Rp %s)" : withDeliveryFee;
    }

    public String getWithoutDeliveryFee() {
        String withoutDeliveryFee = getLabel(KEY_WITHOUT_DELIVERY_FEE);
        return withoutDeliveryFee.isEmpty() ? "gratis ongkir" : withoutDeliveryFee;
    }

    public boolean isDeleted() {
        return isDeleted;
    }
    public void setCartId(@NonNull String cartId) {
        this.cartId = cartId;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setFreeShippingThreshold(double freeShippingThreshold) {
        this.freeShippingThreshold = freeShippingThreshold;
    }
    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }
    public void setLastClientSynced(String lastClientSynced) {
        this.lastClientSynced = lastClientSynced;
    }
    public void setTotalProductPrice(double totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }
    @NotNull
    @Override
    public String toString() {
        return "CartStatus{" +
                "cartId='" + cartId + '\'' +
                ", isDeleted=" + isDeleted +
                ", lastClientSynced='" + lastClientSynced + '\'' +
                ", deliveryFee=" + deliveryFee +
                ", freeShippingThreshold=" + freeShippingThreshold +
                ", totalProductPrice=" + totalProductPrice +
                ", labels=" + labels +
                '}';
    }
    /**
     * Copies only the id, delivery fee, free-shipping threshold and labels. isDeleted,
     * lastClientSynced and totalProductPrice keep their earlier values.
     */
    public void updateDataFromCart(CartData cart) {
        setCartId(cart.getId());
        setDeliveryFee(cart.getShippingInfo().getDeliveryFee());
        setFreeShippingThreshold(cart.getShippingInfo().getFreeShippingThreshold());
        setLabels(cart.getLabels());
    }
}
