package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for the app events logger of Facebook's SDK (facebook-core), an analytics service: the
 * served SDK will not log before it is set up with a Facebook app id, and then sends its events
 * and settings requests to Facebook's servers. The members the app calls, writing to the log.
 */
public class AppEventsLogger {
  private static final String TAG = "AppEventsLogger";

  private AppEventsLogger() {
  }

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public static void setPushNotificationsRegistrationId(String registrationId) {
    Log.i(TAG, "push registration id: " + registrationId);
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.i(TAG, eventName + " " + parameters);
  }

  public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
  }

  public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    Log.i(TAG, "purchase " + purchaseAmount + " " + currency + " " + parameters);
  }
}
