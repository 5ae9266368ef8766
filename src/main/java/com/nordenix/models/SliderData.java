/*
 * Model for a timed set of slider messages, filled by Gson, holding an elapseTime and a list of
 * HTML message strings. getFormattedMessages turns each string into a Spanned through
 * ResourcesUtils.parseHtml, keeping list order.
 */
package com.nordenix.models;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.nordenix.utils.ResourcesUtils;

import java.util.ArrayList;

public class SliderData {
	@SerializedName("elapse_time")
	private long elapseTime;

	@SerializedName("sliders")
	private ArrayList<String> messages;

	/**
	 * Starts at -1 and keeps that value until setBackgroundColor assigns another.
	 */
	private int backgroundColor = -1;

	public SliderData() {
	}

	public int getBackgroundColor() { return backgroundColor; }

	public long getElapseTime() {
		return elapseTime;
	}

	/**
	 * messages must be non-null because the loop iterates it directly. An empty list yields an
	 * empty result.
	 */
	public ArrayList<Spanned> getFormattedMessages() {
		ArrayList<Spanned> slides = new ArrayList<>();

		for (String message : messages) {
			slides.add(ResourcesUtils.parseHtml(message));
		}

		return slides;
	}

	public ArrayList<String> getMessages() {
		return messages;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setElapseTime(long elapseTime) {
		this.elapseTime = elapseTime;
	}

	public void setMessages(ArrayList<String> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "SliderData{elapseTime=" + elapseTime + ", messages='" + messages + "'}";
	}
}
