package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Maps SDK's LatLng (play-services-maps is left out: its map needs Google Play
 * services, which Robolectric does not have; see GoogleMap): a point in degrees, kept within
 * -90..90 and -180..180 as the SDK keeps it.
 */
public final class LatLng implements Parcelable {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.longitude = -180.0 <= longitude && longitude < 180.0
        ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LatLng)) {
      return false;
    }
    LatLng that = (LatLng) other;
    return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(that.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(that.longitude);
  }

  @Override
  public int hashCode() {
    long bits = Double.doubleToLongBits(latitude);
    int result = 31 + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(longitude);
    return result * 31 + (int) (bits ^ (bits >>> 32));
  }

  @Override
  public String toString() {
    return "lat/lng: (" + latitude + "," + longitude + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes just the two doubles in order, which createFromParcel reads back; the SDK's LatLng is a
   * SafeParcelable with its own layout.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
  }

  public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
    @Override
    public LatLng createFromParcel(Parcel source) {
      return new LatLng(source.readDouble(), source.readDouble());
    }

    @Override
    public LatLng[] newArray(int size) {
      return new LatLng[size];
    }
  };
}
