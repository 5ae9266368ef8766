package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK place likelihood (see Places).
 */
public final class PlaceLikelihood {
  private final Place place;
  private final double likelihood;

  public PlaceLikelihood(Place place, double likelihood) {
    this.place = place;
    this.likelihood = likelihood;
  }

  public Place getPlace() {
    return place;
  }

  public double getLikelihood() {
    return likelihood;
  }
}
