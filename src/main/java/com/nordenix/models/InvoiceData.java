/*
 * Models one invoice as Gson maps it from JSON and turns its amounts and due date into display
 * text. There are two price formats. formatDetailInvoicePrice gives plain strings with the
 * currency symbol removed, used for the unique price, delivery fee and discount. formatPrice gives
 * a styled Spanned with an "Rp " prefix, used by getFormattedPrice. InvoiceData$$Parcelable reads
 * and writes the private fields by name, so those names must stay as they are.
 */
package com.nordenix.models;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;
import com.nordenix.customs.span.TopAlignSuperscriptSpan;
import com.nordenix.utils.DateTimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class InvoiceData {

  @SerializedName("due_date")
  private String dueDate;

  @SerializedName("invoice_number")
  private String invoiceNumber;

  @SerializedName("unique_price")
  private float uniquePrice;

  @SerializedName("delivery_fee")
  private float deliveryFee;

  @SerializedName("overdue")
  private boolean overdue;

  @SerializedName("order_lines")
  private List<OrderLineData> orderLines = null;

  @SerializedName("discount")
  private float discount;

  @SerializedName("voucher_code")
  private String voucher_code;

  @SerializedName("store_name")
  private String storeName;

  @SerializedName("invoice_url")
  private String invoiceUrl;

  @SerializedName("order_id")
  private String orderId;

  @SerializedName("status")
  private String status;

  public InvoiceData() {
  }

  /**
   * uniquePrice is taken as a long but stored as a float. setDeliveryFee, setDiscount and
   * setUniquePrice also take long, so only whole amounts can be set through them.
   */
  public InvoiceData(String dueDate, String invoiceNumber, long uniquePrice) {
    this.dueDate = dueDate;
    this.invoiceNumber = invoiceNumber;
    this.uniquePrice = uniquePrice;
  }

  /**
   * Starts from the default locale's currency format and swaps in symbols with an empty currency
   * symbol, '.' for decimals and ',' for grouping. The locale still sets the pattern, such as the
   * number of fraction digits. With two fraction digits, 1234.5 becomes "1,234.50".
   */
  public static String formatDetailInvoicePrice(double price) {
    DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setCurrencySymbol("");
    symbols.setMonetaryDecimalSeparator('.');
    symbols.setGroupingSeparator(',');
    formatter.setDecimalFormatSymbols(symbols);
    return formatter.format(price);
  }

  /**
   * Whole numbers get no decimals and fractions get two; dots group thousands and a comma marks
   * decimals, so 1234567 shows as "Rp 1.234.567".
   */
  public static Spanned formatPrice(double price) {
    try {
      String withDecimal = "#,###";
      // A value equal to its long cast is whole and keeps the pattern "#,###". 1234.5 differs from
      // 1234, so it gains ".00".
      if (price != (long) price) {
        withDecimal += ".00";
      }
      DecimalFormat decimalFormat = new DecimalFormat(withDecimal);

      DecimalFormatSymbols custom = new DecimalFormatSymbols();
      custom.setDecimalSeparator(',');
      custom.setGroupingSeparator('.');
      decimalFormat.setDecimalFormatSymbols(custom);


      // Dots group thousands and a comma marks decimals, so 1234.5 yields "1.234,50".
      String formatted = decimalFormat.format(price);
      SpannableStringBuilder ret = new SpannableStringBuilder("Rp ");
      // The superscript span covers only indices 0 to 2, the two letters, and not the space after
      // them.
      ret.setSpan(new TopAlignSuperscriptSpan(0.0f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      SpannableStringBuilder spanFormatted = new SpannableStringBuilder(formatted);
      spanFormatted.setSpan(
          new StyleSpan(Typeface.BOLD),
          0,
          formatted.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      return ret.append(spanFormatted);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return new SpannableString("");
  }

  /**
   * Returns the last '/'-separated segment of invoiceUrl, so "files/inv/123.pdf" gives "123.pdf".
   * invoiceUrl must be non-null. Because split drops trailing empty strings, a URL ending in '/'
   * yields the segment before that slash.
   */
  public String getDefaultFileName() {
    String[] arr = this.invoiceUrl.split("/");
    return arr[arr.length - 1];
  }

  public float getDeliveryFee() {
    return deliveryFee;
  }

  public float getDiscount() {
    return discount;
  }

  public String getDueDate() {
    return dueDate;
  }

  public String getFormattedDeliveryFee() {
    return formatDetailInvoicePrice(deliveryFee);
  }

  /**
   * With two fraction digits in the locale's currency pattern, a discount of 5000 gives
   * "(5,000.00)".
   */
  public String getFormattedDiscount() {
    return "(" + formatDetailInvoicePrice(discount) + ")";
  }

  public String getFormattedDueDate() {
    return DateTimeUtils.formatDate(getDueDate(), "yyyy-MM-dd", "dd MMM yyyy");
  }

  public Spanned getFormattedPrice() {
    return new SpannableString(formatPrice(getUniquePrice()));
  }

  public String getFormattedUniquePrice() {
    return formatDetailInvoicePrice(uniquePrice);
  }

  public String getInvoiceNumber() {
    return invoiceNumber;
  }

  public String getInvoiceUrl() {
    return invoiceUrl;
  }

  public String getOrderId() {
    return orderId;
  }

  public List<OrderLineData> getOrderLines() {
    return orderLines;
  }

  public String getStatus() {
    return status;
  }

  public String getStoreName() {
    return storeName;
  }

  public float getUniquePrice() {
    return uniquePrice;
  }

  public String getVoucherCode() {
    return this.voucher_code;
  }

  public boolean isOverdue() {
    return overdue;
  }

  public void setDeliveryFee(long deliveryFee) {
    this.deliveryFee = deliveryFee;
  }

  public void setDiscount(long discount) {
    this.discount = discount;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public void setInvoiceNumber(String invoiceNumber) {
    this.invoiceNumber = invoiceNumber;
  }

  public void setInvoiceUrl(String invoiceUrl) {
    this.invoiceUrl = invoiceUrl;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrderLines(List<OrderLineData> orderLines) {
    this.orderLines = orderLines;
  }

  public void setOverdue(boolean overdue) {
    this.overdue = overdue;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setUniquePrice(long uniquePrice) {
    this.uniquePrice = uniquePrice;
  }

  public void setVoucherCode(String code) {
    this.voucher_code = code;
  }

}
