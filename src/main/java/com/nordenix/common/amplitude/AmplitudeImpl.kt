/*
 * Forwards events and user properties to an Amplitude client, guarded by an enabled flag that
 * starts false. The "Once" variants record keys in an in-memory map that lives as long as this
 * instance.
 */
package com.nordenix.common.amplitude

import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

class AmplitudeImpl(private val amplitudeClient: AmplitudeClient) : Amplitude {

    /**
     * Keys are event names or "event_item" strings, for example "Home_Banner_7".
     */
    var loggedEventMap = HashMap<String, Boolean>()

    /**
     * Starts false, so nothing is sent until enable is called.
     */
    var enabled = false

    override fun trackEvent(eventType: String, params: Map<String, String>) {
        if (enabled) {
            amplitudeClient.logEvent(eventType, JSONObject(params))
        }
    }

    /**
     * The key is stored even while disabled, so a call made then still blocks later sends.
     */
    override fun trackEventOnce(eventType: String, params: Map<String, String>) {
        if (!loggedEventMap.containsKey(eventType)) {
            trackEvent(eventType, params)
            loggedEventMap[eventType] = true
        }
    }

    /**
     * The item id only builds the key; the logged event name stays eventType.
     */
    override fun trackItemEventOnce(eventType: String, id: String, params: Map<String, String>) {
        val key = eventType + "_" + id
        if (!loggedEventMap.containsKey(key)) {
            trackEvent(eventType, params)
            loggedEventMap[key] = true
        }
    }

    override fun enable() {
        enabled = true
    }

    override fun disable() {
        enabled = false
    }

    override fun trackUser(
        userName: String,
        userPhone: String,
        userId: String,
        storeName: String,
        storeId: String
    ) {
        if (enabled) {
            amplitudeClient.setUserProperties(JSONObject(hashMapOf(
                "user_id" to userId,
                "user_name" to userName,
                "user_phone" to userPhone,
                "store_id" to storeId,
                "store_name" to storeName
            ).toMap()))
        }
    }

    /**
     * Sends SELECTED_STORE_DETAILS with store_id and store_name, only when enabled.
     */
    override fun trackStore(storeId: String, storeName: String) {
        if (enabled) {
            val eventType = EventType.SELECTED_STORE_DETAILS
            val params = hashMapOf(
                "store_id" to storeId,
                "store_name" to storeName
            )
            trackEvent(eventType, params)
        }
    }
}
