/*
 * Moves a StoreData through an Android Parcel and back. Each top-level write or read gets its own
 * IdentityCollection, which is shared with the DeliveryAddressData and DeliveryContactData
 * wrappers for the nested address and contact. Only the fields that have getters are carried.
 * address_note, cluster and default_payment_type are not written, so they are null on the rebuilt
 * object. write and read list the fields in the same order and must be changed together.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StoreData$$Parcelable implements Parcelable, ParcelWrapper<StoreData> {
  private StoreData storeData$$4;

  public StoreData$$Parcelable(StoreData storeData$$6) {
    storeData$$4 = storeData$$6;
  }

  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    // A new IdentityCollection per call means identity sharing covers only this one parcel write.
    StoreData$$Parcelable.write(storeData$$4, parcel$$6, flags, new IdentityCollection());
  }

  public static void write(StoreData storeData$$5, Parcel parcel$$7, int flags, IdentityCollection identityMap$$5) {
    int identity$$5 = identityMap$$5.getKey(storeData$$5);
    // The object was seen earlier in this pass, so only its key is written.
    if (identity$$5 != -1) {
      parcel$$7.writeInt(identity$$5);
    } else {
      parcel$$7.writeInt(identityMap$$5.put(storeData$$5));
      parcel$$7.writeString(storeData$$5.getImage());
      parcel$$7.writeString(storeData$$5.getAddress());
      // The nested address is written inline at this point with the shared identity map, so read
      // must call DeliveryAddressData$$Parcelable.read at the same position.
      DeliveryAddressData$$Parcelable.write(storeData$$5.getDefaultDeliveryAddress(), parcel$$7, flags, identityMap$$5);
      parcel$$7.writeString(storeData$$5.getSegmentName());
      // A nullable Boolean takes one or two ints: -1 for null, otherwise 1 followed by the value.
      // So true becomes 1,1 and false becomes 1,0.
      if (storeData$$5.getSelfOrder() == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(1);
        parcel$$7.writeInt(storeData$$5.getSelfOrder() ? 1 : 0);
      }
      parcel$$7.writeFloat(storeData$$5.getBalance());
      parcel$$7.writeString(storeData$$5.getPhone());
      parcel$$7.writeString(storeData$$5.getSegment());
      parcel$$7.writeString(storeData$$5.getName());
      parcel$$7.writeString(storeData$$5.getId());
      parcel$$7.writeString(storeData$$5.getSector());
      parcel$$7.writeInt(storeData$$5.getPaymentTerm());
      DeliveryContactData$$Parcelable.write(storeData$$5.getDefaultDeliveryContact(), parcel$$7, flags, identityMap$$5);
      parcel$$7.writeString(storeData$$5.getEmail());
      if (storeData$$5.getOrganic() == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(1);
        parcel$$7.writeInt(storeData$$5.getOrganic() ? 1 : 0);
      }
    }
  }

  @Override
  public StoreData getParcel() {
    return storeData$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<StoreData$$Parcelable> CREATOR = new Creator<StoreData$$Parcelable>() {
    @Override
    public StoreData$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new StoreData$$Parcelable(StoreData$$Parcelable.read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public StoreData$$Parcelable[] newArray(int size) {
      return new StoreData$$Parcelable[size];
    }
  };

  public static StoreData read(Parcel parcel$$8, IdentityCollection identityMap$$6) {
    int identity$$6 = parcel$$8.readInt();
    if (identityMap$$6.containsKey(identity$$6)) {
      // A key that is still reserved points back to an object whose read has not finished, and
      // deserialization stops with ParcelerRuntimeException.
      if (identityMap$$6.isReserved(identity$$6)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((StoreData) identityMap$$6.get(identity$$6));
    }
    StoreData storeData$$7;
    // The empty StoreData is registered before its fields are read, so nested reads that point
    // back to it resolve to this instance.
    int key$$3 = identityMap$$6.reserve();
    storeData$$7 = new StoreData();
    identityMap$$6.put(key$$3, storeData$$7);
    storeData$$7.setImage(parcel$$8.readString());
    storeData$$7.setAddress(parcel$$8.readString());
    storeData$$7.setDefaultDeliveryAddress(DeliveryAddressData$$Parcelable.read(parcel$$8, identityMap$$6));
    storeData$$7.setSegmentName(parcel$$8.readString());
    int int$$3 = parcel$$8.readInt();
    // The second int is read only when the marker is not negative, which mirrors the one- or
    // two-int layout from write.
    storeData$$7.setSelfOrder(int$$3 < 0 ? null : parcel$$8.readInt() == 1);
    storeData$$7.setBalance(parcel$$8.readFloat());
    storeData$$7.setPhone(parcel$$8.readString());
    storeData$$7.setSegment(parcel$$8.readString());
    storeData$$7.setName(parcel$$8.readString());
    storeData$$7.setId(parcel$$8.readString());
    storeData$$7.setSector(parcel$$8.readString());
    storeData$$7.setPaymentTerm(parcel$$8.readInt());
    storeData$$7.setDefaultDeliveryContact(DeliveryContactData$$Parcelable.read(parcel$$8, identityMap$$6));
    storeData$$7.setEmail(parcel$$8.readString());
    int int$$4 = parcel$$8.readInt();
    storeData$$7.setOrganic(int$$4 < 0 ? null : parcel$$8.readInt() == 1);
    // The object is filed under the parcel's key, so later references in this read return the same
    // object.
    identityMap$$6.put(identity$$6, storeData$$7);
    return storeData$$7;
  }
}
