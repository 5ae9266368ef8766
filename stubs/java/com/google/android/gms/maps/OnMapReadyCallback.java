package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's map-ready callback (see GoogleMap).
 */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
