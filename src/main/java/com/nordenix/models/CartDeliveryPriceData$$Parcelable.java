/*
 * Lets a CartDeliveryPriceData travel through an Android Parcel using the Parceler runtime. For an
 * object not seen before, write emits an identity key, then the grand total, then the price
 * breakdown list. read consumes the same values in the same order and rebuilds the object through
 * its setters. An IdentityCollection shared across nested writes and reads makes repeated
 * references to one object come back as one instance.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CartDeliveryPriceData$$Parcelable implements Parcelable, ParcelWrapper<CartDeliveryPriceData> {
  private CartDeliveryPriceData cartDeliveryPriceData$$0;

  public CartDeliveryPriceData$$Parcelable(CartDeliveryPriceData cartDeliveryPriceData$$2) {
    cartDeliveryPriceData$$0 = cartDeliveryPriceData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(cartDeliveryPriceData$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * An object already in the collection is written as its existing key alone. Otherwise put
   * assigns a new key, which is written before the fields so that read can register the object
   * under it.
   */
  public static void write(CartDeliveryPriceData cartDeliveryPriceData$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$1) {
    int identityHash$$1 = identity$$1.getKey(cartDeliveryPriceData$$1);
    if (identityHash$$1 != -1) {
      parcel$$3.writeInt(identityHash$$1);
    } else {
      parcel$$3.writeInt(identity$$1.put(cartDeliveryPriceData$$1));
      {
        PriceData grandTotal$$1 = cartDeliveryPriceData$$1.getGrandTotal();
        PriceData$$Parcelable.write(grandTotal$$1, parcel$$3, flags, identity$$1);
      }
      {
        List<SupplierOrderPriceData> list$$1 = cartDeliveryPriceData$$1.getPriceBreakdown();
        // A null list is written as length -1 and an empty one as 0, so read can tell the two
        // apart. For example, two entries write 2 followed by two SupplierOrderPriceData records.
        if (list$$1 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(list$$1.size());
          for (SupplierOrderPriceData supplierOrderPriceData$$1 : list$$1) {
            SupplierOrderPriceData$$Parcelable.write(supplierOrderPriceData$$1, parcel$$3, flags, identity$$1);
          }
        }
      }
    }
  }

  @Override
  public CartDeliveryPriceData getParcel() {
    return cartDeliveryPriceData$$0;
  }

  public static CartDeliveryPriceData read(Parcel parcel$$0, IdentityCollection identity$$0) {
    int identityHash$$0 = parcel$$0.readInt();
    // A key already seen returns the earlier instance. If that key is still only reserved, its
    // object is still being built, and the loop is reported with an exception.
    if (identity$$0.containsKey(identityHash$$0)) {
      if (identity$$0.isReserved(identityHash$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartDeliveryPriceData) identity$$0.get(identityHash$$0);
    }
    else {
      // The new object is put under the reserved index before nested values are read, so nested
      // reads can find it by key.
      int realIndex$$0 = identity$$0.reserve();
      CartDeliveryPriceData cartDeliveryPriceData$$0 = new CartDeliveryPriceData();
      identity$$0.put(realIndex$$0, cartDeliveryPriceData$$0);
      PriceData grandTotal$$0;
      grandTotal$$0 = PriceData$$Parcelable.read(parcel$$0, identity$$0);
      cartDeliveryPriceData$$0.setGrandTotal(grandTotal$$0);
      List<SupplierOrderPriceData> priceBreakdown$$0;
      int length$$0 = parcel$$0.readInt();
      // Any negative length, including the -1 written for null, restores a null list.
      if (length$$0 < 0) {
        priceBreakdown$$0 = null;
      }
      else {
        priceBreakdown$$0 = new ArrayList<SupplierOrderPriceData>(length$$0);
        int i$$0 = 0; 
        while (i$$0 < length$$0) {
          priceBreakdown$$0.add(SupplierOrderPriceData$$Parcelable.read(parcel$$0, identity$$0));
          i$$0++;
        }
      }
      cartDeliveryPriceData$$0.setPriceBreakdown(priceBreakdown$$0);
      identity$$0.put(identityHash$$0, cartDeliveryPriceData$$0);
      return cartDeliveryPriceData$$0;
    }
  }

  public static final Parcelable.Creator<CartDeliveryPriceData$$Parcelable> CREATOR = new Parcelable.Creator<CartDeliveryPriceData$$Parcelable>() {
    @Override
    public CartDeliveryPriceData$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new CartDeliveryPriceData$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public CartDeliveryPriceData$$Parcelable[] newArray(int size) {
      return new CartDeliveryPriceData$$Parcelable[size];
    }
  };
}
