/*
 * Carries a StockRecordData across an Android Parcel and rebuilds it on the other side.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read. Those methods hand the same map to the ProductLimitData and ShippingData wrappers, so
 * an object met twice in one pass is written once and read back as the same instance. read must
 * consume values in exactly the order write emits them, so adding, removing or reordering a field
 * means changing both methods together.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StockRecordData$$Parcelable implements Parcelable, ParcelWrapper<StockRecordData> {
  /**
   * The wrapped object, either as passed to the constructor or as rebuilt by CREATOR; getParcel
   * returns this same reference.
   */
  private StockRecordData stockRecordData$$0;

  public StockRecordData$$Parcelable(StockRecordData stockRecordData$$2) {
    stockRecordData$$0 = stockRecordData$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    StockRecordData$$Parcelable.write(stockRecordData$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(StockRecordData stockRecordData$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
    // getKey answers -1 for an object that has not yet been written in this pass.
    int identity$$1 = identityMap$$1.getKey(stockRecordData$$1);
    if (identity$$1 != -1) {
      // The object was already written earlier in this parcel, so only its identity key goes out,
      // and read resolves that key to the earlier instance.
      parcel$$3.writeInt(identity$$1);
    } else {
      // put assigns the new identity key that comes before the field values, so read can register
      // the object under it.
      parcel$$3.writeInt(identityMap$$1.put(stockRecordData$$1));
      parcel$$3.writeString(stockRecordData$$1.getSupplierName());
      parcel$$3.writeString(stockRecordData$$1.getSupplierId());
      parcel$$3.writeFloat(stockRecordData$$1.getDeliveryFee());
      // A null list is marked with -1, which read turns back into null, while an empty list writes
      // 0 and comes back as an empty ArrayList.
      if (stockRecordData$$1.getProductLimit() == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(stockRecordData$$1.getProductLimit().size());
        for (ProductLimitData productLimitData$$1 : stockRecordData$$1.getProductLimit()) {
          ProductLimitData$$Parcelable.write(productLimitData$$1, parcel$$3, flags, identityMap$$1);
        }
      }
      if (stockRecordData$$1.getShippings() == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(stockRecordData$$1.getShippings().size());
        for (ShippingData shippingData$$1 : stockRecordData$$1.getShippings()) {
          ShippingData$$Parcelable.write(shippingData$$1, parcel$$3, flags, identityMap$$1);
        }
      }
      parcel$$3.writeDouble(stockRecordData$$1.getPrice());
      // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel$$3.writeInt(stockRecordData$$1.isAvailable() ? 1 : 0);
      parcel$$3.writeInt(stockRecordData$$1.isHasMinimumPurchase() ? 1 : 0);
      parcel$$3.writeFloat(stockRecordData$$1.getFreeShippingThreshold());
      parcel$$3.writeString(stockRecordData$$1.getId());
      parcel$$3.writeString(stockRecordData$$1.getSupplierType());
    }
  }

  @Override
  public StockRecordData getParcel() {
    return stockRecordData$$0;
  }

  public static final Creator<StockRecordData$$Parcelable> CREATOR = new Creator<StockRecordData$$Parcelable>() {
    @Override
    public StockRecordData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new StockRecordData$$Parcelable(StockRecordData$$Parcelable.read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public StockRecordData$$Parcelable[] newArray(int size) {
      return new StockRecordData$$Parcelable[size];
    }
  };

  public static StockRecordData read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    // The first value is the identity key that write put in front of the fields.
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A key that is still reserved means a reference back to an object whose read has not
      // finished, so reading stops here.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((StockRecordData) identityMap$$2.get(identity$$2));
    }
    StockRecordData stockRecordData$$3;
    // The new empty object is registered before its fields are read, so nested reads that refer
    // back to it by key get this instance.
    int key$$0 = identityMap$$2.reserve();
    stockRecordData$$3 = new StockRecordData();
    identityMap$$2.put(key$$0, stockRecordData$$3);
    stockRecordData$$3.setSupplierName(parcel$$5.readString());
    stockRecordData$$3.setSupplierId(parcel$$5.readString());
    stockRecordData$$3.setDeliveryFee(parcel$$5.readFloat());
    int int$$0 = parcel$$5.readInt();
    ArrayList<ProductLimitData> arrayList$$0;
    // A negative count is the null marker from write. Any other count sizes the list: for example,
    // 2 reads two ProductLimitData entries in order.
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        arrayList$$0.add(ProductLimitData$$Parcelable.read(parcel$$5, identityMap$$2));
      }
    }
    stockRecordData$$3.setProductLimit(arrayList$$0);
    int int$$2 = parcel$$5.readInt();
    ArrayList<ShippingData> arrayList$$1;
    if (int$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$1.add(ShippingData$$Parcelable.read(parcel$$5, identityMap$$2));
      }
    }
    stockRecordData$$3.setShippings(arrayList$$1);
    stockRecordData$$3.setPrice(parcel$$5.readDouble());
    stockRecordData$$3.setAvailable(parcel$$5.readInt() == 1);
    stockRecordData$$3.setHasMinimumPurchase(parcel$$5.readInt() == 1);
    stockRecordData$$3.setFreeShippingThreshold(parcel$$5.readFloat());
    stockRecordData$$3.setId(parcel$$5.readString());
    stockRecordData$$3.setSupplierType(parcel$$5.readString());
    // The object is also filed under the key read from the parcel, so later back-references in
    // this pass return it.
    identityMap$$2.put(identity$$2, stockRecordData$$3);
    return stockRecordData$$3;
  }
}
