package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Play services' location entry point. play-services-location is left out of the
 * build: its fused provider and settings check talk to Google Play services, which Robolectric does
 * not have. The stand-in clients use the platform's LocationManager instead, whose location a test
 * sets (Robolectric's ShadowLocationManager).
 */
public final class LocationServices {
  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient(activity);
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }

  public static SettingsClient getSettingsClient(Activity activity) {
    return new SettingsClient(activity);
  }

  public static SettingsClient getSettingsClient(Context context) {
    return new SettingsClient(context);
  }
}
