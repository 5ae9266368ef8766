/*
 * Holds one receiving window as open and close time strings from JSON and joins them into a single
 * display text.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

public class WRTOptionData {
	@SerializedName("receiving_close_time")
	private String closeTime;
	@SerializedName("receiving_open_time")
	private String openTime;

	public WRTOptionData(String openTime, String closeTime) {
		this.openTime = openTime;
		this.closeTime = closeTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public String getFormattedTime() {
		// Only the outer whitespace is trimmed, so an empty open time with "17:00" gives "-
		// 17:00".
		return (getOpenTime() + " - " + getCloseTime()).trim();
	}

	public String getOpenTime() {
		return openTime;
	}
}
