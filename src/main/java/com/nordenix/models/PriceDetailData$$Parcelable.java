/*
 * Wraps a PriceDetailData for an Android Parcel. The stream holds only an identity int: write
 * emits it and read maps it to an instance. A rebuilt PriceDetailData therefore carries none of
 * its list, titles or total price, which stay at Java defaults. writeToParcel and CREATOR each
 * start a new IdentityCollection.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PriceDetailData$$Parcelable
    implements Parcelable, ParcelWrapper<PriceDetailData>
{

    private PriceDetailData priceDetailData$$0;

    public PriceDetailData$$Parcelable(PriceDetailData pricedetaildata)
    {
        priceDetailData$$0 = pricedetaildata;
    }

    /**
     * Returns the stored instance for a known identity and throws for one still reserved.
     * Otherwise it creates an empty instance and files it under both the reservation and the
     * stream identity.
     */
    public static PriceDetailData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.nordenix.models.PriceDetailData pricedetaildata;
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PriceDetailData)identityMap.get(identity);
            }
        } else
        {
            int reservation = identityMap.reserve();
            pricedetaildata = new PriceDetailData();
            identityMap.put(reservation, pricedetaildata);
            identityMap.put(identity, pricedetaildata);
            return pricedetaildata;
        }
    }

    public static void write(PriceDetailData pricedetaildata, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // For an object not yet in the collection (-1), put assigns the key that is written. In
        // both cases nothing follows the key.
        int identity = identityMap.getKey(pricedetaildata);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(pricedetaildata));
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PriceDetailData getParcel()
    {
        return priceDetailData$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(priceDetailData$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<PriceDetailData$$Parcelable> CREATOR = new Parcelable.Creator<PriceDetailData$$Parcelable>() {

        public PriceDetailData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PriceDetailData$$Parcelable(PriceDetailData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PriceDetailData$$Parcelable[] newArray(int size)
        {
            return new PriceDetailData$$Parcelable[size];
        }

    }
;

}
