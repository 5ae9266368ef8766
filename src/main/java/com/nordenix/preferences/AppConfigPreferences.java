package com.nordenix.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.utils.ZendeskChatSessionDeserializer;

/**
 * Manage the application configuration (app metadata), kept in a preference file
 * separate from {@link AppPreference}.
 */
public class AppConfigPreferences {

    // Actual shared pref holder
    private static final String SHARED_PREF_KEY = "com.nordenix.metadata";

    /**
     * preference key for FA tracker id
     */
    private static final String KEY_FA_TRACKER_ID = "key_fa_tracker_id";

    /**
     * app instance id from FA
     */
    private static final String KEY_APP_INSTANCE_ID = "key_app_instance_id";

    /**
     * active chat session json
     */
    public static final String KEY_ACTIVE_CHAT_SESSION = "key_active_chat_session";

    /**
     * Clears the Preference configuration of the app.
     *
     * @param context Context
     */
    public static void clearPref(Context context) {
        // Removes every key in this file, including the chat sessions of all stores. apply()
        // updates the in-memory values at once and writes to disk in the background.
        getPreferences(context).edit().clear().apply();
    }

    /**
     * Clears a specific key from the persistence store.
     *
     * @param context Context
     * @param key     String
     */
    public static void clearPrefValue(Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Clear the data saved in these SharedPreferences
     *
     * @param context Context
     */
    public static void clearSharedPreferences(Context context) {
        // Opens the same file as getPreferences, so the effect matches clearPref.
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Get active chat session
     * @param context
     * @return Active chat session for the current store id
     */
    public static ChatSession getActiveChatSession(Context context) {
        // With no store there is no key to look up, so null is returned.
        if (AppPreference.getStore(context) == null) return null;
        // Sessions are stored per store: a store id of 42 reads "key_active_chat_session-42".
        // Entries for other stores are left untouched.
        String chatSessionJson = getStringPrefValue(context, KEY_ACTIVE_CHAT_SESSION + "-" + (AppPreference.getStore(context).getId()));
        // The default for an absent key is "", so both a missing and an empty value give null.
        if (TextUtils.isEmpty(chatSessionJson)) return null;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The stored JSON is written by a plain Gson in setActiveChatSession, so this deserializer
        // must accept that shape.
        gsonBuilder.registerTypeAdapter(ChatSession.class, new ZendeskChatSessionDeserializer());
        // Lenient mode accepts some JSON that strict parsing rejects. Input it still cannot parse
        // makes fromJson throw.
        return gsonBuilder.setLenient().create().fromJson(chatSessionJson, ChatSession.class);
    }

    /**
     * Get App instance Id
     *
     * @param context Context
     * @return String
     */
    public static String getAppInstanceId(Context context) {
        return getStringPrefValue(context, KEY_APP_INSTANCE_ID);
    }

    /**
     * Return a boolean value for the passed key, false if absent
     *
     * @param context Context
     * @param key     String
     * @return boolean
     */
    public static boolean getBooleanPrefValue(Context context, String key) {
        // Like the other typed getters here, this throws ClassCastException if the key holds a
        // value of another type.
        return getPreferences(context).getBoolean(key, false);
    }

    /**
     * Retrieve FA tracker id
     *
     * @param context Context
     * @return String
     */
    public static String getFaTrackerId(Context context) {
        return getStringPrefValue(context, KEY_FA_TRACKER_ID);
    }

    /**
     * Return a float value for the passed key, 0 if absent
     *
     * @param context Context
     * @param key     String
     * @return float
     */
    public static Float getFloatPrefValue(Context context, String key) {
        // The primitive result is boxed, so this never returns null.
        return getPreferences(context).getFloat(key, 0.0f);
    }

    /**
     * Return a int value for the passed key, 0 if absent
     *
     * @param context Context
     * @param key     String
     * @return int
     */
    public static int getIntPrefValue(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    /**
     * Return a long value for the passed key, 0 if absent
     *
     * @param context Context
     * @param key     String
     * @return long
     */
    public static long getLongPrefValue(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    /**
     * @param context Context
     * @return shared preferences
     */
    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Android caches the instance per
        // file name, so reopening it on each call is cheap.
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Return a String value for the passed key, empty if absent
     *
     * @param context Context
     * @param key     String
     * @return String
     */
    public static String getStringPrefValue(Context context, String key) {
        // A stored "" cannot be told apart from an absent key here. The three-argument overload
        // with a null default can tell them apart.
        return getPreferences(context).getString(key, "");
    }

    /**
     * Register for change listener
     *
     * @param context
     * @param listener
     */
    public static void registerPrefChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners are held weakly, so the caller must keep its own reference or callbacks may
        // stop.
        getPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Save {@link ChatSession} as json in preferences
     */
    public static void setActiveChatSession(Context context, ChatSession chatSession) {
        // A null session deletes the entry for the current store. With no store there is nothing
        // to delete.
        if (chatSession == null) {
            if (AppPreference.getStore(context) != null) {
                clearPrefValue(context, KEY_ACTIVE_CHAT_SESSION + "-" + (AppPreference.getStore(context).getId()));
            }
            return;
        }
        // Writes under the same per-store key that getActiveChatSession reads.
        setSharedPrefValue(context, KEY_ACTIVE_CHAT_SESSION + "-" + (AppPreference.getStore(context).getId()), new Gson().toJson(chatSession));
    }

    /**
     * Set App instance Id
     *
     * @param context        Context
     * @param appInstanceId: String
     */
    public static void setAppInstanceId(Context context, String appInstanceId) {
        // A null id removes the key, as putString with null does.
        setSharedPrefValue(context, KEY_APP_INSTANCE_ID, appInstanceId);
    }

    /**
     * Set FA tracker id
     *
     * @param context Context
     * @param value   String
     */
    public static void setFaTrackerId(Context context, String value) {
        setSharedPrefValue(context, KEY_FA_TRACKER_ID, value);
    }

    /**
     * Return a String value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          String
     * @param defaultValue String
     * @return String
     */
    public static String getStringPrefValue(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Save preference String value
     *
     * @param context Context
     * @param key     String
     * @param value   String
     */
    public static void setSharedPrefValue(Context context, String key, String value) {
        // Each setter opens its own editor. Writing several keys this way gives separate apply()
        // calls rather than one combined edit.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Unregister from change listener
     *
     * @param context
     * @param listener
     */
    public static void unregisterPrefChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Pass the same listener instance that was registered, or nothing is removed.
        getPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Return a boolean value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          String
     * @param defaultValue boolean
     * @return boolean
     */
    public static boolean getBooleanPrefValue(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Return a int value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          String
     * @param defaultValue int
     * @return int
     */
    public static int getIntPrefValue(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Return a long value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          String
     * @param defaultValue long
     * @return long
     */
    public static long getLongPrefValue(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    /**
     * Set a int value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   int
     */
    public static void setSharedPrefValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Set a long value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   long
     */
    public static void setSharedPrefValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Set a float value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   float
     */
    public static void setSharedPrefValue(Context context, String key, float value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Set a boolean value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   boolean
     */
    public static void setSharedPrefValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
