/*
 * Wraps a ProductLimitUsageData so it can cross Android Parcel boundaries. write sends an identity
 * key, then the product id, usage count and remaining count; read rebuilds the object through the
 * setters in that same order. CREATOR and writeToParcel each pass in a fresh IdentityCollection,
 * so identity keys only mean something within one write or one read. write and read must list the
 * fields in the same order, or later values land in the wrong fields.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductLimitUsageData$$Parcelable
    implements Parcelable, ParcelWrapper<ProductLimitUsageData> {
  /**
   * The wrapped model. writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private ProductLimitUsageData productLimitUsageData$$0;

  public ProductLimitUsageData$$Parcelable(ProductLimitUsageData productLimitUsageData$$2) {
    productLimitUsageData$$0 = productLimitUsageData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ProductLimitUsageData$$Parcelable.write(productLimitUsageData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductLimitUsageData productLimitUsageData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    // getKey gives -1 for an instance not yet written in this pass. An instance met again is
    // written as its key alone, so the reader can return the copy it already built.
    int identity$$1 = identity$$0.getKey(productLimitUsageData$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(productLimitUsageData$$1));
      parcel$$1.writeString(productLimitUsageData$$1.getProductId());
      parcel$$1.writeInt(productLimitUsageData$$1.getLimitUsage());
      parcel$$1.writeInt(productLimitUsageData$$1.getLimitRemaining());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductLimitUsageData getParcel() {
    return productLimitUsageData$$0;
  }

  public static final Parcelable.Creator<ProductLimitUsageData$$Parcelable> CREATOR = new Parcelable.Creator<ProductLimitUsageData$$Parcelable>() {
    @Override
    public ProductLimitUsageData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ProductLimitUsageData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ProductLimitUsageData$$Parcelable[] newArray(int size) {
      return new ProductLimitUsageData$$Parcelable[size];
    }
  };
  public static ProductLimitUsageData read(Parcel parcel$$4, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    // A known key is either a finished instance, which is returned as is, or one still reserved
    // while its own fields are being read. The reserved case means a cycle, and reading aborts
    // with ParcelerRuntimeException.
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductLimitUsageData) identity$$2.get(identity$$3);
    }
    // The empty instance is registered under a reserved key before any field is read. It is stored
    // under the parcel's key only once all three fields are set.
    int identity$$4 = identity$$2.reserve();
    ProductLimitUsageData productLimitUsageData$$4 = new ProductLimitUsageData();
    identity$$2.put(identity$$4, productLimitUsageData$$4);
    productLimitUsageData$$4.setProductId(parcel$$4.readString());
    productLimitUsageData$$4.setLimitUsage(parcel$$4.readInt());
    productLimitUsageData$$4.setLimitRemaining(parcel$$4.readInt());
    identity$$2.put(identity$$3, productLimitUsageData$$4);
    return productLimitUsageData$$4;
  }
}
