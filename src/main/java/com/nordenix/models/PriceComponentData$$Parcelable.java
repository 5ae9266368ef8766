/*
 * Carries a PriceComponentData through an Android Parcel as an identity int, then the promo flag
 * as 1 or 0, then quantity, total price and price as ints. write produces that sequence and read
 * consumes it in the same order, rebuilding the object through its setters. writeToParcel and
 * CREATOR each start a new IdentityCollection, so repeated references are collapsed only within
 * one call.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PriceComponentData$$Parcelable
    implements Parcelable, ParcelWrapper<PriceComponentData>
{

    private PriceComponentData priceComponentData$$0;

    public PriceComponentData$$Parcelable(PriceComponentData pricecomponentdata)
    {
        priceComponentData$$0 = pricecomponentdata;
    }

    /**
     * A known, finished identity returns the stored object. A known but still reserved one means
     * that instance is still being built, so reading aborts.
     */
    public static PriceComponentData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.nordenix.models.PriceComponentData pricecomponentdata;
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PriceComponentData)identityMap.get(identity);
            }
        } else
        {
            int reservation = identityMap.reserve();
            pricecomponentdata = new PriceComponentData();
            // Registered under the reservation before any field is read, which marks this instance
            // as in progress.
            identityMap.put(reservation, pricecomponentdata);
            boolean flag;
            // Only the value 1 maps to true; 0 or any other int gives false. This matches write,
            // which emits only 1 or 0.
            if (parcel.readInt() == 1)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            pricecomponentdata.setPromo(flag);
            // The order must stay quantity, total price, price, the same as in write. Swapping two
            // reads would silently put one int into another field.
            pricecomponentdata.setQuantity(parcel.readInt());
            pricecomponentdata.setTotalPrice(parcel.readInt());
            pricecomponentdata.setPrice(parcel.readInt());
            identityMap.put(identity, pricecomponentdata);
            return pricecomponentdata;
        }
    }

    public static void write(PriceComponentData pricecomponentdata, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this object has not yet been written through this collection.
        int identity = identityMap.getKey(pricecomponentdata);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns the key written here, and the reader files the rebuilt object under that
            // key.
            parcel.writeInt(identityMap.put(pricecomponentdata));
            int promo;
            if (pricecomponentdata.getPromo())
            {
                promo = 1;
            } else
            {
                promo = 0;
            }
            parcel.writeInt(promo);
            parcel.writeInt(pricecomponentdata.getQuantity());
            parcel.writeInt(pricecomponentdata.getTotalPrice());
            parcel.writeInt(pricecomponentdata.getPrice());
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PriceComponentData getParcel()
    {
        return priceComponentData$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(priceComponentData$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<PriceComponentData$$Parcelable> CREATOR = new Parcelable.Creator<PriceComponentData$$Parcelable>() {

        public PriceComponentData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PriceComponentData$$Parcelable(PriceComponentData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PriceComponentData$$Parcelable[] newArray(int size)
        {
            return new PriceComponentData$$Parcelable[size];
        }

    }
;

}
