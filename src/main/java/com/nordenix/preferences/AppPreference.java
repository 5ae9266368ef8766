package com.nordenix.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenix.cs_chat.model.ZOfflineMessage;
import com.nordenix.models.BannerData;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.RatingTypeData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;
import com.nordenix.models.VoucherData;
import com.nordenix.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Repository that contains the app level preferences.
 */
public class AppPreference {

    // actual shared pref holder
    private static final String SHARED_PREF_KEY = "com.nordenix";

    /**
     * caching user details in preferences
     */
    private static final String KEY_USER_DETAILS = "user_details";

    /**
     * whether user has seen intro activity once or not
     */
    private static final String KEY_IS_INTRO_DISPLAYED = "key_is_intro_displayed";

    /**
     * key for token store
     */
    private static final String KEY_TOKEN = "key_token";

    /**
     * firebase registered token
     */
    private static final String KEY_FCM_TOKEN = "key_firebase_token";

    /**
     * user password
     */
    private static final String KEY_USER_PASSWORD = "key_user_password";

    /**
     * user phone number
     */
    private static final String KEY_USER_PHONE = "key_user_phone";

    /**
     * store selected by the user
     */
    private static final String KEY_STORE = "key_restaurant";

    /**
     * selected sector of the user
     */
    private static final String KEY_SECTOR = "key_sector";

    /**
     * banners
     */
    private static final String KEY_BANNERS = "key_banners";

    /**
     * debug base url for the Rest API
     */
    private static final String KEY_DEBUG_BASE_URL = "key_debug_base_url";
    /**
     * Read by getGeocodingBaseUrl, which falls back to a fixed geocoding base URL when this key is
     * absent.
     */
    private static final String KEY_GEOCODING_BASE_URL = "key_geocoding_base_url";

    /**
     * customership data
     */
    private static final String KEY_CUSTOMERSHIP = "key_customer_ship";

    /**
     * version code for the app
     */
    private static final String KEY_VERSION_CODE = "key_version_code";

    /**
     * FCM Token Id
     */
    private static final String KEY_FCM_TOKEN_ID = "key_fcm_token_id";

    /**
     * flag to identify first order placed in app
     */
    private static final String KEY_FIRST_ORDER_PLACED = "key_first_order_placed";

    /**
     * Whether to show rate app dialog or not
     */
    private static final String KEY_SHOW_RATE_APP = "Key_show_rate_app";
    /**
     * Time stamp for the rate app dialog
     */
    private static final String KEY_SHOW_RATE_APP_TIMESTAMP = "key_show_rate_app_timestamp";

    /**
     * latest store mandatory data checked date
     */
    private static final String KEY_LATEST_STORE_MANDATORY_DATA_CHECKED_DATE = "key_latest_mandatory_store_data_checked_date";

    /**
     * CS rating options for the app
     */
    private static final String KEY_RATING_OPTIONS = "key_rating_options";

    /**
     * CS offline message
     */
    private static final String KEY_OFFLINE_MESSAGE_CONTENT = "key_offline_message_content";

    /**
     * selected promo voucher
     */
    private static final String KEY_SELECTED_PROMO_VOUCHER = "key_selected_promo_voucher";

    /**
     * cart item count for the app
     */
    public static final String KEY_CART_ITEM_COUNT = "key_cart_item_count";

    /**
     * Get Cart Item count
     *
     * @param context Context
     * @return int
     */
    public static int getKeyCartItemCount(Context context) {
        // Returns 0 when no count has been stored.
        return getIntPrefValue(context, KEY_CART_ITEM_COUNT, 0);
    }

    /**
     * Set Cart Item count
     *
     * @param context     Context
     * @param itemCounter int
     */
    public static void setKeyCartItemCount(Context context, int itemCounter) {
        setSharedPrefValue(context, KEY_CART_ITEM_COUNT, itemCounter);
    }

    /**
     * Set Latest Store Mandatory Data Checked date
     *
     * @param ctx  Context
     * @param date Date
     */
    public static void setLatestStoreMandatoryDataCheckedDate(Context ctx, Date date) {
        // Stored as text in day/month/year order with two-digit day and month, so comparing stored
        // values as strings does not give date order.
        setSharedPrefValue(ctx, KEY_LATEST_STORE_MANDATORY_DATA_CHECKED_DATE, DateTimeUtils.formatDate(date, "dd/MM/yyyy"));
    }

