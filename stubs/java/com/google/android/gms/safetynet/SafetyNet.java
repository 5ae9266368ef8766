package com.google.android.gms.safetynet;

import android.app.Activity;

/**
 * Stand-in for Google Play services' SafetyNet (play-services-safetynet): the served client needs
 * Google Play services on the device, which Robolectric does not have. The members the app calls;
 * the reCAPTCHA check passes at once with a local token.
 */
public final class SafetyNet {

  private SafetyNet() {
  }

  public static SafetyNetClient getClient(Activity activity) {
    return new SafetyNetClient();
  }
}
