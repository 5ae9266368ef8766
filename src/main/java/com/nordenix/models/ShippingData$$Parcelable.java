/*
 * Moves a ShippingData across Android Parcel boundaries. write sends an identity key, then the
 * fees, delivery time, segment, schedule list, id, free-shipping threshold and segment name; read
 * takes them back in the identical order through the setters. The schedule list is the only
 * variable-length part, so it is framed by a count that tells read how many strings follow.
 * CREATOR and writeToParcel each start a fresh IdentityCollection, so keys are only valid within
 * one pass.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShippingData$$Parcelable
    implements Parcelable, ParcelWrapper<ShippingData> {
  private ShippingData shippingData$$0;

  public ShippingData$$Parcelable(ShippingData shippingData$$2) {
    shippingData$$0 = shippingData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ShippingData$$Parcelable.write(shippingData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ShippingData shippingData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(shippingData$$1);
    // An instance already written in this pass is sent as its key only.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(shippingData$$1));
      parcel$$1.writeFloat(shippingData$$1.getServiceFee());
      parcel$$1.writeFloat(shippingData$$1.getDeliveryFee());
      parcel$$1.writeInt(shippingData$$1.getDeliveryTime());
      parcel$$1.writeString(shippingData$$1.getSegment());
      // A null list is written as length -1, while an empty list is written as 0 with no strings
      // after it. This lets read restore null and empty as distinct values.
      if (shippingData$$1.getNextDeliverySchedule() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(shippingData$$1.getNextDeliverySchedule().size());
        // Entries are written in list order, one string each, to match the counted loop in read.
        for (java.lang.String nextDeliverySchedule$$2 : shippingData$$1.getNextDeliverySchedule()) {
          parcel$$1.writeString(nextDeliverySchedule$$2);
        }
      }
      parcel$$1.writeString(shippingData$$1.getId());
      parcel$$1.writeFloat(shippingData$$1.getFreeShippingThreshold());
      parcel$$1.writeString(shippingData$$1.getSegmentName());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ShippingData getParcel() {
    return shippingData$$0;
  }

  public static final Parcelable.Creator<ShippingData$$Parcelable> CREATOR = new Parcelable.Creator<ShippingData$$Parcelable>() {
    @Override
    public ShippingData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ShippingData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ShippingData$$Parcelable[] newArray(int size) {
      return new ShippingData$$Parcelable[size];
    }
  };
  public static ShippingData read(Parcel parcel$$4, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    // If the key is known but still reserved, the instance is referring back to itself mid-build,
    // and reading stops with ParcelerRuntimeException. Otherwise the finished instance is shared.
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ShippingData) identity$$2.get(identity$$3);
    }
    // The instance is registered under a reserved key before its fields are read. It is bound to
    // the parcel's key only after the last field.
    int identity$$4 = identity$$2.reserve();
    ShippingData shippingData$$3;
    shippingData$$3 = new ShippingData();
    identity$$2.put(identity$$4, shippingData$$3);
    shippingData$$3.setServiceFee(parcel$$4.readFloat());
    shippingData$$3.setDeliveryFee(parcel$$4.readFloat());
    shippingData$$3.setDeliveryTime(parcel$$4.readInt());
    shippingData$$3.setSegment(parcel$$4.readString());
    java.util.List<java.lang.String> list$$1;
    int length$$2 = parcel$$4.readInt();
    // Any negative count restores null. A count of 2 reads exactly two strings into a list
    // presized to 2, and a count of 0 gives an empty list.
    if (length$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<java.lang.String>(length$$2);
      for (int i$$1 = 0; i$$1 < length$$2; i$$1++) {
        java.lang.String nextDeliverySchedule$$1 = parcel$$4.readString();
        list$$1.add(nextDeliverySchedule$$1);
      }
    }
    shippingData$$3.setNextDeliverySchedule(list$$1);
    shippingData$$3.setId(parcel$$4.readString());
    shippingData$$3.setFreeShippingThreshold(parcel$$4.readFloat());
    shippingData$$3.setSegmentName(parcel$$4.readString());
    identity$$2.put(identity$$3, shippingData$$3);
    return shippingData$$3;
  }
}
