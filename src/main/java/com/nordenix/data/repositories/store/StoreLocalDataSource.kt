package com.nordenix.data.repositories.store

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.nordenix.data.entities.Store

/**
 * The chosen store, kept as JSON under the key the legacy AppPreference uses for it, so both
 * halves of the app see the same store.
 */
class StoreLocalDataSource(
    private val prefs: SharedPreferences,
    private val gson: Gson
) {
    fun getStore(): Store? =
        try {
            // A missing key passes null to fromJson, which returns null; malformed JSON throws and
            // is also reported as no store.
            gson.fromJson(prefs.getString(KEY_STORE_DETAILS, null), Store::class.java)
        } catch (e: Exception) {
            null
        }

    fun setStore(store: Store?) {
        prefs.edit {
            // A null store writes a null string, which SharedPreferences treats as removing the
            // key.
            putString(KEY_STORE_DETAILS, store?.let { gson.toJson(it) })
        }
    }

    companion object {
        private const val KEY_STORE_DETAILS = "key_restaurant"
    }
}
