/*
 * Room entity for the global_cart table, one row per cart line keyed by cartLineId. Each row holds
 * a product id, quantity, store, price, flags for sync state, active, limited and available, and a
 * ProductData stored through ProductConverter. Items come either from the no-argument constructor
 * plus setters or from the nested Builder. The Builder collects values and hands itself to a
 * private constructor that copies them in.
 */
package com.nordenix.db.tables;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.nordenix.db.utils.ProductConverter;
import com.nordenix.models.ProductData;

import java.io.Serializable;
import java.text.SimpleDateFormat;

@Entity(tableName = "global_cart")
public class GlobalCartItem implements Serializable {

    /**
     * Primary key; two items with the same cartLineId are the same row.
     */
    @PrimaryKey
    @NonNull
    private String cartLineId;
    @ColumnInfo
    private String productId;
    @ColumnInfo
    private int quantity;
    @ColumnInfo
    private String lastClientSync;
    @ColumnInfo
    private String storeId;
    /**
     * The true default applies only to objects made with the no-argument constructor; the builder
     * path sets this field explicitly.
     */
    @ColumnInfo
    private boolean isSynced = true;
    @ColumnInfo
    private boolean isActive;
    @ColumnInfo
    private boolean isLimited;
    /**
     * ProductConverter turns the whole ProductData into one column value and back, so the product
     * is stored inside the global_cart row.
     */
    @TypeConverters(ProductConverter.class)
    @ColumnInfo
    private ProductData product;
    @ColumnInfo
    private double price;
    @ColumnInfo
    private boolean isAvailable;

    /**
     * Leaves isSynced true and every other field at its Java default: null, 0 or false.
     */
    public GlobalCartItem(){

    }

    /**
     * Copies the builder's values through the public setters. The builder's isSynced is false
     * unless set, so it overrides the field's true default; an item built without isSynced(true)
     * comes out unsynced.
     */
    private GlobalCartItem(@NonNull Builder builder) {
        setCartLineId(builder.cartLineId);
        setProductId(builder.productId);
        setQuantity(builder.quantity);
        setLastClientSync(builder.lastClientSync);
        setStoreId(builder.storeId);
        setSynced(builder.isSynced);
        setActive(builder.isActive);
        setLimited(builder.isLimited);
        setProduct(builder.product);
        setPrice(builder.price);
        setAvailable(builder.isAvailable);
    }

    public String getCartLineId() {
        return cartLineId;
    }

    public String getLastClientSync() {
        return lastClientSync;
    }

    public double getPrice() {
        return price;
    }

    public ProductData getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCartLineId(@NonNull String cartLineId) {
        this.cartLineId = cartLineId;
    }

    public void setLastClientSync(String lastClientSync) {
        this.lastClientSync = lastClientSync;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProduct(ProductData product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists some fields only; isLimited, price and isAvailable are left out of the text.
        return "GlobalCartItem{" +
                "cartLineId='" + cartLineId + '\'' +
                ", productId='" + productId + '\'' +
                ", quantity=" + quantity +
                ", lastClientSync='" + lastClientSync + '\'' +
                ", storeId='" + storeId + '\'' +
                ", isSynced=" + isSynced +
                ", isActive=" + isActive +
                ", product=" + product +
                '}';
    }

    /**
     * A fluent builder whose fields start at Java defaults; each setter-style method stores one
     * value and returns this for chaining.
     */
    public static final class Builder {
        private String cartLineId;
        private String productId;
        private int quantity;
        private String lastClientSync;
        private String storeId;
        /**
         * Unlike the entity field, this starts false.
         */
        private boolean isSynced;

        private SimpleDateFormat dateFormat;
        private boolean isActive;
        private boolean isLimited;
        private ProductData product;
        private double price;
        private boolean isAvailable;

        public Builder() {
        }

        @NonNull
        public GlobalCartItem build() {
            // Each call creates a new item from the current values, so one builder can produce
            // several items, and later builds reflect any values changed in between.
            return new GlobalCartItem(this);
        }

        @NonNull
        public Builder cartLineId(String val) {
            cartLineId = val;
            return this;
        }

        @NonNull
        public Builder dateFormat(@NonNull SimpleDateFormat val) {
            dateFormat = val;
            return this;
        }

        @NonNull
        public Builder isActive(boolean val) {
            isActive = val;
            return this;
        }

        @NonNull
        public Builder isAvailable(boolean val) {
            isAvailable = val;
            return this;
        }

        @NonNull
        public Builder isLimited(boolean val) {
            isLimited = val;
            return this;
        }

        @NonNull
        public Builder isSynced(boolean val) {
            isSynced = val;
            return this;
        }

        @NonNull
        public Builder lastClientSync(String val) {
            lastClientSync = val;
            return this;
        }

        @NonNull
        public Builder price(double val) {
            price = val;
            return this;
        }

        @NonNull
        public Builder product(ProductData val) {
            product = val;
            return this;
        }

        @NonNull
        public Builder productId(String val) {
            productId = val;
            return this;
        }

        @NonNull
        public Builder quantity(int val) {
            quantity = val;
            return this;
        }

        @NonNull
        public Builder storeId(String val) {
            storeId = val;
            return this;
        }
    }
}
