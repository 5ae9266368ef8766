/*
 * Lets an OrderRatingData travel in a Parcel. The entry for one object is a single int key. write
 * writes the existing key of an instance already in the IdentityCollection, or registers the
 * instance and writes its new key. read returns the stored instance for a known key; otherwise it
 * builds an empty OrderRatingData and files it under both a reserved key and the key it read. Each
 * writeToParcel and createFromParcel call uses a fresh IdentityCollection.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for OrderRatingData, which has no fields: only its identity is written, so a null
 * reads back as null and a repeated instance as the same instance.
 */
public class OrderRatingData$$Parcelable
    implements Parcelable, ParcelWrapper<OrderRatingData> {
  private OrderRatingData orderRatingData$$0;

  public OrderRatingData$$Parcelable(OrderRatingData orderRatingData$$2) {
    orderRatingData$$0 = orderRatingData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    OrderRatingData$$Parcelable.write(orderRatingData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(OrderRatingData orderRatingData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(orderRatingData$$1);
    // -1 means the instance is new to this parcel; any other value is the key it got when it was
    // first written.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(orderRatingData$$1));
    }
  }

  @Override
  public int describeContents() {
    // Only an int is written, so there are no file descriptors to report.
    return 0;
  }

  @Override
  public OrderRatingData getParcel() {
    return orderRatingData$$0;
  }

  public static final Parcelable.Creator<OrderRatingData$$Parcelable> CREATOR = new Parcelable.Creator<OrderRatingData$$Parcelable>() {
    @Override
    public OrderRatingData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new OrderRatingData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public OrderRatingData$$Parcelable[] newArray(int size) {
      return new OrderRatingData$$Parcelable[size];
    }
  };

  public static OrderRatingData read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A reserved but unfilled key points to an object still under construction, so reading stops
      // with an exception.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderRatingData) identity$$2.get(identity$$3);
    }
    int identity$$4 = identity$$2.reserve();
    // No field values follow the key, so a fresh object from the no-argument constructor is all
    // that read needs to build.
    OrderRatingData orderRatingData$$4 = new OrderRatingData();
    identity$$2.put(identity$$4, orderRatingData$$4);
    // Storing the object under the key read from the parcel lets later references in the same
    // parcel return this one instance.
    identity$$2.put(identity$$3, orderRatingData$$4);
    return orderRatingData$$4;
  }
}
