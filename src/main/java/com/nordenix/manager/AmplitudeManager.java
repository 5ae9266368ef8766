/*
 * Sends analytics events to Amplitude through static helpers that share one gate: each helper
 * returns at once in a debug build, or after disable() has cleared the enabled flag. init sets up
 * the shared Amplitude.getInstance() client with the application and turns on foreground tracking,
 * and every other method reuses that same shared client. Most helpers copy fields from a model or
 * from plain strings into a JSONObject and log it under one of the event-name constants.
 * logUserDetails instead stores its values as user properties and logs no event.
 */
package com.nordenix.manager;

import android.app.Application;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.nordenix.BuildConfig;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeManager {

    /**
     * KEY_STORE_NAME and KEY_STORE_ID are shared by the store helpers and logUserDetails, so store
     * properties carry the same keys in every event.
     */
    public static final String NEW_STORE_DETAILS = "new_store_details",
            KEY_STORE_NAME = "store_name", KEY_STORE_ID = "store_id", SELECTED_STORE_DETAILS = "selected_store_details";

    public static final String SIGNED_UP_USER_DETAILS = "signed_up_user_details", LOGIN_USER_DETAILS = "login_user_details", LOGOUT_USER_DETAILS = "logout_user_details", FORGET_PASSWORD_USER_DETAILS = "forget_password_user_details", VERIFICATION_AUTO_POPULATED_CODE = "verification_auto_populated_code", VERIFICATION_MANUAL_POPULATED_CODE = "verification_manual_populated_code";

    /**
     * Lives only in memory and starts true, so a call to disable() lasts until enable() is called
     * or the process restarts.
     */
    private static boolean enabled = true;

    public static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, JSONObject jsonObject) {
        if (BuildConfig.inDebug || !enabled) return;
        Amplitude.getInstance().logEvent(event, jsonObject);
    }

    public static final String NOTIFICATION_CLICK_EVENT = "notification_click_event", NOTIFICATION_DISMISS_EVENT = "notification_dismiss_event", KEY_NOTIFICATION_TYPE = "notification_type";

    public static void init(Application application) {
        // Uses the same gate as the log methods, so in a debug build the client is never set up.
        if (BuildConfig.inDebug || !enabled) return;
        AmplitudeClient client = Amplitude.getInstance();
        client.initialize(application, "YOUR_AMPLITUDE_API_KEY");
        client.enableForegroundTracking(application);

    }

    public static void logCreatedStoreData(StoreData storeData) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            // On Android's org.json a null value removes the key, so a null name or id is sent
            // without that property. A JSONException skips the whole event, because logEvent sits
            // inside the try.
            eventProperties.put(KEY_STORE_NAME, storeData.getName());
            eventProperties.put(KEY_STORE_ID, storeData.getId());

            Amplitude.getInstance().logEvent(NEW_STORE_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logUserDetails(String user_name, String user_phone, String user_id, String store_name, String store_id, Boolean is_organic, Boolean is_self_order) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(KEY_STORE_ID, store_id);
            eventProperties.put("user_name", user_name);
            eventProperties.put("user_phone", user_phone);
            eventProperties.put("user_id", user_id);
            eventProperties.put(KEY_STORE_NAME, store_name);
            // The boxed Booleans follow the same rule: a null flag leaves its key out.
            eventProperties.put("is_organic", is_organic);
            eventProperties.put("is_self_order", is_self_order);

            // User properties attach to the user in Amplitude rather than to a single event.
            Amplitude.getInstance().setUserProperties(eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logSelectedStoreData(StoreData storeData) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(KEY_STORE_NAME, storeData.getName());
            eventProperties.put(KEY_STORE_ID, storeData.getId());
            // Uses the same is_organic and is_self_order keys as logUserDetails, read here from
            // the store.
            eventProperties.put("is_organic", storeData.getOrganic());
            eventProperties.put("is_self_order", storeData.getSelfOrder());

            Amplitude.getInstance().logEvent(SELECTED_STORE_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logSignUpInUserDetails(String user_name, String user_phone) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("user_name", user_name);
            eventProperties.put("user_phone", user_phone);

            Amplitude.getInstance().logEvent(SIGNED_UP_USER_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logLoggedInUserDetails(UserData userData) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            // Login and logout send the same four fields under the same keys; only the event name
            // differs.
            eventProperties.put("user_first_name", userData.getFirstName());
            eventProperties.put("user_last_name", userData.getLastName());
            eventProperties.put("user_phone", userData.getPhone());
            eventProperties.put("user_id", userData.getId());

            Amplitude.getInstance().logEvent(LOGIN_USER_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logLoggedOutUserDetails(UserData userData) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("user_first_name", userData.getFirstName());
            eventProperties.put("user_last_name", userData.getLastName());
            eventProperties.put("user_phone", userData.getPhone());
            eventProperties.put("user_id", userData.getId());

            Amplitude.getInstance().logEvent(LOGOUT_USER_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logForgetPasswordInUserDetails(String user_phone) {
        if (BuildConfig.inDebug || !enabled) return;
        JSONObject eventProperties = new JSONObject();
        try {
            // Only the phone number is sent, under the same user_phone key as sign-up.
            eventProperties.put("user_phone", user_phone);

            Amplitude.getInstance().logEvent(FORGET_PASSWORD_USER_DETAILS, eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
