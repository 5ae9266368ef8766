/*
 * Wraps the given likelihood list and returns it unchanged.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

/**
 * Stand-in for the Places SDK current-place response (see Places).
 */
public final class FindCurrentPlaceResponse {
  private final List<PlaceLikelihood> placeLikelihoods;

  public FindCurrentPlaceResponse(List<PlaceLikelihood> placeLikelihoods) {
    this.placeLikelihoods = placeLikelihoods;
  }

  public List<PlaceLikelihood> getPlaceLikelihoods() {
    return placeLikelihoods;
  }
}
