/*
 * An immutable request that carries only the list of place fields.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Stand-in for the Places SDK current-place request (see Places).
 */
public final class FindCurrentPlaceRequest {
  private final List<Place.Field> placeFields;

  private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
    this.placeFields = placeFields;
  }

  public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
    return new FindCurrentPlaceRequest(placeFields);
  }

  public List<Place.Field> getPlaceFields() {
    return placeFields;
  }
}
