package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK entry point (the SDK is served only in versions that need a newer
 * Android toolchain than this build links): the client it creates searches the places that the
 * replacement backend keeps.
 */
public final class Places {
  private Places() {
  }

  public static void initialize(Context context, String apiKey) {
  }

  public static PlacesClient createClient(Context context) {
    return new PlacesClient() {
    };
  }
}
