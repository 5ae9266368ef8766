/*
 * Sends a StoreLoyaltyPointData through an Android Parcel as an identity key, then the store name,
 * the store id and the nested LoyaltyPointData, and rebuilds it in that same order. Each top-level
 * write or read starts its own IdentityCollection and passes it into the LoyaltyPointData wrapper.
 * An object repeated within one pass is therefore written once and restored as one shared
 * instance.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StoreLoyaltyPointData$$Parcelable implements Parcelable, ParcelWrapper<StoreLoyaltyPointData> {
  private StoreLoyaltyPointData storeLoyaltyPointData$$0;

  public StoreLoyaltyPointData$$Parcelable(StoreLoyaltyPointData storeLoyaltyPointData$$2) {
    storeLoyaltyPointData$$0 = storeLoyaltyPointData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    StoreLoyaltyPointData$$Parcelable.write(storeLoyaltyPointData$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(StoreLoyaltyPointData storeLoyaltyPointData$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(storeLoyaltyPointData$$1);
    // getKey returns -1 when the object has not been written yet, and any other key means only
    // that key is written.
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityMap$$1.put(storeLoyaltyPointData$$1));
      parcel$$3.writeString(storeLoyaltyPointData$$1.getStoreName());
      parcel$$3.writeString(storeLoyaltyPointData$$1.getStoreId());
      // The nested loyalty point is written inline with the same identity map, so read must call
      // the matching reader at exactly this position.
      LoyaltyPointData$$Parcelable.write(storeLoyaltyPointData$$1.getLoyaltyPoint(), parcel$$3, flags, identityMap$$1);
    }
  }

  @Override
  public StoreLoyaltyPointData getParcel() {
    return storeLoyaltyPointData$$0;
  }

  public static final Creator<StoreLoyaltyPointData$$Parcelable> CREATOR = new Creator<StoreLoyaltyPointData$$Parcelable>() {
    @Override
    public StoreLoyaltyPointData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new StoreLoyaltyPointData$$Parcelable(StoreLoyaltyPointData$$Parcelable.read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public StoreLoyaltyPointData$$Parcelable[] newArray(int size) {
      return new StoreLoyaltyPointData$$Parcelable[size];
    }
  };

  public static StoreLoyaltyPointData read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key means a loop back into an object that is still being read, so reading stops
      // with ParcelerRuntimeException.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((StoreLoyaltyPointData) identityMap$$2.get(identity$$2));
    }
    StoreLoyaltyPointData storeLoyaltyPointData$$3;
    // A key is reserved and the empty object registered before it is filled, so nested reads that
    // refer back to it resolve to this instance.
    int key$$0 = identityMap$$2.reserve();
    storeLoyaltyPointData$$3 = new StoreLoyaltyPointData();
    identityMap$$2.put(key$$0, storeLoyaltyPointData$$3);
    storeLoyaltyPointData$$3.setStoreName(parcel$$5.readString());
    storeLoyaltyPointData$$3.setStoreId(parcel$$5.readString());
    storeLoyaltyPointData$$3.setLoyaltyPoint(LoyaltyPointData$$Parcelable.read(parcel$$5, identityMap$$2));
    // The object is also stored under the key from the parcel, for later back-references in this
    // read.
    identityMap$$2.put(identity$$2, storeLoyaltyPointData$$3);
    return storeLoyaltyPointData$$3;
  }
}
