/*
 * Lets a PaymentInfo travel in a Parcel, where the entry for one instance is one int key and
 * nothing more. write looks the instance up in an IdentityCollection and writes its earlier key,
 * or registers it and writes the new key. read maps a known key to the stored instance; otherwise
 * it creates a PaymentInfo with the no-argument constructor and files it under the reserved key
 * and under the key it read. Both directions start a fresh IdentityCollection on every call.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for PaymentInfo, which has no fields: only its identity is written, so a null
 * reads back as null and a repeated instance as the same instance.
 */
public class PaymentInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentInfo> {
  private PaymentInfo paymentInfo$$0;

  public PaymentInfo$$Parcelable(PaymentInfo paymentInfo$$2) {
    paymentInfo$$0 = paymentInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    PaymentInfo$$Parcelable.write(paymentInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PaymentInfo paymentInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(paymentInfo$$1);
    // A key other than -1 means this instance was already written into the same parcel.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The key returned by put is the only data written for a new instance.
      parcel$$1.writeInt(identity$$0.put(paymentInfo$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PaymentInfo getParcel() {
    return paymentInfo$$0;
  }

  public static final Parcelable.Creator<PaymentInfo$$Parcelable> CREATOR = new Parcelable.Creator<PaymentInfo$$Parcelable>() {
    @Override
    public PaymentInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new PaymentInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PaymentInfo$$Parcelable[] newArray(int size) {
      return new PaymentInfo$$Parcelable[size];
    }
  };

  public static PaymentInfo read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A key that is reserved but not yet filled has no finished object to return, so reading
      // fails with an exception.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PaymentInfo) identity$$2.get(identity$$3);
    }
    int identity$$4 = identity$$2.reserve();
    // Nothing follows the key in the parcel, so an empty instance is the whole result of reading.
    PaymentInfo paymentInfo$$4 = new PaymentInfo();
    identity$$2.put(identity$$4, paymentInfo$$4);
    // The read key is mapped too, so a later bare key in this parcel resolves to this same
    // instance.
    identity$$2.put(identity$$3, paymentInfo$$4);
    return paymentInfo$$4;
  }
}
