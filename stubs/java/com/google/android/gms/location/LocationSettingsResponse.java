package com.google.android.gms.location;

/**
 * Stand-in for Play services' location settings response (see LocationServices): the settings
 * are adequate.
 */
public final class LocationSettingsResponse {
  LocationSettingsResponse() {
  }
}
