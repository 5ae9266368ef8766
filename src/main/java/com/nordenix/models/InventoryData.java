/*
 * Models one inventory entry as Gson maps it from JSON: prices, usage and metric amounts as
 * floats, flags as booleans, timestamps and ids as strings, and nested product, supplier and
 * nordenixProduct objects. Besides plain accessors, it builds one display string from the unit
 * metric, the product's metric name and the unit. InventoryData$$Parcelable copies all sixteen
 * JSON-mapped fields through these accessors, so a new field must be added there too or it is lost
 * in parceling.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class InventoryData {

  private static final byte NUM_AVAILABLE_AMOUNT = 30;
  private static final String SAMPLE_STATUS_PROMOTE = "Promote";
  private static final String SAMPLE_STATUS_REQUEST = "Requested";

  @SerializedName("price_unit")
  private float priceUnit;

  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("has_nordenix_item")
  private boolean hasNordenixItem;

  @SerializedName("id")
  private String id;

  @SerializedName("is_active")
  private boolean isActive;

  @SerializedName("is_using_nordenix")
  private boolean isUsingNordenix;

  @SerializedName("unit_metric")
  private float unitMetric;

  @SerializedName("unit")
  private String unit;

  @SerializedName("updated_at")
  private String updatedAt;

  @SerializedName("weekly_usage")
  private float weeklyUsage;

  @SerializedName("sample_status")
  private String sampleStatus;

  @SerializedName("store")
  private String store;

  /**
   * These defaults give product, supplier and nordenixProduct an object until Gson or a setter
   * replaces them, and a JSON null can still set them to null.
   */
  @SerializedName("product")
  private ProductData product = new ProductData();

  @SerializedName("supplier")
  private SupplierData supplier = new SupplierData();

  @SerializedName("nordenix_product")
  private ProductData nordenixProduct = new ProductData();

  /**
   * This is set to zero explicitly, the same as the float default, so a response without
   * nordenix_saving leaves it at 0.
   */
  @SerializedName("nordenix_saving")
  private float nordenixSaving = 0;

  /**
   * This package-private no-arg constructor is used by InventoryData$$Parcelable.read in this
   * package. Running it applies the field initialisers above.
   */
  InventoryData() {
  }

  public String getCreatedAt() {
    return createdAt;
  }

  /**
   * Joins the values as "number metric / unit": the unit metric passed through
   * ProductData.formatNumber, then the product's metric name, then unit. If formatNumber gives
   * "500", the metric name is "g" and the unit is "pack", the result is "500 g / pack". product
   * must be non-null here, and a null unit prints as "null".
   */
  public String getFormattedUnitMetric() {
    return String.format(
        Locale.getDefault(),
        "%s %s / %s",
        ProductData.formatNumber(getUnitMetric()),
        product.getMetricName(),
        getUnit()
    );
  }

  public String getId() {
    return id;
  }

  public float getPriceUnit() {
    return priceUnit;
  }

  public ProductData getProduct() {
    return product;
  }

  public String getSampleStatus() {
    return sampleStatus;
  }

  public ProductData getNordenixProduct() {
    return nordenixProduct;
  }

  public float getNordenixSaving() {
    return nordenixSaving;
  }

  public String getStore() {
    return store;
  }

  public SupplierData getSupplier() {
    return supplier;
  }

  public String getUnit() {
    return unit;
  }

  public float getUnitMetric() {
    return unitMetric;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public float getWeeklyUsage() {
    return weeklyUsage;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isHasNordenixItem() {
    return hasNordenixItem;
  }

  public boolean isUsingNordenix() {
    return isUsingNordenix;
  }

  /**
   * The field is named isActive while its accessors are isActive and setActive. Gson maps it by
   * the is_active key, not by these names.
   */
  public void setActive(boolean active) {
    isActive = active;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setHasNordenixItem(boolean hasNordenixItem) {
    this.hasNordenixItem = hasNordenixItem;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPriceUnit(float priceUnit) {
    this.priceUnit = priceUnit;
  }

  public void setProduct(ProductData product) {
    this.product = product;
  }

  public void setSampleStatus(String sampleStatus) {
    this.sampleStatus = sampleStatus;
  }

  public void setNordenixProduct(ProductData nordenixProduct) {
    this.nordenixProduct = nordenixProduct;
  }

  public void setNordenixSaving(float nordenixSaving) {
    this.nordenixSaving = nordenixSaving;
  }

  public void setStore(String store) {
    this.store = store;
  }

  public void setSupplier(SupplierData supplier) {
    this.supplier = supplier;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setUnitMetric(float unitMetric) {
    this.unitMetric = unitMetric;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setUsingNordenix(boolean usingNordenix) {
    isUsingNordenix = usingNordenix;
  }

  public void setWeeklyUsage(float weeklyUsage) {
    this.weeklyUsage = weeklyUsage;
  }


}
