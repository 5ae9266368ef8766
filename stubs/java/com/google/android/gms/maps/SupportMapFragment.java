package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Maps SDK's map fragment (see GoogleMap): an empty view, and one map that
 * getMapAsync hands to its callback on the main thread.
 */
public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    // Unlike the SDK, this may also be called off the main thread.
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }
}
