/*
 * Wraps a CartProductsData for Android Parcel transfer through the Parceler runtime. write records
 * only the object's identity key. read returns a new CartProductsData from the no-arg constructor,
 * registered under that key, so title and deliveries are not carried across.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CartProductsData$$Parcelable implements Parcelable, ParcelWrapper<CartProductsData> {
  private CartProductsData cartProductsData$$0;

  public CartProductsData$$Parcelable(CartProductsData cartProductsData$$2) {
    cartProductsData$$0 = cartProductsData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(cartProductsData$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * A repeated object writes its existing key, and a new one gets a key from put; either way
   * exactly one int is written.
   */
  public static void write(CartProductsData cartProductsData$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$1) {
    int identityHash$$1 = identity$$1.getKey(cartProductsData$$1);
    if (identityHash$$1 != -1) {
      parcel$$3.writeInt(identityHash$$1);
    } else {
      parcel$$3.writeInt(identity$$1.put(cartProductsData$$1));
    }
  }

  @Override
  public CartProductsData getParcel() {
    return cartProductsData$$0;
  }

  public static CartProductsData read(Parcel parcel$$0, IdentityCollection identity$$0) {
    int identityHash$$0 = parcel$$0.readInt();
    // A key seen before returns the earlier instance. A key that is still only reserved throws,
    // since that object is not finished.
    if (identity$$0.containsKey(identityHash$$0)) {
      if (identity$$0.isReserved(identityHash$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartProductsData) identity$$0.get(identityHash$$0);
    }
    else {
      // With no fields to read, the instance is put under both the reserved index and the key read
      // from the parcel before it is returned.
      int realIndex$$0 = identity$$0.reserve();
      CartProductsData cartProductsData$$0 = new CartProductsData();
      identity$$0.put(realIndex$$0, cartProductsData$$0);
      identity$$0.put(identityHash$$0, cartProductsData$$0);
      return cartProductsData$$0;
    }
  }

  public static final Parcelable.Creator<CartProductsData$$Parcelable> CREATOR = new Parcelable.Creator<CartProductsData$$Parcelable>() {
    @Override
    public CartProductsData$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new CartProductsData$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public CartProductsData$$Parcelable[] newArray(int size) {
      return new CartProductsData$$Parcelable[size];
    }
  };
}
