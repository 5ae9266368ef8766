package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' settings client (see LocationServices): the settings are adequate
 * when the platform has an enabled location provider; otherwise the check fails with
 * SETTINGS_CHANGE_UNAVAILABLE (8502), as there is no settings dialog to offer.
 */
public class SettingsClient {
  private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

  private final LocationManager locationManager;

  SettingsClient(Context context) {
    locationManager = (LocationManager) context.getApplicationContext()
        .getSystemService(Context.LOCATION_SERVICE);
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    // The request is ignored: any enabled provider passes, whatever the request asks for.
    if (locationManager.getProviders(true).isEmpty()) {
      return Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE)));
    }
    return Tasks.forResult(new LocationSettingsResponse());
  }
}
