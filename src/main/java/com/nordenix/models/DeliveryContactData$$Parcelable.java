/*
 * Moves a DeliveryContactData through an Android Parcel. Each object is written as an int key
 * followed, on its first appearance, by its name and phone strings. read returns the instance
 * already filed under a known key, or creates one with the no-argument constructor and fills both
 * fields by reflection. Each writeToParcel or createFromParcel call starts a new
 * IdentityCollection, so repeated instances are matched only within one parcel.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for DeliveryContactData. DeliveryContactData has no setters, so read sets the private fields by name
 * through reflection, in the order write wrote them.
 */
public class DeliveryContactData$$Parcelable
    implements Parcelable, ParcelWrapper<DeliveryContactData> {
  private DeliveryContactData deliveryContactData$$0;

  public DeliveryContactData$$Parcelable(DeliveryContactData deliveryContactData$$2) {
    deliveryContactData$$0 = deliveryContactData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    DeliveryContactData$$Parcelable.write(deliveryContactData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DeliveryContactData deliveryContactData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(deliveryContactData$$1);
    // A non-negative key means the same object was written earlier in this parcel, so only that
    // key is written and its fields are not repeated.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put assigns the key that read will take off the parcel, before the field strings that
      // follow it.
      parcel$$1.writeInt(identity$$0.put(deliveryContactData$$1));
      // name comes before phone; read takes the strings in this same order, so swapping them here
      // swaps the two values when the object is read back.
      parcel$$1.writeString(deliveryContactData$$1.getName());
      parcel$$1.writeString(deliveryContactData$$1.getPhone());
    }
  }

  @Override
  public int describeContents() {
    // Nothing but ints and strings is written, so there are no file descriptors to report.
    return 0;
  }

  @Override
  public DeliveryContactData getParcel() {
    return deliveryContactData$$0;
  }

  public static final Parcelable.Creator<DeliveryContactData$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryContactData$$Parcelable>() {
    @Override
    public DeliveryContactData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new DeliveryContactData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public DeliveryContactData$$Parcelable[] newArray(int size) {
      return new DeliveryContactData$$Parcelable[size];
    }
  };

  public static DeliveryContactData read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A reserved key means the object is still being built, so a reference to it cannot be
      // resolved and reading fails with an exception.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeliveryContactData) identity$$2.get(identity$$3);
    }
    int identity$$4 = identity$$2.reserve();
    // DeliveryContactData declares no constructor, so the default one gives an object with both
    // fields null until they are set below.
    DeliveryContactData deliveryContactData$$4 = new DeliveryContactData();
    identity$$2.put(identity$$4, deliveryContactData$$4);
    // The private fields are looked up by name at runtime; renaming name or phone in
    // DeliveryContactData breaks this with no compile error.
    InjectionUtil.setField(DeliveryContactData.class, deliveryContactData$$4, "name", parcel$$4.readString());
    InjectionUtil.setField(DeliveryContactData.class, deliveryContactData$$4, "phone", parcel$$4.readString());
    // Filing the object under the key read from the parcel lets a later bare key in the same
    // parcel return this same instance.
    identity$$2.put(identity$$3, deliveryContactData$$4);
    return deliveryContactData$$4;
  }
}
