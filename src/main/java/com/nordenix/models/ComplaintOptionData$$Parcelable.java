/*
 * Moves a ComplaintOptionData through an Android Parcel. Each object is written as an int key,
 * then, the first time it appears, its id and problem strings. read either returns the instance
 * already filed under that key or builds a new one with the no-argument constructor and fills both
 * fields. Both directions create their own IdentityCollection per call of writeToParcel or
 * createFromParcel, so repeated instances are matched only within one parcel.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for ComplaintOptionData. ComplaintOptionData has no setters, so read sets the private fields by name
 * through reflection, in the order write wrote them.
 */
public class ComplaintOptionData$$Parcelable
    implements Parcelable, ParcelWrapper<ComplaintOptionData> {
  private ComplaintOptionData complaintOptionData$$0;

  public ComplaintOptionData$$Parcelable(ComplaintOptionData complaintOptionData$$2) {
    complaintOptionData$$0 = complaintOptionData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ComplaintOptionData$$Parcelable.write(complaintOptionData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ComplaintOptionData complaintOptionData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(complaintOptionData$$1);
    // -1 means this IdentityCollection has not seen the instance yet; any other value is its
    // earlier key, and that key alone is written.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // Registering before writing the fields gives the object its key first, which is the value
      // read takes off the parcel.
      parcel$$1.writeInt(identity$$0.put(complaintOptionData$$1));
      // id must stay before problem, because read assigns the two strings in exactly this order.
      parcel$$1.writeString(complaintOptionData$$1.getId());
      parcel$$1.writeString(complaintOptionData$$1.getProblem());
    }
  }

  @Override
  public int describeContents() {
    // Only strings and ints are written, so there are no file descriptors to report.
    return 0;
  }

  @Override
  public ComplaintOptionData getParcel() {
    return complaintOptionData$$0;
  }

  public static final Parcelable.Creator<ComplaintOptionData$$Parcelable> CREATOR = new Parcelable.Creator<ComplaintOptionData$$Parcelable>() {
    @Override
    public ComplaintOptionData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ComplaintOptionData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ComplaintOptionData$$Parcelable[] newArray(int size) {
      return new ComplaintOptionData$$Parcelable[size];
    }
  };

  public static ComplaintOptionData read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        // A reserved key with no finished object means a reference to an object that is still
        // being built, which cannot be resolved, so an exception is thrown.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ComplaintOptionData) identity$$2.get(identity$$3);
    }
    // The reservation is filled as soon as the empty object exists, before any field is read.
    int identity$$4 = identity$$2.reserve();
    ComplaintOptionData complaintOptionData$$4 = new ComplaintOptionData();
    identity$$2.put(identity$$4, complaintOptionData$$4);
    // Fields are set by their Java names through reflection, so renaming id or problem in
    // ComplaintOptionData breaks reading at runtime.
    InjectionUtil.setField(ComplaintOptionData.class, complaintOptionData$$4, "id", parcel$$4.readString());
    InjectionUtil.setField(ComplaintOptionData.class, complaintOptionData$$4, "problem", parcel$$4.readString());
    // The object is also filed under the key read from the parcel, so a later reference written as
    // that bare key returns this same instance.
    identity$$2.put(identity$$3, complaintOptionData$$4);
    return complaintOptionData$$4;
  }
}
