/*
 * Describes the receiving-time choices as mapped from JSON: a default window, the selected value
 * as a string, the list of options, and flags for whether options exist and can be edited. Options
 * are turned into display strings and matched by those strings.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WindowReceivingTimeData {
	@SerializedName("default_wrt")
	private WRTOptionData defaultWRT;
	@SerializedName("selected_wrt")
	private String selectedWrt;
	@SerializedName("has_wrt_option")
	private boolean hasWRTOption;
	@SerializedName("wrt_options")
	private List<WRTOptionData> wrtOptions;
	@SerializedName("title")
	private String title;
	@SerializedName("is_editable")
	private boolean isEditable = false;

	public WRTOptionData getDefaultWRT() {
		return defaultWRT;
	}

	public List<String> getFormattedWRTOptions() {
		List<String> wrtDisplayOptions = new ArrayList<>();
		// Produces one display string per option, in list order.
		for (WRTOptionData wrtOption : getWrtOptions()) {
			wrtDisplayOptions.add(wrtOption.getFormattedTime());
		}
		return wrtDisplayOptions;
	}

	public String getSelectedWrt() {
		return selectedWrt;
	}

	public String getTitle() {
		return title;
	}

	public List<WRTOptionData> getWrtOptions() {
		return wrtOptions;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public boolean isHasWRTOption() {
		return hasWRTOption;
	}

	public boolean isWRTEnabled(WRTOptionData wrtOption) {
		boolean isEnabled = false;
		for (WRTOptionData wrtData : wrtOptions) {
			// Matching is by formatted text ignoring case, so two option objects with equal open
			// and close times count as the same. The loop stops at the first match.
			if (wrtOption.getFormattedTime().equalsIgnoreCase(wrtData.getFormattedTime())) {
				isEnabled = true;
				break;
			}
		}
		return isEnabled;
	}

	public void setDefaultWRT(WRTOptionData defaultWRT) {
		this.defaultWRT = defaultWRT;
	}

	public void setEditable(boolean editable) {
		isEditable = editable;
	}
}
