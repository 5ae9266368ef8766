package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's map UI settings (see GoogleMap): the switches the app sets, kept.
 */
public final class UiSettings {
  private boolean myLocationButtonEnabled = true;
  private boolean allGesturesEnabled = true;

  UiSettings() {
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setAllGesturesEnabled(boolean enabled) {
    allGesturesEnabled = enabled;
  }

  /** The map stand-in has no gestures of its own; the flag only records the setting. */
  public boolean isScrollGesturesEnabled() {
    return allGesturesEnabled;
  }
}
