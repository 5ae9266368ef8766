package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's point of interest (see GoogleMap): what a POI tap reports.
 */
public final class PointOfInterest {
  public final LatLng latLng;
  public final String placeId;
  public final String name;

  public PointOfInterest(LatLng latLng, String placeId, String name) {
    this.latLng = latLng;
    this.placeId = placeId;
    this.name = name;
  }

  @Override
  public String toString() {
    return "PointOfInterest{latLng=" + latLng + ", placeId=" + placeId + ", name=" + name + "}";
  }
}
