/*
 * Writes a SupplierCartLineData to an Android Parcel and rebuilds it. The order is the identity
 * key, the nested SupplierData, the subtotal, and then the cart lines as a count followed by each
 * line. The IdentityCollection created for each top-level write or read is handed to the
 * SupplierData and CartLineData wrappers. An object appearing twice in one pass is therefore
 * written once and read back as one instance. write and read must keep the same order.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SupplierCartLineData$$Parcelable implements Parcelable, ParcelWrapper<SupplierCartLineData> {
  private SupplierCartLineData supplierCartLineData$$0;

  public SupplierCartLineData$$Parcelable(SupplierCartLineData supplierCartLineData$$2) {
    supplierCartLineData$$0 = supplierCartLineData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A new identity map per call, so sharing covers only this one parcel.
    SupplierCartLineData$$Parcelable.write(supplierCartLineData$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(SupplierCartLineData supplierCartLineData$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(supplierCartLineData$$1);
    if (identity$$1 != -1) {
      // The object was already written in this pass, so only its key goes out.
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityMap$$1.put(supplierCartLineData$$1));
      // The nested supplier comes first, so read restores it before the subtotal.
      SupplierData$$Parcelable.write(supplierCartLineData$$1.getSupplier(), parcel$$3, flags, identityMap$$1);
      parcel$$3.writeFloat(supplierCartLineData$$1.getSubTotal());
      // -1 marks a null list, while an empty list writes 0 and is read back as empty.
      if (supplierCartLineData$$1.getCartLines() == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(supplierCartLineData$$1.getCartLines().size());
        for (CartLineData cartLineData$$1 : supplierCartLineData$$1.getCartLines()) {
          CartLineData$$Parcelable.write(cartLineData$$1, parcel$$3, flags, identityMap$$1);
        }
      }
    }
  }

  @Override
  public SupplierCartLineData getParcel() {
    return supplierCartLineData$$0;
  }

  public static final Creator<SupplierCartLineData$$Parcelable> CREATOR = new Creator<SupplierCartLineData$$Parcelable>() {
    @Override
    public SupplierCartLineData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new SupplierCartLineData$$Parcelable(SupplierCartLineData$$Parcelable.read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public SupplierCartLineData$$Parcelable[] newArray(int size) {
      return new SupplierCartLineData$$Parcelable[size];
    }
  };

  public static SupplierCartLineData read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        // A reserved key signals a loop into an object still under construction, and reading stops
        // with ParcelerRuntimeException.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((SupplierCartLineData) identityMap$$2.get(identity$$2));
    }
    SupplierCartLineData supplierCartLineData$$3;
    // The object is registered before it is filled, so nested back-references resolve to it.
    int key$$0 = identityMap$$2.reserve();
    supplierCartLineData$$3 = new SupplierCartLineData();
    identityMap$$2.put(key$$0, supplierCartLineData$$3);
    supplierCartLineData$$3.setSupplier(SupplierData$$Parcelable.read(parcel$$5, identityMap$$2));
    supplierCartLineData$$3.setSubTotal(parcel$$5.readFloat());
    int int$$0 = parcel$$5.readInt();
    ArrayList<CartLineData> arrayList$$0;
    // A negative count restores null. Any other count reads that many lines in order: for example,
    // 3 reads three CartLineData.
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        arrayList$$0.add(CartLineData$$Parcelable.read(parcel$$5, identityMap$$2));
      }
    }
    supplierCartLineData$$3.setCartLines(arrayList$$0);
    // The object is filed under the parcel's key for later references in this read.
    identityMap$$2.put(identity$$2, supplierCartLineData$$3);
    return supplierCartLineData$$3;
  }
}
