package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' fused location client (see LocationServices): updates come from the
 * platform's LocationManager, on every enabled provider; the newest last known location, when there
 * is one, is delivered first, as the fused provider does with a recent fix.
 */
public class FusedLocationProviderClient {
  private final LocationManager locationManager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    locationManager = (LocationManager) context.getApplicationContext()
        .getSystemService(Context.LOCATION_SERVICE);
  }

  @SuppressLint("MissingPermission")
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
      Looper looper) {
    Looper target = looper != null ? looper : Looper.getMainLooper();
    removeLocationUpdates(callback);
    LocationListener listener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        if (listeners.get(callback) == this) {
          callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
      }
    };
    listeners.put(callback, listener);
    Location last = null;
    for (String provider : locationManager.getProviders(true)) {
      // Only the fastest interval reaches LocationManager, as the minimum time between updates;
      // the request's interval and priority are not used, unlike the Play services client, which
      // works from them.
      locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener,
          target);
      Location known = locationManager.getLastKnownLocation(provider);
      if (known != null && (last == null || known.getTime() > last.getTime())) {
        last = known;
      }
    }
    if (last != null) {
      Location first = last;
      new Handler(target).post(() -> listener.onLocationChanged(first));
    }
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }
}
