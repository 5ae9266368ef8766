/*
 * Moves an InventoryData across an Android Parcel by writing each property through its getter and
 * reading it back through its setter in the same order. Nested ProductData and SupplierData values
 * go through their own Parcelable helpers. These helpers share one IdentityCollection, so an
 * object met twice is written once and afterwards referred to by its identity number.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class InventoryData$$Parcelable implements Parcelable, ParcelWrapper<InventoryData> {
  private InventoryData inventoryData$$0;

  public InventoryData$$Parcelable(InventoryData inventoryData$$0) {
    this.inventoryData$$0 = inventoryData$$0;
  }

  /**
   * Each top-level write starts a fresh IdentityCollection, so identity numbers are local to this
   * parcel.
   */
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(inventoryData$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int first. An instance already seen gets only that int, while a new one
   * gets a fresh id from put followed by all its fields. Because the parcel holds no field names,
   * this order must match read exactly.
   */
  public static void write(InventoryData inventoryData$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(inventoryData$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(inventoryData$$1));
      parcel$$3.writeFloat(inventoryData$$1.getPriceUnit());
      // If getProduct and getNordenixProduct return the same instance, the second write is only
      // its identity, and read hands back that one shared object for both.
      ProductData$$Parcelable.write(inventoryData$$1.getProduct(), parcel$$3, flags, identityMap$$0);
      parcel$$3.writeFloat(inventoryData$$1.getUnitMetric());
      parcel$$3.writeFloat(inventoryData$$1.getWeeklyUsage());
      ProductData$$Parcelable.write(inventoryData$$1.getNordenixProduct(), parcel$$3, flags, identityMap$$0);
      // Booleans travel as the ints 1 and 0, and read treats only 1 as true.
      parcel$$3.writeInt(inventoryData$$1.isActive() ? 1 : 0);
      parcel$$3.writeInt(inventoryData$$1.isUsingNordenix() ? 1 : 0);
      parcel$$3.writeInt(inventoryData$$1.isHasNordenixItem() ? 1 : 0);
      parcel$$3.writeString(inventoryData$$1.getStore());
      parcel$$3.writeString(inventoryData$$1.getSampleStatus());
      parcel$$3.writeString(inventoryData$$1.getCreatedAt());
      parcel$$3.writeString(inventoryData$$1.getUnit());
      SupplierData$$Parcelable.write(inventoryData$$1.getSupplier(), parcel$$3, flags, identityMap$$0);
      parcel$$3.writeString(inventoryData$$1.getId());
      parcel$$3.writeFloat(inventoryData$$1.getNordenixSaving());
      parcel$$3.writeString(inventoryData$$1.getUpdatedAt());
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Android calls this creator to rebuild the wrapper; each unparcel gets a fresh
   * IdentityCollection, matching writeToParcel.
   */
  public static final InventoryData$$Parcelable.Creator<InventoryData$$Parcelable> CREATOR = new Creator<InventoryData$$Parcelable>() {
    @Override
    public InventoryData$$Parcelable[] newArray(int size$$0) {
      return new InventoryData$$Parcelable[size$$0];
    }

    @Override
    public InventoryData$$Parcelable createFromParcel(Parcel parcel) {
      return new InventoryData$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  /**
   * A known, completed identity returns the instance already built. One that is still only
   * reserved is a reference back into an object under construction, which cannot be resolved, so
   * it throws. Otherwise a new InventoryData is filled field by field.
   */
  public static InventoryData read(Parcel parcel$$0, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$0.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (InventoryData) identityMap$$2.get(identity$$1);
      }
    } else {
      int identity$$2 = identityMap$$2.reserve();
      InventoryData inventoryData$$0;
      inventoryData$$0 = new InventoryData();
      // The empty object goes under the reserved key before any nested read runs.
      identityMap$$2.put(identity$$2, inventoryData$$0);
      inventoryData$$0.setPriceUnit(parcel$$0.readFloat());
      inventoryData$$0.setProduct(ProductData$$Parcelable.read(parcel$$0, identityMap$$2));
      inventoryData$$0.setUnitMetric(parcel$$0.readFloat());
      inventoryData$$0.setWeeklyUsage(parcel$$0.readFloat());
      inventoryData$$0.setNordenixProduct(ProductData$$Parcelable.read(parcel$$0, identityMap$$2));
      inventoryData$$0.setActive(parcel$$0.readInt() == 1);
      inventoryData$$0.setUsingNordenix(parcel$$0.readInt() == 1);
      inventoryData$$0.setHasNordenixItem(parcel$$0.readInt() == 1);
      inventoryData$$0.setStore(parcel$$0.readString());
      inventoryData$$0.setSampleStatus(parcel$$0.readString());
      inventoryData$$0.setCreatedAt(parcel$$0.readString());
      inventoryData$$0.setUnit(parcel$$0.readString());
      inventoryData$$0.setSupplier(SupplierData$$Parcelable.read(parcel$$0, identityMap$$2));
      inventoryData$$0.setId(parcel$$0.readString());
      inventoryData$$0.setNordenixSaving(parcel$$0.readFloat());
      inventoryData$$0.setUpdatedAt(parcel$$0.readString());
      // Maps the identity read from the parcel to the finished instance, so later references to
      // that number return it.
      identityMap$$2.put(identity$$1, inventoryData$$0);
      return inventoryData$$0;
    }
  }

  public InventoryData getParcel() {
    return inventoryData$$0;
  }
}
