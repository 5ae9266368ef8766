/*
 * Carries a ProductRequestData across Android Parcel boundaries. write sends an identity key
 * followed by the model's thirteen fields in a fixed order, and read takes them back in that same
 * order. CREATOR builds a new wrapper from an incoming parcel via read, while writeToParcel hands
 * write a fresh IdentityCollection, so keys are only valid within one pass. A field added to the
 * model must go in at the same position in both write and read.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductRequestData$$Parcelable
    implements Parcelable, ParcelWrapper<ProductRequestData> {
  private ProductRequestData productRequestData$$0;

  public ProductRequestData$$Parcelable(ProductRequestData productRequestData$$2) {
    productRequestData$$0 = productRequestData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    ProductRequestData$$Parcelable.write(productRequestData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProductRequestData productRequestData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(productRequestData$$1);
    // A key other than -1 means this exact instance was already written during the current pass.
    // Only the key goes out, and the fields are not repeated.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new key. The key is written before the fields
      // so that read can match it.
      parcel$$1.writeInt(identity$$0.put(productRequestData$$1));
      parcel$$1.writeString(productRequestData$$1.getImage());
      parcel$$1.writeString(productRequestData$$1.getMetricName());
      parcel$$1.writeInt(productRequestData$$1.getUnitMetric());
      parcel$$1.writeString(productRequestData$$1.getDescription());
      parcel$$1.writeString(productRequestData$$1.getStore());
      // The boolean travels as an int, 1 for true and 0 for false. read treats only 1 as true, so
      // any other value becomes false.
      parcel$$1.writeInt(productRequestData$$1.isIsActive() ? 1 : 0);
      parcel$$1.writeString(productRequestData$$1.getCreatedAt());
      parcel$$1.writeString(productRequestData$$1.getMetric());
      parcel$$1.writeString(productRequestData$$1.getName());
      parcel$$1.writeString(productRequestData$$1.getStoreName());
      parcel$$1.writeString(productRequestData$$1.getId());
      parcel$$1.writeString(productRequestData$$1.getBrand());
      parcel$$1.writeString(productRequestData$$1.getUpdatedAt());
    }
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are flagged, so 0 is reported.
    return 0;
  }

  @Override
  public ProductRequestData getParcel() {
    return productRequestData$$0;
  }

  public static final Parcelable.Creator<ProductRequestData$$Parcelable> CREATOR = new Parcelable.Creator<ProductRequestData$$Parcelable>() {
    @Override
    public ProductRequestData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ProductRequestData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ProductRequestData$$Parcelable[] newArray(int size) {
      return new ProductRequestData$$Parcelable[size];
    }
  };
  public static ProductRequestData read(Parcel parcel$$4, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    // A key seen before returns the instance built earlier in this read. If that key's slot is
    // still reserved, an instance loop has been found and reading throws.
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductRequestData) identity$$2.get(identity$$3);
    }
    // The empty instance is registered under a reserved key before its fields are filled. The
    // parcel's own key is bound to it only after the last field is read.
    int identity$$4 = identity$$2.reserve();
    ProductRequestData productRequestData$$4 = new ProductRequestData();
    identity$$2.put(identity$$4, productRequestData$$4);
    productRequestData$$4.setImage(parcel$$4.readString());
    productRequestData$$4.setMetricName(parcel$$4.readString());
    // Reads must consume exactly the types that were written. unitMetric is an int sitting between
    // two strings, so reading it as a string would shift every later field.
    productRequestData$$4.setUnitMetric(parcel$$4.readInt());
    productRequestData$$4.setDescription(parcel$$4.readString());
    productRequestData$$4.setStore(parcel$$4.readString());
    productRequestData$$4.setIsActive(parcel$$4.readInt() == 1);
    productRequestData$$4.setCreatedAt(parcel$$4.readString());
    productRequestData$$4.setMetric(parcel$$4.readString());
    productRequestData$$4.setName(parcel$$4.readString());
    productRequestData$$4.setStoreName(parcel$$4.readString());
    productRequestData$$4.setId(parcel$$4.readString());
    productRequestData$$4.setBrand(parcel$$4.readString());
    productRequestData$$4.setUpdatedAt(parcel$$4.readString());
    identity$$2.put(identity$$3, productRequestData$$4);
    return productRequestData$$4;
  }
}
