package com.google.android.gms.auth.api.phone;

import android.app.Activity;

/**
 * Stand-in for Google Play services' SMS Retriever (play-services-auth-api-phone): the served
 * client needs Google Play services on the device, which Robolectric does not have (its
 * connection thread fails on start). The members the app calls; no SMS ever arrives, so the code
 * is typed by hand.
 */
public final class SmsRetriever {

  private SmsRetriever() {
  }

  public static SmsRetrieverClient getClient(Activity activity) {
    return new SmsRetrieverClient();
  }
}
