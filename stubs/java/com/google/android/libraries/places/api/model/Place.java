package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Places SDK place (see Places): a place as the replacement backend keeps it.
 */
public final class Place {
  /** The fields a request can ask for; the stand-in always fills every one it has. */
  public enum Field {
    ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME, TYPES
  }

  /** The place types the backend's places carry. */
  public enum Type {
    ESTABLISHMENT, LOCALITY, POINT_OF_INTEREST, POSTAL_CODE, PREMISE, ROUTE, STREET_ADDRESS, OTHER
  }

  private final String id;
  private final String name;
  private final String address;
  private final LatLng latLng;
  private final List<Type> types;
  private final AddressComponents addressComponents;

  public Place(String id, String name, String address, LatLng latLng, List<Type> types,
      AddressComponents addressComponents) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
    this.types = types;
    this.addressComponents = addressComponents;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getAddress() {
    return address;
  }

  @Nullable
  public LatLng getLatLng() {
    return latLng;
  }

  @Nullable
  public List<Type> getTypes() {
    return types;
  }

  @Nullable
  public AddressComponents getAddressComponents() {
    return addressComponents;
  }
}
