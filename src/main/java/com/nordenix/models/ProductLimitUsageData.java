/*
 * Plain model for one product's limit usage and remaining count. Gson fills the fields from
 * snake_case JSON keys, and the parcel wrapper copies them through these getters and setters.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class ProductLimitUsageData {

	@SerializedName("product_id")
	private String productId;

	@SerializedName("limit_usage")
	private int limitUsage;

	@SerializedName("limit_remaining")
	private int limitRemaining;

	public int getLimitRemaining(){
		return limitRemaining;
	}

	public int getLimitUsage(){
		return limitUsage;
	}

	public String getProductId(){
		return productId;
	}

	public void setLimitRemaining(int limitRemaining) {
		this.limitRemaining = limitRemaining;
	}

	public void setLimitUsage(int limitUsage) {
		this.limitUsage = limitUsage;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
