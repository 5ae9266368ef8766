package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

/**
 * Stand-in for the Maps SDK's map. play-services-maps is left out of the build: its map is drawn
 * by Google Play services, which Robolectric does not have (SupportMapFragment never calls back).
 * This map holds a camera position and reports it: a move (the app's, or a user's drag, which a
 * test makes with moveCamera) sets the position and then, on the main thread, tells the
 * camera-idle listener, as the SDK does once the camera stops. It draws nothing.
 */
public final class GoogleMap {
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
  private boolean myLocationEnabled;
  private OnCameraIdleListener onCameraIdleListener;
  private OnPoiClickListener onPoiClickListener;

  GoogleMap() {
  }

  public void moveCamera(CameraUpdate update) {
    cameraPosition = new CameraPosition(update.target, update.zoom);
    mainThread.post(() -> {
      if (onCameraIdleListener != null) {
        onCameraIdleListener.onCameraIdle();
      }
    });
  }

  /** The stand-in moves at once; the SDK would move smoothly and then report the same idle. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setMyLocationEnabled(boolean enabled) {
    // Unlike the SDK, this does not throw SecurityException when location permission is missing.
    myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public void setOnPoiClickListener(OnPoiClickListener listener) {
    // The listener is only kept. This map never reports a POI tap.
    onPoiClickListener = listener;
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnPoiClickListener {
    void onPoiClick(PointOfInterest pointOfInterest);
  }
}
