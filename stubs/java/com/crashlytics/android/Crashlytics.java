package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Fabric's Crashlytics crash reporter, which is not served: the members the app calls,
 * writing to the log instead of to a reporting service.
 */
public final class Crashlytics {
  private static final String TAG = "Crashlytics";

  private Crashlytics() {
  }

  public static void setUserName(String name) {
    Log.i(TAG, "user name: " + name);
  }

  public static void setUserEmail(String email) {
    Log.i(TAG, "user email: " + email);
  }

  public static void setString(String key, String value) {
    Log.i(TAG, key + ": " + value);
  }

  public static void log(int priority, String tag, String message) {
    Log.println(priority, tag == null ? TAG : tag, message);
  }

  public static void logException(Throwable throwable) {
    Log.w(TAG, throwable);
  }
}
