/*
 * Keeps session state in SharedPreferences: the logged-in user as Gson JSON, an auth token, a base
 * URL and an intro flag. Each getter reads its key on every call and each setter writes through an
 * edit block, so nothing is cached in memory. The user and token setters skip null, so nothing
 * here clears them.
 */
package com.nordenix.data.repositories.session

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.nordenix.data.entities.User

class SessionLocalDataSource(
    private val prefs: SharedPreferences,
    private val gson: Gson
) {
    var loggedInUser: User?
        get() {
            // Gson returns null for a null string, so a missing key gives null, and malformed JSON
            // throws and is turned into null by the catch.
            return try {
                val serializedUser = prefs.getString(KEY_USER_DETAILS, null)
                gson.fromJson(serializedUser, User::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(user) {
            user?.let {
                prefs.edit {
                    putString(KEY_USER_DETAILS, gson.toJson(user))
                }
            }
        }

    /**
     * With no stored value this falls back to the default URL, and writing null removes the key so
     * the default comes back.
     */
    var baseUrl: String?
        get() = prefs.getString(KEY_BASE_URL, "https://api.backend.example/")
        set(baseUrl) {
            prefs.edit {
                putString(KEY_BASE_URL, baseUrl)
            }
        }

    var token: String?
        get() = prefs.getString(KEY_TOKEN, null)
        set(token) {
            token?.let {
                prefs.edit {
                    putString(KEY_TOKEN, token)
                }
            }
        }

    var introDisplay: Boolean
        get() = prefs.getBoolean(KEY_IS_INTRO_DISPLAYED, false)
        set(isIntroDisplayed) {
            prefs.edit {
                putBoolean(KEY_IS_INTRO_DISPLAYED, isIntroDisplayed)
            }
        }

    companion object {
        private const val KEY_USER_DETAILS = "user_details"
        private const val KEY_STORE_DETAILS = "key_restaurant"
        private const val KEY_TOKEN = "key_token"
        private const val KEY_BASE_URL = "key_debug_base_url"
        private const val KEY_IS_INTRO_DISPLAYED = "key_is_intro_displayed"
    }
}
