package com.nordenix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.nordenix.BuildConfig;
import com.nordenix.R;
import com.nordenix.cs_chat.ZendeskChatService;
import com.nordenix.fcm.FCMRegistrationWorker;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.WebViewActivity;
import com.nordenix.webservices.WebConstants;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Contains Utils that are pertaining to the Nordenix code base alone,
 * YOU SHOULD FOLLOW THIS STANDARD WHILE ADDING NEW METHODS.
 * i.e ADD ONLY COMMON NORDENIX UTILS THAT ARE REQUIRED FOR THE APP TO RUN SMOOTHLY
 */
public class NordenixUtils {

    /**
     * Initiates the Logout operation of the App.
     *
     * @param iContext The context to use.
     */
    public static void doLogout(@NonNull final Context iContext) {

        // Stop the chat service for the logged out user.
        ZendeskChatService.stopServiceBroadcast(iContext);

        // Send user logged out to Amplitude
        AmplitudeManager.logLoggedOutUserDetails(AppPreference.getUserDetails(iContext));

        // The FCM deletion job is queued with the auth and FCM tokens before clearPref runs below,
        // because clearing the preferences first would leave nothing to read.
        FCMRegistrationWorker
                .enqueue(AppPreference.getToken(iContext), AppPreference.getFCMTokenId(iContext)
                        , "delete_event");
        // The cart is cleared before the preferences, so no cart state survives for the next user.
        CartManager.getInstance(iContext).clearCart();
        AppPreference.clearPref(iContext);

        // Mark as already intro displayed to avoid showing the intro everytime, in case of logout.
        AppPreference.setIntroDisplayed(iContext, true);

        if (BuildConfig.inDebug) {
            // Pre-Fill the correct URL when Logged out.
            AppPreference.setDebugBaseUrl(iContext, WebConstants.baseUrl);
        }
        // The launch screen is started with an empty string argument. The Context used must be
        // able to start activities, for example an Activity.
        iContext.startActivity(LaunchActivity.createIntent(iContext, ""));
    }

    /**
     * Launches Chrome Tab instead of normal web view.
     *
     * @param iContext The context to use.
     * @param iTitle   Title of the page.
     * @param iUrl     Url of the page.
     */
    public static void launchChromeTab(@NonNull final Context iContext, final String iTitle, final String iUrl) {
        final CustomTabsIntent.Builder chromeTabIntentBuilder = new CustomTabsIntent.Builder();
        // Sets the custom tab's toolbar colour so it matches the app's primary colour.
        chromeTabIntentBuilder.setToolbarColor(ResourcesUtils.getColorResource(iContext, R.color.colorPrimary));
        final CustomTabsIntent customTabsIntent = chromeTabIntentBuilder.build();
        try {
            // Uri.parse does not validate the URL. A URL that no app can handle lands in the
            // fallback below.
            customTabsIntent.launchUrl(iContext, Uri.parse(iUrl));
        } catch (final ActivityNotFoundException anfException) {
            // If there is no browser found to open chrome tab
            WebViewActivity.startActivity(iContext, iTitle, iUrl);
        }
    }

    /**
     * Shows the Logout dialog.
     *
     * @param iContext The context of the App.
     */
    public static void showLogoutDialog(@NonNull final Context iContext) {
        DialogUtils.showSimpleAlertDialog(iContext, ResourcesUtils.getStringResource(iContext, R.string.alert_logout_title)
                , ResourcesUtils.getStringResource(iContext, R.string.alert_logout_message)
                , ResourcesUtils.getStringResource(iContext, R.string.label_quit)
                , ResourcesUtils.getStringResource(iContext, R.string.label_cancel)
                , new DialogUtils().new OnAlertDismissListener() {
                    @Override
                    public void onPositive() {
                        // Logout runs only on the positive button. Cancelling leaves everything
                        // unchanged.
                        NordenixUtils.doLogout(iContext);
                    }
                });
    }
}
