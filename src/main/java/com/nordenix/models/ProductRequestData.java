/*
 * Plain model of a product request as delivered in JSON. Gson fills it through the field
 * annotations, and its parcel wrapper copies it field by field via these accessors. Every field is
 * a String except unitMetric, an int, and isActive, a boolean. The timestamps are kept as raw text
 * rather than parsed dates.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class ProductRequestData {

	@SerializedName("brand")
	private String brand;

	/**
	 * Stored exactly as the JSON text. No parsing or time zone handling happens in this class.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private String id;

	@SerializedName("image")
	private String image;

	/**
	 * Exposed through isIsActive and setIsActive. The parcel wrapper calls those exact names, so
	 * renaming them means changing the wrapper too.
	 */
	@SerializedName("is_active")
	private boolean isActive;

	@SerializedName("metric")
	private String metric;

	@SerializedName("metric_name")
	private String metricName;

	@SerializedName("name")
	private String name;

	@SerializedName("store")
	private String store;

	@SerializedName("store_name")
	private String storeName;

	/**
	 * Because this is an int, a value missing from the JSON leaves it at 0 rather than null.
	 */
	@SerializedName("unit_metric")
	private int unitMetric;

	@SerializedName("updated_at")
	private String updatedAt;

	public String getBrand(){
		return brand;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getDescription(){
		return description;
	}

	public String getId(){
		return id;
	}

	public String getImage(){
		return image;
	}

	public String getMetric(){
		return metric;
	}

	public String getMetricName(){
		return metricName;
	}

	public String getName(){
		return name;
	}

	public String getStore(){
		return store;
	}

	public String getStoreName(){
		return storeName;
	}

	public int getUnitMetric(){
		return unitMetric;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public void setMetric(String metric) {
		this.metric = metric;
	}

	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setUnitMetric(int unitMetric) {
		this.unitMetric = unitMetric;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
}
