/*
 * Analytics contract used by callers to send named events, user properties and store selections.
 * Its methods that end in "Once" send an event at most once per key, and enable and disable switch
 * sending.
 */
package com.nordenix.common.amplitude

interface Amplitude {
    fun trackEvent(eventType: String, params: Map<String, String> = emptyMap())
    fun trackEventOnce(eventType: String, params: Map<String, String> = emptyMap())
    /**
     * Deduplicated per event name and item pair, so different items each log once.
     */
    fun trackItemEventOnce(eventName: String, itemName: String, eventData: Map<String, String> = emptyMap())
    fun enable()
    fun disable()
    fun trackUser(userName: String, userPhone: String, userId: String, storeName: String, storeId: String)
    fun trackStore(storeId: String, storeName: String)
}
