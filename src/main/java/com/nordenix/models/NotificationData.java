/*
 * Represents a push notification, filled from a string map through Gson, by a constructor or by
 * the Builder. Fields whose serialized names match map keys are set directly, while the type, ids
 * and events are read from dataMap, which setDataMap fills. Each of those map lookups returns an
 * empty string when the map is null or empty, but null when the map has entries and lacks the key.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NotificationData implements Serializable {
    public static final String ACTION_NOTIFICATIONS = "notifications";
    /**
     * The same key serves as the JSON name of androidChannelId and as the data-map fallback in
     * getAndroidChannelId.
     */
    public static final String KEY_ANDROID_CHANNEL_ID = "android_channel_id";
    public static final String KEY_BROADCAST_AMPLITUDE_EVENT = "key_broadcast_amplitude_event";
    public static final String KEY_CLICK_AMPLITUDE_EVENT = "key_click_amplitude_event";
    public static final String KEY_ORDER_DELIVERY_GROUP_ID = "key_order_delivery_group_id";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_STORE_ID = "key_store_id";
    private static final String TYPE = "type";
    private static final String TYPE_DELIVERY_STATUS = "delivery_status";

    @SerializedName("android_channel_id") private String androidChannelId;
    @SerializedName("body") private String body;
    /**
     * Defaults to empty, and Gson keeps that value when the map lacks click_action because it
     * builds through the no-arg constructor. The Builder, however, overwrites it with null if
     * clickAction was never set.
     */
    @SerializedName("click_action") private String clickAction = "";
    @SerializedName("title") private String title;

    private int notificationId;
    private HashMap<String, String> dataMap = new HashMap<>();

    public static NotificationData buildFromMap(Map<String, String> params) {
        Gson gson = new Gson();
        // Going through a JSON tree lets Gson apply the @SerializedName keys to a plain map. A map
        // with title and body fills those fields, and keys that match no field are ignored.
        return gson.fromJson(gson.toJsonTree(params), NotificationData.class);
    }

    public String getAndroidChannelId() {
        // A channel id set directly wins; otherwise the data-map entry is used. For example, an
        // empty field with map {android_channel_id=promo} returns promo.
        if (!TextUtils.isEmpty(androidChannelId)) {
            return androidChannelId;
        } else {
            if (dataMap == null || dataMap.isEmpty()) return "";
            else return dataMap.get(KEY_ANDROID_CHANNEL_ID);
        }
    }

    public String getBody() {
        return body;
    }

    public String getBroadcastAmplitudeEvent() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(KEY_BROADCAST_AMPLITUDE_EVENT);
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getClickAmplitudeEvent() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(KEY_CLICK_AMPLITUDE_EVENT);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getOrderDeliveryGroupId() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(KEY_ORDER_DELIVERY_GROUP_ID);
    }

    public String getOrderId() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(KEY_ORDER_ID);
    }

    public String getStoreId() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(KEY_STORE_ID);
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        if (dataMap == null || dataMap.isEmpty()) return "";
        else return dataMap.get(TYPE);
    }

    public NotificationData() {
    }

    public NotificationData(String title, String body, String notificationAction) {
        this.title = title;
        this.body = body;
        this.clickAction = notificationAction;
    }

    /**
     * Copies the five builder values through the setters. dataMap keeps its empty default, so the
     * map-only getters all return an empty string for a built notification.
     */
    private NotificationData(Builder builder) {
        setTitle(builder.title);
        setBody(builder.body);
        setAndroidChannelId(builder.androidChannelId);
        setClickAction(builder.clickAction);
        setNotificationId(builder.notificationId);
    }

    public boolean isDeliveryStatusNotification() {
        // Putting the constant first keeps this null-safe when the map lacks a type entry.
        // Matching is case-sensitive, unlike the reward type checks.
        return TYPE_DELIVERY_STATUS.equals(getType());
    }

    public void setAndroidChannelId(String androidChannelId) {
        this.androidChannelId = androidChannelId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setDataMap(Map<String, String> dataMap) {
        // Copies the entries, so later changes to the caller's map do not reach this object; a
        // null argument throws NullPointerException.
        this.dataMap = new HashMap<>(dataMap);
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class Builder {
        private String androidChannelId;
        private String body;
        private String clickAction;
        private int notificationId;
        private String title;

        public Builder() {
        }

        public Builder androidChannelId(String val) {
            androidChannelId = val;
            return this;
        }

        public Builder body(String val) {
            body = val;
            return this;
        }

        public NotificationData build() {
            return new NotificationData(this);
        }

        public Builder clickAction(String val) {
            clickAction = val;
            return this;
        }

        public Builder notificationId(int val) {
            notificationId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }
    }
}
