/*
 * Carries a ProductLimitData across a Parcel for Parceler. The class has no fields, so the parcel
 * holds one int per instance: the key an IdentityCollection gives it. write stores a new key or
 * repeats an existing one, and read turns each key back into a new or already built instance. Keys
 * only make sense within one parcel, which is why each top-level write and each createFromParcel
 * starts its own collection.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for ProductLimitData, which has no fields: only its identity is written, so a null
 * reads back as null and a repeated instance as the same instance.
 */
public class ProductLimitData$$Parcelable
    implements Parcelable, ParcelWrapper<ProductLimitData> {
  /**
   * The instance this wrapper writes and hands back through getParcel.
   */
  private ProductLimitData productLimitData$$0;

  public ProductLimitData$$Parcelable(ProductLimitData productLimitData$$2) {
    productLimitData$$0 = productLimitData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ProductLimitData$$Parcelable.write(productLimitData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductLimitData productLimitData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    // A key found here means the same instance was already written into this parcel, so only that
    // key is repeated and read gives back the same object.
    int identity$$1 = identity$$0.getKey(productLimitData$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put files the instance under the next free key and returns that key, which is what goes
      // into the parcel.
      parcel$$1.writeInt(identity$$0.put(productLimitData$$1));
    }
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ProductLimitData getParcel() {
    return productLimitData$$0;
  }

  public static final Parcelable.Creator<ProductLimitData$$Parcelable> CREATOR = new Parcelable.Creator<ProductLimitData$$Parcelable>() {
    @Override
    public ProductLimitData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ProductLimitData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ProductLimitData$$Parcelable[] newArray(int size) {
      return new ProductLimitData$$Parcelable[size];
    }
  };

  public static ProductLimitData read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A reserved key that is not filled yet means its instance is still being built, so handing
      // it out would return an unfinished object, and reading stops instead.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductLimitData) identity$$2.get(identity$$3);
    }
    // For a key not seen yet, a slot is reserved and the new instance is stored under both that
    // slot and the key read, so later repeats of the key return this same object.
    int identity$$4 = identity$$2.reserve();
    ProductLimitData productLimitData$$4 = new ProductLimitData();
    identity$$2.put(identity$$4, productLimitData$$4);
    identity$$2.put(identity$$3, productLimitData$$4);
    return productLimitData$$4;
  }
}
