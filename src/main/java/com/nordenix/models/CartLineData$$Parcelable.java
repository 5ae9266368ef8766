/*
 * Moves a CartLineData through an Android Parcel with the Parceler runtime. write records an
 * identity key, then the line's unit price, product, quantity, flags, ids, timestamp and price
 * components. read pulls them back in exactly that order into a new CartLineData through its
 * setters. Nested product and price component objects share the same IdentityCollection, so an
 * object referenced twice is written once and restored as one instance.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CartLineData$$Parcelable implements Parcelable, ParcelWrapper<CartLineData> {
  private CartLineData cartLineData$$0;

  public CartLineData$$Parcelable(CartLineData cartLineData$$2) {
    cartLineData$$0 = cartLineData$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(cartLineData$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Reusing an existing key writes nothing else, so a line reached a second time costs one int in
   * the parcel.
   */
  public static void write(CartLineData cartLineData$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$1) {
    int identityHash$$1 = identity$$1.getKey(cartLineData$$1);
    if (identityHash$$1 != -1) {
      parcel$$3.writeInt(identityHash$$1);
    } else {
      parcel$$3.writeInt(identity$$1.put(cartLineData$$1));
      // The order of these writes is the parcel format. read must consume a float, the product, an
      // int, an int flag, two strings, an int flag, two strings, then the list, in this sequence,
      // or every later value is misread.
      parcel$$3.writeFloat(cartLineData$$1.getPriceUnit());
      {
        ProductData product$$1 = cartLineData$$1.getProduct();
        ProductData$$Parcelable.write(product$$1, parcel$$3, flags, identity$$1);
      }
      parcel$$3.writeInt(cartLineData$$1.getQuantity());
      // Booleans are stored as 1 or 0 and restored by comparing with 1.
      parcel$$3.writeInt(cartLineData$$1.isLimited() ? 1 : 0);
      parcel$$3.writeString(cartLineData$$1.getCartId());
      parcel$$3.writeString(cartLineData$$1.getSotreId());
      parcel$$3.writeInt(cartLineData$$1.isActive() ? 1 : 0);
      parcel$$3.writeString(cartLineData$$1.getId());
      parcel$$3.writeString(cartLineData$$1.getLastClientUpdatedAt());
      {
        List<PriceComponentData> list$$1 = cartLineData$$1.getPriceComponentsList();
        // -1 marks a null list; otherwise the size comes before the elements.
        if (list$$1 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(list$$1.size());
          for (PriceComponentData priceComponentData$$1 : list$$1) {
            PriceComponentData$$Parcelable.write(priceComponentData$$1, parcel$$3, flags, identity$$1);
          }
        }
      }
    }
  }

  @Override
  public CartLineData getParcel() {
    return cartLineData$$0;
  }

  /**
   * Only the fields written by write are restored. Any other field of the new CartLineData keeps
   * its no-arg constructor default.
   */
  public static CartLineData read(Parcel parcel$$0, IdentityCollection identity$$0) {
    int identityHash$$0 = parcel$$0.readInt();
    if (identity$$0.containsKey(identityHash$$0)) {
      if (identity$$0.isReserved(identityHash$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartLineData) identity$$0.get(identityHash$$0);
    }
    else {
      int realIndex$$0 = identity$$0.reserve();
      CartLineData cartLineData$$0 = new CartLineData();
      // The line is put under the reserved index before the product and price components are read,
      // so nested reads can resolve it by key.
      identity$$0.put(realIndex$$0, cartLineData$$0);
      cartLineData$$0.setPriceUnit(parcel$$0.readFloat());
      ProductData product$$0;
      product$$0 = ProductData$$Parcelable.read(parcel$$0, identity$$0);
      cartLineData$$0.setProduct(product$$0);
      cartLineData$$0.setQuantity(parcel$$0.readInt());
      cartLineData$$0.setLimited(parcel$$0.readInt() == 1);
      cartLineData$$0.setCartId(parcel$$0.readString());
      cartLineData$$0.setSotreId(parcel$$0.readString());
      cartLineData$$0.setActive(parcel$$0.readInt() == 1);
      cartLineData$$0.setId(parcel$$0.readString());
      cartLineData$$0.setLastClientUpdatedAt(parcel$$0.readString());
      List<PriceComponentData> priceComponentsList$$0;
      int length$$1 = parcel$$0.readInt();
      if (length$$1 < 0) {
        priceComponentsList$$0 = null;
      }
      else {
        priceComponentsList$$0 = new ArrayList<PriceComponentData>(length$$1);
        int i$$1 = 0; 
        while (i$$1 < length$$1) {
          priceComponentsList$$0.add(PriceComponentData$$Parcelable.read(parcel$$0, identity$$0));
          i$$1++;
        }
      }
      cartLineData$$0.setPriceComponentsList(priceComponentsList$$0);
      identity$$0.put(identityHash$$0, cartLineData$$0);
      return cartLineData$$0;
    }
  }

  public static final Parcelable.Creator<CartLineData$$Parcelable> CREATOR = new Parcelable.Creator<CartLineData$$Parcelable>() {
    @Override
    public CartLineData$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each top-level parcel read starts a fresh IdentityCollection, so keys from one parcel
      // never refer to objects from another.
      return new CartLineData$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public CartLineData$$Parcelable[] newArray(int size) {
      return new CartLineData$$Parcelable[size];
    }
  };
}
