/*
 * Holds a cart as read from JSON by Gson field names, and derives display values from it. Section
 * titles and totals labels are looked up by fixed keys in the server-sent labels map.
 * getCalculatedTotal walks productsData's deliveries and their cart lines to sum prices on the
 * client, preferring the product's own quantity and using its limited price when flagged.
 * availableProducts is read as a case-insensitive flag with three recognised values, and delivery
 * date options are reformatted for display through DateTimeUtils.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.nordenix.utils.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartData implements Serializable {
    /**
     * Keys into the labels map; each title getter returns labels.get(key), which is null when the
     * server left that key out.
     */
    private static final String LABEL_PRODUCT_LIST_TITLE = "product_list_title";
    private static final String LABEL_PRICE_TITLE = "price_title";
    private static final String LABEL_DELIVERY_ADDRESS_TITLE = "delivery_address_title";
    private static final String LABEL_DELIVERY_DATE_TITLE = "delivery_date_options_title";
    private static final String LABEL_PROMO_CODE_TITLE = "promo_code_title";
    private static final String LABEL_PRICE_DETAIL_TITLE = "price_detail_title";
    private static final String LABEL_DELIVERY_FEE = "delivery_fee_title";
    private static final String LABEL_GRAND_TOTAL = "grand_total_title";

    private static final String LABEL_PRODUCT_TOTAL_PRICE = "total_product_price_title";
    /**
     * Recognised values of availableProducts, compared case-insensitively by the three
     * is...ProductsAvailable methods.
     */
    private static final String AVAILABLE_PRODUCTS_ALL = "all";
    private static final String AVAILABLE_PRODUCTS_PARTIAL = "partial";
    private static final String AVAILABLE_PRODUCTS_NONE = "none";


    @SerializedName("loyalty_point")
    private LoyaltyPointData loyaltyPoint;

    @SerializedName("product_list")
    private CartProductsData productsData;

    @SerializedName("labels")
    private HashMap<String, String> labels;

    @SerializedName("balance")
    private float balance;

    @SerializedName("price_changes_info")
    private PriceChangeInfoData priceChangeInfo;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("delivery_address")
    private DeliveryAddressData deliveryAddress;

    @SerializedName("id")
    private String id;

    @SerializedName("last_client_updated_at")
    private String lastClientUpdatedAt;

    @SerializedName("shipping_info")
    private ShippingData shippingInfo;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("price_detail")
    private CartDeliveryPriceData priceDetail;

    @SerializedName("store")
    private String sotreId;

    @SerializedName("total_price")
    private float totalPrice;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * When the key is absent, this initializer keeps "none", so isNoneProductsAvailable is true. A
     * value matching none of the three constants makes all three checks false.
     */
    @SerializedName("available_products")
    private String availableProducts = AVAILABLE_PRODUCTS_NONE;

    @SerializedName("note")
    private SliderData slider;

    /**
     * Starts as an empty list, so getVouchers gives an empty list rather than null when the JSON
     * has no voucher_discounts key, unless setVouchers replaces it.
     */
    @SerializedName("voucher_discounts")
    private List<VoucherData> vouchers = new ArrayList<>();

    @SerializedName("delivery_date_options")
    private List<String> deliveryOptions;

    @SerializedName("is_delivery_date_editable")
    private boolean isDeliveryDateEditable = false;


    //Constructor

    public CartData() {

    }

    //Utility Method

    // Uses the product's own quantity when it is set, otherwise the cart line's quantity
    private int getCorrectQuantity(CartLineData cartLineData) {
        // Example: product quantity 0 and line quantity 3 give 3. A negative product quantity also
        // falls back to the line's quantity.
        return cartLineData.getProduct().getQuantity() > 0 ? cartLineData.getProduct().getQuantity() : cartLineData.getQuantity();
    }

    /**
     * Product price times the chosen quantity. There is no zero guard here, unlike the limited
     * variant, so a chosen quantity of 0 yields 0.
     */
    private double getCumulativePrirce(CartLineData cartLineData) {
        return cartLineData.getProduct().getPrice() * getCorrectQuantity(cartLineData);
    }

    /**
     * Limited price times the chosen quantity, or the bare limited price when that quantity is 0
     * or less. Example: limited price 5000 with quantity 3 gives 15000; with quantity 0 it gives
     * 5000.
     */
    public double getCumulativeLimitedPrice(CartLineData cartLineData) {
        if (getCorrectQuantity(cartLineData) > 0) {
            return cartLineData.getProduct().getLimitedPrice() * getCorrectQuantity(cartLineData);
        } else {
            return cartLineData.getProduct().getLimitedPrice();
        }
    }

    /**
     * Recomputes the products total from the cart lines instead of reading the server's
     * totalPrice. Lines whose product is not available add nothing; limited products use
     * getCumulativeLimitedPrice, others getCumulativePrirce. productsData, its deliveries and
     * every delivery's cart lines must be non-null. Example: an available line at 2000 with
     * quantity 2, plus an unavailable line, gives 4000.
     */
    public double getCalculatedTotal() {
        double calculatedTotal = 0;

        List<CartDeliveryData> deliveries = getProductsData().getDeliveries();
        for (CartDeliveryData delivery : deliveries) {
            List<CartLineData> cartLines = delivery.getCartLines();
            for (CartLineData cartLine : cartLines) {
                if (cartLine.getProduct().isAvailable()) {
                    double productPrice;
                    if (cartLine.getProduct().isLimited()) {
                        productPrice = getCumulativeLimitedPrice(cartLine);
                    } else {
                        productPrice = getCumulativePrirce(cartLine);
                    }
                    calculatedTotal += productPrice;
                }
            }
        }

        return calculatedTotal;
    }

    public PriceChangeInfoData getPriceChangeInfo() {
        return priceChangeInfo;
    }

    //Getter / Setter


    public LoyaltyPointData getLoyaltyPoint() {
        return loyaltyPoint;
    }


    public CartProductsData getProductsData() {
        return productsData;
    }

    public List<String> getDeliveryOptions() {
        return deliveryOptions;
    }

    /**
     * Converts each delivery option from the pattern "EEEE, yyyy-MM-dd" to "EEEE, dd MMM yyyy",
     * keeping list order. deliveryOptions must be non-null here, and an empty list gives an empty
     * result.
     */
    public List<String> getFormattedNextDeliverySchedule() {
        List<String> formattedDate = new ArrayList<>();

        for (int i = 0; i < getDeliveryOptions().size(); i++) {
            String deliveryDate = DateTimeUtils.formatDate(getDeliveryOptions().get(i), "EEEE, yyyy-MM-dd","EEEE, dd MMM yyyy");
            formattedDate.add(deliveryDate);
        }
        return formattedDate;
    }

    public boolean isDeliveryDateEditable() {
        return isDeliveryDateEditable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<VoucherData> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherData> vouchers) {
        this.vouchers = vouchers;
    }

    public String getGrandTotalLabel() {
        return getLabels().get(LABEL_GRAND_TOTAL);
    }

    public String getDeliveryFeeLabel() {
        return getLabels().get(LABEL_DELIVERY_FEE);
    }

    public CartDeliveryPriceData getPriceDetail() {
        return priceDetail;
    }

    /**
     * Both formatted values pass the server-sent float fields to ProductData.formatPrice, not the
     * result of getCalculatedTotal.
     */
    public Spanned getFormattedBalance() {
        return ProductData.formatPrice(getBalance());
    }

    public Spanned getFormattedTotalPrice() {
        return ProductData.formatPrice(getTotalPrice());
    }

    public String getPriceDetailTitle() {
        return getLabels().get(LABEL_PRICE_DETAIL_TITLE);
    }

    public String getPromoCodeTitle() {
        return getLabels().get(LABEL_PROMO_CODE_TITLE);
    }

    public String getDeliveryAddressTitle() {
        return getLabels().get(LABEL_DELIVERY_ADDRESS_TITLE);
    }

    public String getDeliveryDateTitle() {
        return getLabels().get(LABEL_DELIVERY_DATE_TITLE);
    }

    public String getPriceSectionTitle() {
        return getLabels().get(LABEL_PRICE_TITLE);
    }

    public String getProductListTitle() {
        return getLabels().get(LABEL_PRODUCT_LIST_TITLE);
    }

    /**
     * Case-insensitive, so "ALL" also matches. A null availableProducts makes this false rather
     * than throwing, since equalsIgnoreCase(null) returns false.
     */
    public boolean isAllProductsAvailable() {
        return AVAILABLE_PRODUCTS_ALL.equalsIgnoreCase(getAvailableProducts());
    }

    public boolean isPartialProductsAvailable() {
        return AVAILABLE_PRODUCTS_PARTIAL.equalsIgnoreCase(getAvailableProducts());
    }

    public boolean isNoneProductsAvailable() {
        return AVAILABLE_PRODUCTS_NONE.equalsIgnoreCase(getAvailableProducts());
    }

    public String getAvailableProducts() {
        return availableProducts;
    }

    /**
     * Every label getter dereferences this map, so it must be non-null whenever a title is
     * requested.
     */
    public HashMap<String, String> getLabels() {
        return labels;
    }

    public String getProductsTotalLabel() {
        return getLabels().get(LABEL_PRODUCT_TOTAL_PRICE);
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public DeliveryAddressData getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddressData deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }


    public String getLastClientUpdatedAt() {
        return lastClientUpdatedAt;
    }

    public void setLastClientUpdatedAt(String lastClientUpdatedAt) {
        this.lastClientUpdatedAt = lastClientUpdatedAt;
    }


    public ShippingData getShippingInfo() {
        return shippingInfo;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setPriceChangeInfo(PriceChangeInfoData priceChangeInfo) {
        this.priceChangeInfo = priceChangeInfo;
    }

    public void setLoyaltyPoint(LoyaltyPointData loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }


    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Bound to the JSON key "store".
     */
    public String getSotreId() {
        return sotreId;
    }

    public void setSotreId(String sotreId) {
        this.sotreId = sotreId;
    }


    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public SliderData getSlider() {
        return slider;
    }

}
