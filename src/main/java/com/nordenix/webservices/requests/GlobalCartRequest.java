/*
 * Builds a cart request by chaining the with* setters, each of which stores a value on this object
 * and returns it, and then calling one action method, which hands the request to the cart client
 * from WebClient and returns that client's Observable. Adding products, updating the cart,
 * change-order delivery details and placing an order pass this object, so they carry whatever
 * state was set. Voucher calls and plain delivery details use only their arguments.
 * withGlobalCartItems turns locally stored cart items into CartLine entries.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.SerializedName;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.models.CartData;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.OrderData;
import com.nordenix.models.WRTOptionData;
import com.nordenix.webservices.WebClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalCartRequest {
    /**
     * The SerializedName keys are the JSON names Gson uses for these fields; needsRating starts
     * true and no method here changes it.
     */
    @SerializedName("is_disable_voucher") private boolean isDisableVoucher;
    @SerializedName("cart_lines") private ArrayList<CartLine> cartLines;
    @SerializedName("id") private String id;
    @SerializedName("cart") private String cartId;
    @SerializedName("order_id") private String orderId;
    @SerializedName("delivery_address") private DeliveryAddressData deliveryAddressData;
    @SerializedName("needs_rating") private boolean needsRating = true;
    @SerializedName("receiving_time") private WRTOptionData receivingTime;
    @SerializedName("delivery_date") private String deliveryDate;
    @SerializedName("last_client_updated_at") private String lastClientUpdatedAt;

    public Observable<CartData> addAdditionalProductsInCart(String accessToken, String storeId){
        // Passes this whole object, so any field set before the call travels with it; fields left
        // unset stay null or at their defaults.
        return WebClient.getCartClient().addAdditionalProductsInCart(accessToken, storeId, this);
    }

    public Observable<CartData> updateCart(String accessToken, String storeId){
        return WebClient.getCartClient().updateCart(accessToken, storeId, this);
    }

    public Observable<CartData> addVoucher(String accessToken, HashMap<String, String> extraHeaders, String storeId, String cartId, String voucherCode){
        // Ignores the fields of this object: the cart id comes from the argument, and the code is
        // wrapped in a VoucherCode so it serializes as an object with a single voucher_code key.
        return WebClient.getCartClient().addVoucher(accessToken, extraHeaders, storeId, cartId, new VoucherCode(voucherCode));
    }

    public Observable<CartData> removeVoucher(String accessToken, HashMap<String, String> extraHeaders, String storeId, String cartId){
        return WebClient.getCartClient().removeVoucher(accessToken, extraHeaders, storeId, cartId);
    }

    public Observable<CartData> getCartDeliveryDetails(String accessToken, HashMap<String, String> extraHeaders, String storeId){
        return WebClient.getCartClient().getCartDeliveryDetails(accessToken, extraHeaders, storeId);
    }

    public Observable<CartData> getChangeOrderDeliveryDetails(String accessToken, HashMap<String, String> extraHeaders, String storeId){
        return WebClient.getCartClient().getChangeOrderDeliveryDetails(accessToken, extraHeaders, storeId, this);
    }

    public Observable<OrderData> placeOrder(String accessToken, HashMap<String, String> extraHeaders, String storeId){
        return WebClient.getCartClient().placeOrder(accessToken, extraHeaders, storeId, this);
    }

    public Observable<OrderData> changeOrder(String accessToken, HashMap<String, String> extraHeaders, String storeId){
        // Sends only orderId, so withOrderId must be called first; otherwise a null id is passed.
        return WebClient.getCartClient().changeOrder(accessToken, extraHeaders, storeId, orderId);
    }

    public GlobalCartRequest withDisabledVoucher(boolean isDisableVoucher) {
        this.isDisableVoucher = isDisableVoucher;
        return this;
    }

    public GlobalCartRequest withCartLines(ArrayList<CartLine> cartLines){
        // Stores the caller's list reference; a later withGlobalCartItems call overwrites it, so
        // the last of the two calls wins.
        this.cartLines = cartLines;
        return this;
    }

    public GlobalCartRequest withCartId(String cartId) {
        // Both id and cart get the same value, so the cart id appears under both JSON keys.
        this.cartId = cartId;
        this.id = cartId;
        return this;
    }

    public GlobalCartRequest withDeliveryAddress(DeliveryAddressData addressData){
        // Copies only the id, default flag, latitude and longitude into a new DeliveryAddressData,
        // so other fields of the given address are left out of the request; a null address throws
        // NullPointerException.
        this.deliveryAddressData = new DeliveryAddressData(addressData.getId(), addressData.isDefault(), addressData.getLatitude(), addressData.getLongitude());
        return this;
    }

    public GlobalCartRequest withDeliveryDate(String date){
        this.deliveryDate = date;
        return this;
    }

    public GlobalCartRequest withReceivingTime(WRTOptionData receivingTime){
        this.receivingTime = receivingTime;
        return this;
    }

    public GlobalCartRequest withLastClientUpdatedTime(String lastClientUpdatedTime){
        this.lastClientUpdatedAt = lastClientUpdatedTime;
        return this;
    }

    public GlobalCartRequest withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public GlobalCartRequest withGlobalCartItems(ArrayList<GlobalCartItem> items) {
        // Starts from a new list each time, discarding lines set earlier; an empty items list
        // yields an empty, non-null cartLines, and a null list throws when iterated.
        this.cartLines = new ArrayList<>();

        for (GlobalCartItem globalCartItem : items) {
            // Only items not yet synced become lines; for example, three items of which two are
            // synced produce a single CartLine.
            if (!globalCartItem.isSynced()) {
                cartLines.add(new CartLine.Builder().lastClientUpdatedAt(globalCartItem.getLastClientSync())
                        .product(globalCartItem.getProductId())
                        .store(globalCartItem.getStoreId())
                        .quantity(globalCartItem.getQuantity())
                        .isLimited(globalCartItem.isLimited())
                        .build());
            }
        }
        return this;
    }

    /**
     * Wraps the code so the voucher body has the form {"voucher_code": code}.
     */
    public static class VoucherCode {
        @SerializedName("voucher_code") private final String voucherCode;

        VoucherCode(String voucherCode){
            this.voucherCode = voucherCode;
        }
    }

    public static class CartLine {

        /**
         * Fields are final and set once from the builder; quantity stays 0 and isLimited false
         * when those builder setters are not called.
         */
        @SerializedName("is_limited") private final boolean isLimited;
        @SerializedName("last_client_updated_at") private final String lastClientUpdatedAt;
        @SerializedName("product") private final HashMap<String, String> product;
        @SerializedName("quantity") private final int quantity;

        private CartLine(Builder builder) {
            lastClientUpdatedAt = builder.lastClientUpdatedAt;
            product = builder.product;
            quantity = builder.quantity;
            isLimited = builder.isLimited;
        }

        public static final class Builder {
            private String lastClientUpdatedAt;
            private HashMap<String, String> product;
            private int quantity;
            private String store;
            private boolean isLimited;

            public Builder() {
            }

            public CartLine build() {
                return new CartLine(this);
            }

            public Builder lastClientUpdatedAt(String val) {
                lastClientUpdatedAt = val;
                return this;
            }

            /**
             * Wraps the id in a one-entry map, so the line serializes its product as {"id": val};
             * each call replaces the previous map.
             */
            public Builder product(String val) {
                product = new HashMap<>();
                product.put("id", val);
                return this;
            }

            public Builder quantity(int val) {
                quantity = val;
                return this;
            }

            public Builder store(String val) {
                store = val;
                return this;
            }

            public Builder isLimited(boolean val) {
                isLimited = val;
                return this;
            }
        }
    }
}
