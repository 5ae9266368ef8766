/*
 * Holds one customer order as filled by Gson from JSON, with each field's JSON key given by its
 * SerializedName annotation. Besides plain getters and setters, it derives display text: a
 * price-formatted balance, date strings reformatted through DateTimeUtils, and an order number
 * built from the tail of the id. The isStatus checks compare the raw status string with the STATUS
 * constants, ignoring case. Fields without a setter, such as balance, the fee values, deliveryDate
 * and vouchers, can only be filled through deserialization.
 */
package com.nordenix.models;

import android.content.Context;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.nordenix.R;
import com.nordenix.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor. Both Gson and the parcel reader create instances
 * through it, so the field initializers below always run first.
 */
public class OrderData {

    /**
     * Raw status values. The isStatus methods below match getStatus against these with
     * equalsIgnoreCase, so a value of "Completed" still counts as completed.
     */
    public static final String STATUS_CANCELED = "canceled";

    public static final String STATUS_COMPLETED = "completed";

    public static final String STATUS_CONFIRM = "confirmed";

    public static final String STATUS_PROCESS = "process";

    public static final String STATUS_PARTIAL = "partial";

    public static final String STATUS_DELIVERY_FAILED = "delivery_failed";

    public static final String STATUS_REDELIVERY = "redelivery";

    /**
     * Filled from the balance_used key and shown through getFormattedBalance. It has no setter and
     * is not written to a parcel.
     */
    @SerializedName("balance_used")
    private float balance;

    @SerializedName("cart")
    private String cart;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("delivered_by")
    private String deliveredBy;

    /**
     * Date string that getFormattedDeliveryDate and getFormattedDeliveryDateWithDay both parse
     * with the yyyy-MM-dd pattern.
     */
    @SerializedName("delivery_date")
    private String deliveryDate;

    @SerializedName("delivery_fee_value")
    private float deliveryFeeValue;

    @SerializedName("delivery_status")
    private String deliveryStatus;

    @SerializedName("id")
    private String id;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("is_updated")
    private boolean isUpdated;

    @SerializedName("loyalty_point")
    private LoyaltyPointData loyaltyPoint;

    @SerializedName("order_line_metadata")
    private OrderLineMetaData orderLineMetaData;

    @SerializedName("order_rating")
    private OrderRatingData orderRating;

    @SerializedName("payment_info")
    private PaymentInfo paymentInfo;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("service_fee_value")
    private float serviceFeeValue;

    @SerializedName("status")
    private String status;

    @SerializedName("status_info")
    private OrderStatusInfoData statusInfo;

    @SerializedName("store")
    private String storeId;

    @SerializedName("total_price")
    private float totalPrice;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Final and without a setter, so every call to getVouchers returns this one list. The list
     * starts empty, and callers can change it in place.
     */
    @SerializedName("voucher_applications")
    private final List<VoucherData> vouchers = new ArrayList<>();

    /**
     * Unlike orderLines, which starts as an empty list, this stays null when nothing sets it.
     * Callers of getSupplierOrderLines must check for null.
     */
    @SerializedName("supplier_order_lines")
    private List<SupplierOrderLineData> supplierOrderLines = null;

    @SerializedName("order_lines")
    private List<OrderLineData> orderLines = new ArrayList<>();

    @SerializedName("is_rating_dismissed")
    private boolean isRatingDismissed;

    @SerializedName("products")
    private String producstName;

    @SerializedName("price_detail")
    private PriceDetailData priceDetailData;

    @SerializedName("product_list")
    private CartProductsData productsData;

    @SerializedName("needs_rating")
    private boolean needsRating;

    @SerializedName("can_report_incident")
    private boolean canReportIncident;

    @SerializedName("is_changeable")
    private boolean isChangeable;

    /**
     * Defaults to an empty string, so getChangeOrderButtonLabel yields "" rather than null when
     * nothing assigns it. It has no setter and is not parceled, so it is "" again after a parcel
     * round trip.
     */
    @SerializedName("change_order_button_title")
    private String labelChangeOrderButton = "";

    @SerializedName("change_order_info")
    private ChangeOrderInfoData changeOrderInfo;

    @SerializedName("is_date_confirmed")
    private boolean isDateConfirmed;

    public float getBalance() {
        return balance;
    }

    public String getCart() {
        return cart;
    }

    /**
     * Label of the change order button
     *
     * @return - label change order button
     */
    public String getChangeOrderButtonLabel() {
        return labelChangeOrderButton;
    }