    /**
     * Get Latest Store Mandatory Data Checked date
     *
     * @param ctx Context
     * @return String
     */
    public static String getLatestStoreMandatoryDataCheckedDate(Context ctx) {
        // Returns "" when no date has been saved or after
        // clearLatestStoreMandatoryDataCheckedDate.
        return getStringPrefValue(ctx, KEY_LATEST_STORE_MANDATORY_DATA_CHECKED_DATE);
    }

    /**
     * Clear Latest Store Mandatory Data Checked date
     *
     * @param ctx Context
     */
    public static void clearLatestStoreMandatoryDataCheckedDate(Context ctx) {
        clearPrefValue(ctx, KEY_LATEST_STORE_MANDATORY_DATA_CHECKED_DATE);
    }

    /**
     * Clears the Preference configuration of the app.
     *
     * @param context Context
     */
    public static void clearPref(Context context) {
        // Clears only the "com.nordenix" file, which holds the token, password, phone and cached
        // user. AppConfigPreferences data is kept.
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
     * Clear the cached user data saved in SharedPreferences
     *
     * @param context Context
     */
    public static void clearSharedPreferences(Context context) {
        // Opens the same file as getPreferences, so this is equivalent to clearPref.
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clear the selected sector data from Shared Preference
     *
     * @param ctx Context
     */
    public static void clearSector(Context ctx) {
        clearPrefValue(ctx, KEY_SECTOR);
    }

    /**
     * Get banner from preference
     *
     * @param ctx Context
     * @return ArrayList<BannerData>
     */
    public static ArrayList<BannerData> getBanner(Context ctx) {
        try {
            // The null default passes a missing key to Gson as null, and Gson returns null for
            // that, not an empty list. Parse errors also become null, so callers must handle null.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_BANNERS, null), new TypeToken<ArrayList<BannerData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return a boolean value for the passed key,
     *
     * @param context Context
     * @param key     String
     * @return boolean
     */
    public static boolean getBooleanPrefValue(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    /**
     * Get customer ship data saved in preferences
     *
     * @param ctx Context
     * @return CustomershipData
     */
    public static CustomershipData getCustomerShip(Context ctx) {
        try {
            // Here a missing key reads as "", which Gson also maps to null. Malformed data is
            // logged and returned as null.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_CUSTOMERSHIP), CustomershipData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieve the debug url from preference
     *
     * @param context: Context
     * @return the base URL for the Rest API
     */
    public static String getDebugBaseUrl(Context context) {
        // Falls back to a fixed default base URL when no debug URL has been saved.
        return getStringPrefValue(context, KEY_DEBUG_BASE_URL, "https://api.grocer.example/");
    }

    /**
     * The geocoding service's base URL (Google's unless set), ending in "/".
     */
    public static String getGeocodingBaseUrl(Context context) {
        return getStringPrefValue(context, KEY_GEOCODING_BASE_URL, "https://maps.googleapis.com/maps/api/geocode/");
    }

    /**
     * The value is stored exactly as given; no trailing "/" is added.
     */
    public static void setGeocodingBaseUrl(Context context, String geocodingUrl) {
        setSharedPrefValue(context, KEY_GEOCODING_BASE_URL, geocodingUrl);
    }

    /**
     * Get FCM token from preference
     *
     * @param context Context
     * @return token if found from prefs, empty otherwise
     */
    public static String getFCMToken(Context context) {
        // Returns "" rather than null when no token has been saved.
        return getStringPrefValue(context, KEY_FCM_TOKEN);
    }

    /**
     * Get FCM token id from preference
     *
     * @param context Context
     * @return token id if found from prefs, empty otherwise
     */
    public static String getFCMTokenId(Context context) {
        return getStringPrefValue(context, KEY_FCM_TOKEN_ID);
    }

    /**
     * Get return flag first order placed boolean
     *
     * @param context Context
     * @return Boolean
     */
    public static Boolean getFirstOrderPlaced(Context context) {
        // Boxed from a primitive read, so the result is never null. It is false until
        // setFirstOrderPlaced stores true.
        return getBooleanPrefValue(context, KEY_FIRST_ORDER_PLACED);
    }

    /**
     * Return a float value for the passed key,
     *
     * @param context Context
     * @param key     String
     * @return float
     */
    public static Float getFloatPrefValue(Context context, String key) {
        return getPreferences(context).getFloat(key, 0.0f);
    }

    /**
     * Return a int value for the passed key,
     *
     * @param context Context
     * @param key     String
     * @return int
     */
    public static int getIntPrefValue(Context context, String key) {
        // A key saved with a non-int type makes SharedPreferences throw ClassCastException instead
        // of returning 0.
        return getPreferences(context).getInt(key, 0);
    }

    /**
     * Return a long value for the passed key,
     *
     * @param context Context
     * @param key     String
     * @return long
     */
    public static long getLongPrefValue(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    /**
     * Get offline message saved in preferences
     *
     * @param ctx Context
     * @return ZOfflineMessage
     */
    public static ZOfflineMessage getOfflineMessageContent(Context ctx) {
        try {
            // A missing key and malformed JSON both give null.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_OFFLINE_MESSAGE_CONTENT, null), ZOfflineMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param context Context
     * @return shared preferences
     */
    public static SharedPreferences getPreferences(Context context) {
        // All helpers share this one private file, which is separate from the
        // "com.nordenix.metadata" file used by AppConfigPreferences.
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Get rating options from preference
     *
     * @param ctx Context
     * @return List<RatingTypeData>
     */
    public static List<RatingTypeData> getRatingOptions(Context ctx) {
        try {
            // The TypeToken carries the element type, so entries come back as RatingTypeData
            // rather than generic maps.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_RATING_OPTIONS), new TypeToken<List<RatingTypeData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieve the sector data
     *
     * @param context - Context
     * @return SectorData
     */
    public static SectorData getSector(Context context) {
        try {
            // Returns null after clearSector, because the removed key then reads as "".
            return new Gson().fromJson(getStringPrefValue(context, KEY_SECTOR), SectorData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the selected promo code by user
     *
     * @param context Context
     * @return {@link VoucherData}
     */
    public static VoucherData getSelectedPromoVoucher(Context context) {
        // After setSelectedPromoVoucher(null) the key is gone, so this returns null.
        try {
            return new Gson().fromJson(getStringPrefValue(context, KEY_SELECTED_PROMO_VOUCHER), VoucherData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return  show rate app boolean
     *
     * @param context Context
     * @return Boolean
     */
    public static boolean getShowRateApp(Context context) {
        // Defaults to true, so the rate dialog stays allowed until setShowRateApp stores false.
        return getBooleanPrefValue(context, KEY_SHOW_RATE_APP, true);
    }

    /**
     * Return  show rate app timestamp
     *
     * @param context Context
     * @return long
     */
    public static long getShowRateAppTimeStamp(Context context) {
        // Returns 0 until a timestamp is saved. The unit is whatever setShowRateAppTimeStamp was
        // given.
        return getLongPrefValue(context, KEY_SHOW_RATE_APP_TIMESTAMP);
    }

    /**
     * Get store selected by user
     *
     * @param ctx Context
     * @return StoreData
     */
    public static StoreData getStore(Context ctx) {
        try {
            // Returns null both when no store is saved and when its JSON fails to parse.
            // AppConfigPreferences builds its chat-session key from the id of the store returned
            // here.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_STORE, null), StoreData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return a String value for the passed key, empty if absent
     *
     * @param context Context
     * @param key     String
     * @return String
     */
    public static String getStringPrefValue(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    /**
     * Get token from preference
     *
     * @param ctx Context
     * @return String
     */
    public static String getToken(Context ctx) {
        // Only a non-empty token gets the prefix: a stored "abc" is returned as "JWT abc", while a
        // missing token stays "".
        String token = getStringPrefValue(ctx, AppPreference.KEY_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            token = "JWT " + token;
        }
        return token;
    }

    /**
     * Get user details from preferences
     *
     * @param ctx Context
     * @return UserData
     */
    public static UserData getUserDetails(Context ctx) {
        try {
            // Returns null when no user is cached or when the cached JSON no longer parses.
            return new Gson().fromJson(getStringPrefValue(ctx, AppPreference.KEY_USER_DETAILS, null), UserData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get user password from preference
     *
     * @param ctx Context
     * @return String
     */
    public static String getUserPassword(Context ctx) {
        // Returned exactly as saved by setUserPassword, or "" if nothing was saved.
        return getStringPrefValue(ctx, AppPreference.KEY_USER_PASSWORD);
    }

    /**
     * Get user phone from preference
     *
     * @param ctx Context
     * @return String
     */
    public static String getUserPhone(Context ctx) {
        return getStringPrefValue(ctx, AppPreference.KEY_USER_PHONE);
    }

    /**
     * Get current version code from pref
     *
     * @param context Context
     * @return int
     */
    public static int getVersionCode(Context context) {
        // Returns 0 until setVersionCode has stored a value.
        return getIntPrefValue(context, KEY_VERSION_CODE);
    }

    /**
     * Return whether intro is displayed or not
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isIntroDisplayed(Context context) {
        // Returns false until setIntroDisplayed(true) is called, and false again after clearPref
        // wipes the file.
        return getBooleanPrefValue(context, KEY_IS_INTRO_DISPLAYED);
    }

    /**
     * Register for change listener
     *
     * @param context  Context
     * @param listener OnSharedPreferenceChangeListener
     */
    public static void registerPrefChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds the listener only weakly, so the caller must keep its own
        // reference.
        getPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Save banner to preference
     *
     * @param ctx           Context
     * @param banners: List<BannerData>
     */
    public static void setBanner(Context ctx, List<BannerData> banners) {
        // A null list is written as the JSON text "null", which getBanner reads back as null.
        setSharedPrefValue(ctx, AppPreference.KEY_BANNERS, new Gson().toJson(banners));
    }

    /**
     * Save customer ship data to preferences
     *
     * @param ctx          Context
     * @param customership CustomershipData
     */
    public static void setCustomerShip(Context ctx, CustomershipData customership) {
        setSharedPrefValue(ctx, AppPreference.KEY_CUSTOMERSHIP, new Gson().toJson(customership));
    }

    /**
     * Set the debug base url.
     *
     * @param context:  Context
     * @param debugUrl: String
     */
    public static void setDebugBaseUrl(Context context, String debugUrl) {
        setSharedPrefValue(context, KEY_DEBUG_BASE_URL, debugUrl);
    }

    /**
     * Save FCM token to preference
     *
     * @param context Context
     * @param token   String
     */
    public static void setFCMToken(Context context, String token) {
        setSharedPrefValue(context, KEY_FCM_TOKEN, token);
    }

    /**
     * Save FCM token id to preference
     *
     * @param context    Context
     * @param FCMTokenId String
     */
    public static void setFCMTokenId(Context context, String FCMTokenId) {
        setSharedPrefValue(context, KEY_FCM_TOKEN_ID, FCMTokenId);
    }

    /**
     * Set Value for the flag
     *
     * @param context Context
     * @param placed  Boolean
     */
    public static void setFirstOrderPlaced(Context context, Boolean placed) {
        // placed is unboxed when stored, so passing null throws NullPointerException.
        setSharedPrefValue(context, KEY_FIRST_ORDER_PLACED, placed);
    }

    /**
     * Save whether intro is displayed or not
     *
     * @param context Context
     * @param data    boolean
     */
    public static void setIntroDisplayed(Context context, boolean data) {
        setSharedPrefValue(context, KEY_IS_INTRO_DISPLAYED, data);
    }

    /**
     * Save offline message content in preferences
     *
     * @param ctx Context
     * @param zOfflineMessage ZOfflineMessage
     */
    public static void setOfflineMessageContent(Context ctx, ZOfflineMessage zOfflineMessage) {
        setSharedPrefValue(ctx, AppPreference.KEY_OFFLINE_MESSAGE_CONTENT, new Gson().toJson(zOfflineMessage));
    }

    /**
     * Save rating options
     *
     * @param ctx           Context
     * @param ratingOptions List<RatingTypeData>
     */
    public static void setRatingOptions(Context ctx, List<RatingTypeData> ratingOptions) {
        // Serialized with the same List type that getRatingOptions uses to read it back.
        setSharedPrefValue(ctx, AppPreference.KEY_RATING_OPTIONS, new Gson().toJson(ratingOptions, new TypeToken<List<RatingTypeData>>() {
        }.getType()));
    }

    /**
     * Save the sector data
     *
     * @param ctx  Context
     * @param data SectorData
     */
    public static void setSector(Context ctx, SectorData data) {
        setSharedPrefValue(ctx, AppPreference.KEY_SECTOR, new Gson().toJson(data));
    }

    /**
     * Save Selected Promo Code entered by user
     */
    public static void setSelectedPromoVoucher(Context context, VoucherData selectedPromoVoucher) {

        // Putting a null string removes the key, so getSelectedPromoVoucher then sees "" and
        // returns null.
        if (selectedPromoVoucher == null) {
            setSharedPrefValue(context, KEY_SELECTED_PROMO_VOUCHER, null);
        } else {
            setSharedPrefValue(context, AppPreference.KEY_SELECTED_PROMO_VOUCHER,
                new Gson().toJson(selectedPromoVoucher, VoucherData.class));
        }
    }

    /**
     * Set a String value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   String
     */
    public static void setSharedPrefValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Save  show rate to preference
     *
     * @param context Context
     * @param show    Boolean
     */

    public static void setShowRateApp(Context context, Boolean show) {
        // show is unboxed when stored, so passing null throws NullPointerException.
        setSharedPrefValue(context, KEY_SHOW_RATE_APP, show);
    }


    /**
     * Save show rate app timestamp to preference
     *
     * @param context   Context
     * @param timeStamp Long
     */

    public static void setShowRateAppTimeStamp(Context context, long timeStamp) {
        setSharedPrefValue(context, KEY_SHOW_RATE_APP_TIMESTAMP, timeStamp);
    }

    /**
     * Save store selected by user to preference
     *
     * @param ctx  Context
     * @param data StoreData
     */
    public static void setStore(Context ctx, StoreData data) {
        // Changing the store changes the key AppConfigPreferences uses for the active chat
        // session. The previous store's session stays saved under its old key.
        setSharedPrefValue(ctx, AppPreference.KEY_STORE, new Gson().toJson(data));
    }

    /**
     * Save token to preference
     *
     * @param ctx   Context
     * @param token: String
     */
    public static void setToken(Context ctx, String token) {
        // Saved without any prefix; getToken adds "JWT " when reading.
        setSharedPrefValue(ctx, AppPreference.KEY_TOKEN, token);
    }

    /**
     * Save user details to preference
     *
     * @param ctx  Context
     * @param data UserData
     */
    public static void setUserDetails(Context ctx, UserData data) {
        setSharedPrefValue(ctx, AppPreference.KEY_USER_DETAILS, new Gson().toJson(data));
    }

    /**
     * Save user password to preference
     *
     * @param ctx      Context
     * @param password: String
     */
    public static void setUserPassword(Context ctx, String password) {
        setSharedPrefValue(ctx, AppPreference.KEY_USER_PASSWORD, password);
    }

    /**
     * Save user phone to preference
     *
     * @param ctx   Context
     * @param phone: String
     */
    public static void setUserPhone(Context ctx, String phone) {
        setSharedPrefValue(ctx, AppPreference.KEY_USER_PHONE, phone);
    }

    /**
     * Store current version code in pref
     *
     * @param context Context
     * @param version int
     */
    public static void setVersionCode(Context context, int version) {
        setSharedPrefValue(context, KEY_VERSION_CODE, version);
    }

    /**
     * Unregister from change listener
     *
     * @param context  Context
     * @param listener SharedPreferences.OnSharedPreferenceChangeListener
     */
    public static void unregisterPrefChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Return a boolean value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          str value
     * @param defaultValue boolean value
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
     * Return a String value for the passed key, or defaultValue if absent
     *
     * @param context      Context
     * @param key          str value
     * @param defaultValue String value
     * @return String
     */
    public static String getStringPrefValue(Context context, String key, String defaultValue) {
        // A null default lets getStore, getBanner and similar readers tell a missing key apart
        // from a stored "".
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Set a int value in the store,
     *
     * @param context Context
     * @param key     String
     * @param value   int
     */
    public static void setSharedPrefValue(Context context, String key, int value) {
        // The overload chosen fixes the stored type. Reading the key back with a getter of another
        // type throws ClassCastException.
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
