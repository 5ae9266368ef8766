/*
 * Holds one product as Gson maps it from JSON, including two lists of StockRecordData and a nested
 * EconomyDetailData, and turns its numbers into display text. Static helpers do the formatting:
 * formatNumber gives plain quantities, while formatPrice and formatPriceInRb build Spanned text
 * with a raised "Rp" label and a bold amount. Instance methods feed the fields through those
 * helpers, multiplying price by quantity, choosing the limited price when isLimited is set, or
 * converting a gram weight to kilograms. The object is mutable through plain setters and can be
 * copied with a shallow clone.
 */
package com.nordenix.models;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;
import com.nordenix.customs.span.TopAlignSuperscriptSpan;
import com.nordenix.utils.ResourcesUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ProductData implements Cloneable {

    /**
     * Values returned by getStockRecordsType to tell which record list the product carries.
     */
    public static final int STOCK_RECORDS_TYPE = 0;
    public static final int ACTIVE_STOCK_RECORDS_TYPE = 1;

    private static final String UNIT_GRAM = "g";
    private static final String UNIT_KG = "kg";
    private static final double KG_IN_GRAMS = 1000;

    @SerializedName("category_image")
    private String categoryImage;

    @SerializedName("metric")
    private String metric;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("id")
    private String id;

    @SerializedName("unit")
    private String unit;

    @SerializedName("metric_name")
    private String metricName;

    /**
     * Stays null when the JSON has no such key; the parcel wrapper keeps null and empty apart, so
     * null checks must stay.
     */
    @SerializedName("active_stock_records")
    private List<StockRecordData> activeStockRecords = null;

    @SerializedName("stock_records")
    private List<StockRecordData> stockRecords = null;

    @SerializedName("title")
    private String title;

    @SerializedName("has_stock_record")
    private boolean hasStockRecord;

    @SerializedName("commission")
    private double commission;

    @SerializedName("image")
    private String image;

    @SerializedName("num_of_purchase")
    private double numOfPurchase;

    @SerializedName("description")
    private String description;

    @SerializedName("minimum_price")
    private double minimumPrice;

    @SerializedName("brand")
    private String brand;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("is_available")
    private boolean isAvailable;

    @SerializedName("maximum_price")
    private double maximumPrice;

    @SerializedName("structure")
    private String structure;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("unit_metric")
    private double unitMetric;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("is_favorite")
    private boolean isFavorite;

    @SerializedName("estimated_price")
    private float estimatedPrice;

    @SerializedName("minimum_limited_price")
    private float minimumLimitedPrice;

    @SerializedName("maximum_limited_price")
    private float maximumLimitedPrice;

    @SerializedName("maximum_weekly_limit")
    private int maximumWeeklyLimit;

    @SerializedName("price")
    private float price;

    @SerializedName("limited_price")
    private float limitedPrice;

    @SerializedName("is_limited")
    private boolean isLimited;

    @SerializedName("show_total_weight")
    private boolean showTotalWeight;

    /**
     * Not written by ProductData$$Parcelable, so an object rebuilt from a parcel has this field
     * null.
     */
    @SerializedName("economic_detail")
    private EconomyDetailData economicDetail;

    private boolean isDeleteAble;

    private boolean viewMoreProducts;

    private String category;

    /**
     * Multiplier for the cumulative price getters and the total weight; a value of 0 or less makes
     * the cumulative getters return the single-unit price.
     */
    private int quantity;

    public ProductData() {
    }

    /**
     * Sets only these two fields; every other field keeps its default of null, 0 or false.
     */
    public ProductData(boolean viewMoreProducts, String category) {
        this.viewMoreProducts = viewMoreProducts;
        this.category = category;
    }

    /**
     * Goes through the object's JSON text, and any Gson error reaches the caller, unlike
     * parseArrayList, which catches it.
     */
    public static ProductData parse(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), ProductData.class);
    }

    public static String formatNumber(double number) {
        return formatNumber(number, false);
    }

    /**
     * Whole numbers get no decimals; others get exactly two, rounded by DecimalFormat's default
     * half-even mode. With no padding, 0.5 gives ".50", while withPadding gives "0.50"; 3.0 gives
     * "3" either way. The symbols come from the default locale, so the decimal mark may be '.' or
     * ','.
     */
    public static String formatNumber(double number, boolean withPadding) {
        try {
            String pattern = number == (long) number
                    ? "##"
                    : "##" + (withPadding ? "0.00" : ".00");

            DecimalFormat formatter = new DecimalFormat(pattern);
            return formatter.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Spanned formatPrice(double price) {
        return formatPrice(price, true);
    }

    /**
     * Renders "Rp" plus the amount with dots grouping thousands and a comma before the decimals.
     * 1500 becomes "Rp 1.500", and 1234567.5 becomes "Rp 1.234.567,50". A negative amount is shown
     * by its absolute value with a "— " prefix in place of a minus sign.
     */
    public static Spanned formatPrice(double price, boolean bold) {
        try {
            // Whole amounts such as 1500.0 get no decimal part; any fraction forces exactly two
            // digits.
            String pattern = price == (long) price
                    ? "#,###"
                    : "#,###.00";

            boolean isNegative = price < 0;
            // The sign is removed here and restored later as a dash prefix, so the digits never
            // carry a minus sign.
            double nominal = isNegative ? price * -1 : price;

            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            // Uses US symbols, so the number is always grouped with ',' and separates decimals
            // with '.' before the swap below, whatever the default locale is.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            decimalFormat.setDecimalFormatSymbols(symbols);

            // Swap separators: dots for thousands, comma for decimals
            String formattedPrice = decimalFormat.format(nominal)
                    .replace(",", ":")
                    .replace(".", ",")
                    .replace(":", ".");

            SpannableStringBuilder priceRp = new SpannableStringBuilder("Rp ");
            // The span covers only the two letters "Rp", not the trailing space.
            priceRp.setSpan(new TopAlignSuperscriptSpan(0), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(formattedPrice);
            if (bold) spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    formattedPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // append returns the same builder, so the label keeps its superscript span and the
            // amount keeps its bold span.
            spannableString = priceRp.append(spannableString);

            if (isNegative) {
                String priceNegative = "— ";
                priceRp = new SpannableStringBuilder(priceNegative);
                spannableString = priceRp.append(spannableString);
            }

            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString("");
        }
    }

    /**
     * Shows the amount in thousands, rounded up, with a bold "rb" suffix. For 12300, 12300 / 1000
     * is 12.3, and ceil gives 13, so the text is "Rp 13rb"; for 12000 it is "Rp 12rb".
     */
    public static Spanned formatPriceInRb(float price) {
        try {
            double nominal = (price / 1000);
            // Rounding goes up, so any remainder above a whole thousand adds one: 1001 gives 2.
            int priceInRb = (int) Math.ceil(nominal);
            boolean isNegative = price < 0;

            SpannableStringBuilder priceRp = new SpannableStringBuilder("Rp ");
            priceRp.setSpan(new TopAlignSuperscriptSpan(0), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder priceRpRb = new SpannableStringBuilder(String.valueOf(priceInRb))
                    .append(priceInRb == 0 ? "" : "rb");
            priceRpRb.setSpan(new StyleSpan(Typeface.BOLD), 0, priceRpRb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceRp = priceRp.append(priceRpRb);

            if (isNegative)
                priceRp = new SpannableStringBuilder("— ").append(priceRp);

            return priceRp;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString("");
        }
    }

    public static Spanned getFormattedTitleAndBrand(String brand, String title) {
        return ResourcesUtils.parseHtml("<b>" + brand + "</b> " + title);
    }

    /**
     * Reads the product list from the "hits" key; a missing key or any parse error gives an empty
     * list, never null.
     */
    public static ArrayList<ProductData> parseArrayList(JSONObject json) {
        try {
            return new Gson().fromJson(json.getString("hits"),
                    new TypeToken<ArrayList<ProductData>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public double getCumulativeLimitedPrice() {
        // Example: limitedPrice 2500 with quantity 3 gives 7500.0; with quantity 0 it gives
        // 2500.0.
        return quantity > 0 ? getLimitedPrice() * quantity : getLimitedPrice();
    }

    public double getCumulativePrice() {
        return quantity > 0 ? getPrice() * quantity : getPrice();
    }

    public double getCurrentPrice() {
        // Picks the price the product sells at now: the limited price while isLimited is set, the
        // regular price otherwise.
        return isLimited() ? getLimitedPrice() : getPrice();
    }

    public EconomyDetailData getEconomicDetail() {
        return economicDetail;
    }

    public Spanned getFormattedCumulativeLimitedPrice() {
        return formatPrice(getCumulativeLimitedPrice());
    }

    public Spanned getFormattedCumulativePrice() {
        return formatPrice(getCumulativePrice());
    }

    public Spanned getFormattedLimitedPrice() {
        return formatPrice(getLimitedPrice());
    }

    public Spanned getFormattedPrice() {
        return formatPrice(getPrice());
    }

    public Spanned getFormattedTitleAndBrand() {
        // The bold span runs over the first brand-length characters, so brand must be non-null; a
        // null title just prints as "null".
        SpannableStringBuilder sb = new SpannableStringBuilder(String.format("%s %s", getBrand(), getTitle()));
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, getBrand().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Builds text such as "Total = 1 kg (4 x 250g)" for prefix "Total", unitMetric 250, quantity 4
     * and metricName "g". Gram units, matched case-insensitively, are divided by 1000; any other
     * unit is multiplied as is and still labelled "kg". metricName must be non-null.
     */
    public Spanned getFormattedTotalWeight(String prefix) {
        double subtotal = getMetricName().equalsIgnoreCase(UNIT_GRAM)
                ? (getUnitMetric() * getQuantity()) / KG_IN_GRAMS
                : (getUnitMetric() * getQuantity());

        String pattern = "%s = %s %s (%d x %s%s)";
        String result = String.format(Locale.US, pattern, prefix,
                formatNumber(subtotal, true), UNIT_KG,
                getQuantity(), formatNumber(getUnitMetric()), getMetricName());

        SpannableStringBuilder sb = new SpannableStringBuilder(result);

        // Bold runs from just after the first '=' to just before the first '(', here " 1 kg", so
        // the prefix should contain neither character or the span bounds shift.
        int statIndex = result.indexOf('=') + 1;
        int endIndex = result.indexOf('(') - 1;
        sb.setSpan(new StyleSpan(Typeface.BOLD), statIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    public String getFormattedUnitMetric() {
        // Example: unitMetric 250, metricName "g" and unit "pack" give "250 g / pack".
        return String.format(Locale.getDefault(), "%s %s / %s", formatNumber(getUnitMetric()), getMetricName(), getUnit());
    }

    public List<StockRecordData> getActiveStockRecords() {
        return activeStockRecords;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getCommission() {
        return commission;
    }

    public String getDescription() {
        return description;
    }

    public float getEstimatedPrice() {
        return estimatedPrice;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public float getLimitedPrice() {
        return limitedPrice;
    }

    public float getMaximumLimitedPrice() {
        return maximumLimitedPrice;
    }

    public double getMaximumPrice() {
        return maximumPrice;
    }

    public int getMaximumWeeklyLimit() {
        return maximumWeeklyLimit;
    }

    public String getMetric() {
        return metric;
    }

    public String getMetricName() {
        return metricName;
    }

    public float getMinimumLimitedPrice() {
        return minimumLimitedPrice;
    }

    public double getMinimumPrice() {
        return minimumPrice;
    }

    public double getNumOfPurchase() {
        return numOfPurchase;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<StockRecordData> getStockRecords() {
        return stockRecords;
    }

    public int getStockRecordsType() {
        // Returns 0, equal to STOCK_RECORDS_TYPE, whenever stockRecords is non-null, even if it is
        // empty; otherwise it returns 1, ACTIVE_STOCK_RECORDS_TYPE.
        return getStockRecords() != null ? 0 : 1;
    }

    public String getStructure() {
        return structure;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public double getUnitMetric() {
        return unitMetric;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isDeleteAble() {
        return isDeleteAble;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isHasStockRecord() {
        return hasStockRecord;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public boolean isShowTotalWeight() {
        return showTotalWeight;
    }

    public boolean isViewMoreProducts() {
        return viewMoreProducts;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActiveStockRecords(List<StockRecordData> activeStockRecords) {
        this.activeStockRecords = activeStockRecords;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setDeleteAble(boolean deleteAble) {
        isDeleteAble = deleteAble;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimatedPrice(float estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHasStockRecord(boolean hasStockRecord) {
        this.hasStockRecord = hasStockRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public void setLimitedPrice(float limitedPrice) {
        this.limitedPrice = limitedPrice;
    }

    public void setMaximumLimitedPrice(float maximumLimitedPrice) {
        this.maximumLimitedPrice = maximumLimitedPrice;
    }

    public void setMaximumPrice(double maximumPrice) {
        this.maximumPrice = maximumPrice;
    }

    public void setMaximumWeeklyLimit(int maximumWeeklyLimit) {
        this.maximumWeeklyLimit = maximumWeeklyLimit;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public void setMinimumLimitedPrice(float minimumLimitedPrice) {
        this.minimumLimitedPrice = minimumLimitedPrice;
    }

    public void setMinimumPrice(double minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setNumOfPurchase(double numOfPurchase) {
        this.numOfPurchase = numOfPurchase;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShowTotalWeight(boolean showTotalWeight) {
        this.showTotalWeight = showTotalWeight;
    }

    public void setStockRecords(List<StockRecordData> stockRecords) {
        this.stockRecords = stockRecords;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitMetric(double unitMetric) {
        this.unitMetric = unitMetric;
    }

    public void setViewMoreProducts(boolean viewMoreProducts) {
        this.viewMoreProducts = viewMoreProducts;
    }

    @Override
    public String toString() {
        // The record lists and economicDetail are printed through their own toString methods.
        return "ProductData{" +
                "categoryImage='" + categoryImage + '\'' +
                ", metric='" + metric + '\'' +
                ", keywords='" + keywords + '\'' +
                ", id='" + id + '\'' +
                ", unit='" + unit + '\'' +
                ", metricName='" + metricName + '\'' +
                ", activeStockRecords=" + activeStockRecords +
                ", stockRecords=" + stockRecords +
                ", title='" + title + '\'' +
                ", hasStockRecord=" + hasStockRecord +
                ", commission=" + commission +
                ", image='" + image + '\'' +
                ", numOfPurchase=" + numOfPurchase +
                ", description='" + description + '\'' +
                ", minimumPrice=" + minimumPrice +
                ", brand='" + brand + '\'' +
                ", isActive=" + isActive +
                ", isAvailable=" + isAvailable +
                ", maximumPrice=" + maximumPrice +
                ", structure='" + structure + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", unitMetric=" + unitMetric +
                ", categoryId='" + categoryId + '\'' +
                ", isFavorite=" + isFavorite +
                ", estimatedPrice=" + estimatedPrice +
                ", minimumLimitedPrice=" + minimumLimitedPrice +
                ", maximumLimitedPrice=" + maximumLimitedPrice +
                ", maximumWeeklyLimit=" + maximumWeeklyLimit +
                ", price=" + price +
                ", limitedPrice=" + limitedPrice +
                ", isLimited=" + isLimited +
                ", showTotalWeight=" + showTotalWeight +
                ", economicDetail=" + economicDetail +
                ", isDeleteAble=" + isDeleteAble +
                ", viewMoreProducts=" + viewMoreProducts +
                ", category='" + category + '\'' +
                ", quantity=" + quantity +
                '}';
    }
}
