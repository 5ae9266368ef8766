package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a;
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
     * Only color is carried; title and total price come back unset (null and 0.0).
     */
    public static PriceData read(Parcel parcel, a identityMap)
    {
        int identity = parcel.readInt();
        com.nordenix.models.PriceData pricedata;
        // A known identity returns the instance already built in this parcel.
        if (identityMap.a(identity))
        {
            // Reserved but unfinished identity signals a reference loop.
            if (identityMap.c(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PriceData)identityMap.b(identity);
            }
        } else
        {
            // Reserve before reading so a loop through this object is detected.
            int reservation = identityMap.a();
            pricedata = new PriceData();
            identityMap.a(reservation, pricedata);
            pricedata.setColor(parcel.readString());
            identityMap.a(identity, pricedata);
            return pricedata;
        }
    }

    /**
     * Only color is written after the identity, matching read().
     */
    public static void write(PriceData pricedata, Parcel parcel, int flags, a identityMap)
    {
        int identity = identityMap.a(pricedata);
        // Repeat references write just the identity int.
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.b(pricedata));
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
        // A new identity map per top-level write.
        write(priceData$$0, parcel, flags, new a());
    }

    public static final Parcelable.Creator<PriceData$$Parcelable> CREATOR = new Parcelable.Creator<PriceData$$Parcelable>() {

        public PriceData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PriceData$$Parcelable(PriceData$$Parcelable.read(parcel, new a()));
        }

        public PriceData$$Parcelable[] newArray(int size)
        {
            return new PriceData$$Parcelable[size];
        }

    }
;

}
