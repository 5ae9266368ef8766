/*
 * Moves a PriceData through an Android Parcel as an identity int followed by its color string.
 * Only color is written and read; title and totalPrice are not in the stream, so a rebuilt
 * PriceData holds them at their Java defaults. writeToParcel feeds write and CREATOR feeds read,
 * each with its own new IdentityCollection.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PriceData$$Parcelable
    implements Parcelable, ParcelWrapper<PriceData>
{

    private PriceData priceData$$0;

    public PriceData$$Parcelable(PriceData pricedata)
    {
        priceData$$0 = pricedata;
    }

    /**
     * A known identity returns the stored instance, or throws if that identity is still reserved,
     * meaning its construction has not finished.
     */
    public static PriceData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.nordenix.models.PriceData pricedata;
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PriceData)identityMap.get(identity);
            }
        } else
        {
            int reservation = identityMap.reserve();
            pricedata = new PriceData();
            // Marks the new instance as under construction until the final put under the stream
            // identity.
            identityMap.put(reservation, pricedata);
            pricedata.setColor(parcel.readString());
            identityMap.put(identity, pricedata);
            return pricedata;
        }
    }

    public static void write(PriceData pricedata, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A -1 from getKey means first occurrence, so a new key and the color are written;
        // otherwise only the existing key is written.
        int identity = identityMap.getKey(pricedata);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(pricedata));
            parcel.writeString(pricedata.getColor());
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PriceData getParcel()
    {
        return priceData$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(priceData$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<PriceData$$Parcelable> CREATOR = new Parcelable.Creator<PriceData$$Parcelable>() {

        public PriceData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PriceData$$Parcelable(PriceData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PriceData$$Parcelable[] newArray(int size)
        {
            return new PriceData$$Parcelable[size];
        }

    }
;

}
