/*
 * Lets a LoyaltyPointData cross an Android Parcel through Parceler. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and call the static write or read method. Both methods walk the
 * same eight properties in the same order, and an instance seen a second time is sent only as its
 * key. Reordering or retyping a property on one side alone shifts every later value.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LoyaltyPointData$$Parcelable
    implements Parcelable, ParcelWrapper<LoyaltyPointData>
{

    public static final Parcelable.Creator<LoyaltyPointData$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyPointData$$Parcelable>()
    {
        public LoyaltyPointData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LoyaltyPointData$$Parcelable(LoyaltyPointData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public LoyaltyPointData$$Parcelable[] newArray(int size)
        {
            return new LoyaltyPointData$$Parcelable[size];
        }
    };
    private LoyaltyPointData loyaltyPointData$$0;

    public LoyaltyPointData$$Parcelable(LoyaltyPointData loyaltypointdata)
    {
        loyaltyPointData$$0 = loyaltypointdata;
    }

    public static LoyaltyPointData read(Parcel parcel, IdentityCollection identityMap)
    {
        // A key already in the map refers to an instance built earlier from this same parcel.
        int identity = parcel.readInt();
        // Instance already seen in this parcel: return the cached one
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyPointData)identityMap.get(identity);
        }
        // The new object sits under a reserved slot while its fields are read and is filed under
        // its parcel key only once complete, so meeting a still-reserved key aborts instead of
        // recursing.
        int reservation = identityMap.reserve();
        LoyaltyPointData loyaltypointdata = new LoyaltyPointData();
        identityMap.put(reservation, loyaltypointdata);
        loyaltypointdata.setTotal(parcel.readString());
        // Only 1 reads back as true, matching the 1 or 0 that write sends.
        loyaltypointdata.setEligible(parcel.readInt() == 1);
        loyaltypointdata.setBoxBorderColor(parcel.readString());
        // The history list travels by Java serialization, so its elements must be Serializable.
        loyaltypointdata.setHistory((ArrayList)parcel.readSerializable());
        loyaltypointdata.setTitle(parcel.readString());
        loyaltypointdata.setMessage(parcel.readString());
        loyaltypointdata.setBoxFillColor(parcel.readString());
        loyaltypointdata.setInfo(parcel.readString());
        identityMap.put(identity, loyaltypointdata);
        return loyaltypointdata;
    }

    public static void write(LoyaltyPointData loyaltypointdata, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(loyaltypointdata);
        // -1 means this instance is not yet written in this parcel; a known instance is sent as
        // its key alone.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            // put assigns the key, which is written ahead of the fields just as read expects it.
            parcel.writeInt(identityMap.put(loyaltypointdata));
            parcel.writeString(loyaltypointdata.getTotal());
            parcel.writeInt(loyaltypointdata.isEligible() ? 1 : 0);
            parcel.writeString(loyaltypointdata.getBoxBorderColor());
            parcel.writeSerializable(loyaltypointdata.getHistory());
            parcel.writeString(loyaltypointdata.getTitle());
            parcel.writeString(loyaltypointdata.getMessage());
            parcel.writeString(loyaltypointdata.getBoxFillColor());
            parcel.writeString(loyaltypointdata.getInfo());
            return;
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public LoyaltyPointData getParcel()
    {
        return loyaltyPointData$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(loyaltyPointData$$0, parcel, flags, new IdentityCollection());
    }

}