    public ChangeOrderInfoData getChangeOrderInfo() {
        return changeOrderInfo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public float getDeliveryFeeValue() {
        return deliveryFeeValue;
    }

    /**
     * Get balance amount formatted as a price
     *
     * @return the formatted string balance
     */
    public Spanned getFormattedBalance() {
        // Passes the balance_used amount to ProductData.formatPrice and returns its styled text
        // unchanged.
        return ProductData.formatPrice(getBalance());
    }

    /**
     * Return: dd MMM yyyy
     *
     * @return formatted of created at date
     */
    public String getFormattedCreatedAtDate() {
        // createdAt goes through formatUTCDate, a different DateTimeUtils helper from the
        // formatDate used for deliveryDate below.
        return DateTimeUtils.formatUTCDate(getCreatedAt(), "dd MMM yyyy");
    }

    public String getFormattedDeliveryDate() {
        // Reparses deliveryDate from yyyy-MM-dd into the dd MMM yyyy layout. The WithDay variant
        // below puts the day name pattern EEEE in front.
        return DateTimeUtils.formatDate(getDeliveryDate(), "yyyy-MM-dd", "dd MMM yyyy");
    }

    public String getFormattedDeliveryDateWithDay() {
        return DateTimeUtils.formatDate(getDeliveryDate(), "yyyy-MM-dd", "EEEE, dd MMM yyyy");
    }

    /**
     * Prefix the order number label to the last 8 characters of the order id, upper-cased
     *
     * @param context the context
     * @return the formatted order number
     */
    public String getFormattedOrderNumber(Context context) {
        // Requires an id of at least eight characters. A shorter one makes substring throw
        // StringIndexOutOfBoundsException, and a null id throws NullPointerException. For example,
        // an id ending in 1b2d4e6f yields the label_order_no text followed directly by 1B2D4E6F,
        // with no separator added here.
        return context.getString(R.string.label_order_no) + getId().substring(getId().length() - 8).toUpperCase();
    }

    /**
     * Prefix the order number label to the last 8 characters of the given order id, upper-cased
     *
     * @param context the context
     * @param orderId the order id
     * @return the formatted order number
     */
    public static String getFormattedOrderNumber(Context context, String orderId) {
        // Applies the same rule to an id passed in directly, so no OrderData instance is needed.
        // The id must again be at least eight characters long.
        return context.getString(R.string.label_order_no) + orderId.substring(orderId.length() - 8).toUpperCase();
    }

    public String getId() {
        return id;
    }

    public LoyaltyPointData getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public OrderLineMetaData getOrderLineMetaData() {
        return orderLineMetaData;
    }

    public List<OrderLineData> getOrderLines() {
        return orderLines;
    }

    public OrderRatingData getOrderRating() {
        return orderRating;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public PriceDetailData getPriceDetailData() {
        return priceDetailData;
    }

    public String getProducstName() {
        return producstName;
    }

    public CartProductsData getProductsData() {
        return productsData;
    }

    public float getServiceFeeValue() {
        return serviceFeeValue;
    }

    /**
     * Get the status of order detail.
     *
     * @return The status
     */
    @Deprecated
    public String getStatus() {
        // Every isStatus check below reads through this getter, so a null status makes those
        // checks throw NullPointerException.
        return status;
    }

    public OrderStatusInfoData getStatusInfo() {
        return statusInfo;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * May return null, since the field has no list default.
     */
    public List<SupplierOrderLineData> getSupplierOrderLines() {
        return supplierOrderLines;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<VoucherData> getVouchers() {
        return vouchers;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCanReportIncident() {
        return canReportIncident;
    }

    public boolean isChangeable() {
        return isChangeable;
    }

    public boolean isDateConfirmed() {
        return isDateConfirmed;
    }

    public boolean isNeedsRating() {
        return needsRating;
    }

    public boolean isRatingDismissed() {
        return isRatingDismissed;
    }

    /**
     * Case-insensitive match against STATUS_CANCELED. The six checks below follow the same pattern
     * for the other status constants.
     */
    public boolean isStatusCanceled() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_CANCELED);
    }

    public boolean isStatusComplete() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_COMPLETED);
    }

    public boolean isStatusConfirmed() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_CONFIRM);
    }

    public boolean isStatusDeliveryFailed() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_DELIVERY_FAILED);
    }

    public boolean isStatusPartial() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_PARTIAL);
    }

    public boolean isStatusProcess() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_PROCESS);
    }

    public boolean isStatusRedelivery() {
        return getStatus().equalsIgnoreCase(OrderData.STATUS_REDELIVERY);
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setCanReportIncident(boolean canReportIncident) {
        this.canReportIncident = canReportIncident;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public void setChangeOrderInfo(ChangeOrderInfoData changeOrderInfo) {
        this.changeOrderInfo = changeOrderInfo;
    }

    public void setChangeable(boolean isChangeable) {
        this.isChangeable = isChangeable;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateConfirmed(boolean isDateConfirmed) {
        this.isDateConfirmed = isDateConfirmed;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Its name differs from getLoyaltyPoint, but it sets the same field. The parcel code never
     * calls it.
     */
    public void setLoyaltyPointData(LoyaltyPointData loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setNeedsRating(boolean needsRating) {
        this.needsRating = needsRating;
    }

    public void setOrderLineMetaData(OrderLineMetaData orderLineMetaData) {
        this.orderLineMetaData = orderLineMetaData;
    }

    /**
     * Stores the given list reference itself. The value may be null, which is what the parcel
     * reader passes for a -1 length.
     */
    public void setOrderLines(List<OrderLineData> orderLines) {
        this.orderLines = orderLines;
    }

    public void setOrderRating(OrderRatingData orderRating) {
        this.orderRating = orderRating;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPriceDetailData(PriceDetailData priceDetailData) {
        this.priceDetailData = priceDetailData;
    }

    public void setProducstName(String producstName) {
        this.producstName = producstName;
    }

    public void setProductsData(CartProductsData productsData) {
        this.productsData = productsData;
    }

    public void setRatingDismissed(boolean ratingDismissed) {
        isRatingDismissed = ratingDismissed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInfo(OrderStatusInfoData statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSupplierOrderLines(List<SupplierOrderLineData> supplierOrderLines) {
        this.supplierOrderLines = supplierOrderLines;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
