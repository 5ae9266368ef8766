/*
 * Lets a CartCounterData travel in an Android Parcel through Parceler. write sends the active-cart
 * flag as 1 or 0 and then the count, and read restores them through the setters in that same
 * order. An IdentityCollection turns an instance that repeats within one parcel operation into a
 * back-reference key.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CartCounterData$$Parcelable
    implements Parcelable, ParcelWrapper<CartCounterData>
{
    private CartCounterData cartCounterData$$0;
    public static final Parcelable.Creator<CartCounterData$$Parcelable> CREATOR = new Parcelable.Creator<CartCounterData$$Parcelable>() {


        @Override
        public CartCounterData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new CartCounterData$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public CartCounterData$$Parcelable[] newArray(int size) {
            return new CartCounterData$$Parcelable[size];
        }

    };

    public CartCounterData$$Parcelable(CartCounterData cartCounterData$$2) {
        cartCounterData$$0 = cartCounterData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cartCounterData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CartCounterData cartCounterData$$3, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(cartCounterData$$3);
        // This instance was already written in this operation, so only its key goes into the
        // parcel.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(cartCounterData$$3));
            // Both fields are primitives, so no null marker is needed, unlike the boxed fields in
            // BannerData.
            parcel$$1 .writeInt((cartCounterData$$3 .isActiveCartExists())?1 : 0);
            parcel$$1 .writeInt(cartCounterData$$3.getActiveCartCount());
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CartCounterData getParcel() {
        return cartCounterData$$0;
    }

    public static CartCounterData read(Parcel parcel$$3, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$3 .readInt();
        // A reserved key means the instance is still being read higher in the same call; reading
        // it again would loop, so it throws.
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CartCounterData) identity$$2.get(identity$$3));
        }
        CartCounterData cartCounterData$$4 = new CartCounterData();
        int identity$$4 = identity$$2.reserve();
        identity$$2.put(identity$$4, cartCounterData$$4);
        // Only 1 reads as true; any other int reads as false.
        cartCounterData$$4.setActiveCartExists((parcel$$3 .readInt() == 1)?true : false);
        cartCounterData$$4.setActiveCartCount(parcel$$3 .readInt());
        identity$$2.put(identity$$3, cartCounterData$$4);
        return cartCounterData$$4;
    }

}
