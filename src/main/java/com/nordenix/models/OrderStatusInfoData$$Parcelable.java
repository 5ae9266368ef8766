/*
 * Wraps an order status (color, status name and title strings) so it can travel in an Android
 * Parcel. writeToParcel hands the wrapped object to write, which emits an identity int followed by
 * the three strings. CREATOR.createFromParcel calls read, which reads the identity and then the
 * strings in the same order into a new instance. Both paths start from a new IdentityCollection,
 * so identities are shared only within a single write or read call.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderStatusInfoData$$Parcelable
    implements Parcelable, ParcelWrapper<OrderStatusInfoData>
{

    /**
     * Wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
     */
    private OrderStatusInfoData orderStatusInfoData$$0;

    public OrderStatusInfoData$$Parcelable(OrderStatusInfoData orderStatusInfoData)
    {
        orderStatusInfoData$$0 = orderStatusInfoData;
    }

    /**
     * Returns the stored instance when this identity was already read through the same collection.
     * The reservation is registered before the setters run, so a nested read of the same identity
     * is caught as a loop. The strings must be read as color, status name, title to match write.
     */
    public static OrderStatusInfoData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.nordenix.models.OrderStatusInfoData orderstatusinfodata;
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (OrderStatusInfoData)identityMap.get(identity);
            }
        } else
        {
            int reservation = identityMap.reserve();
            orderstatusinfodata = new OrderStatusInfoData();
            identityMap.put(reservation, orderstatusinfodata);
            orderstatusinfodata.setColor(parcel.readString());
            orderstatusinfodata.setStatusName(parcel.readString());
            orderstatusinfodata.setTitle(parcel.readString());
            // Filed under the identity from the stream so that later references to it resolve to
            // this object.
            identityMap.put(identity, orderstatusinfodata);
            return orderstatusinfodata;
        }
    }

    public static void write(OrderStatusInfoData orderstatusinfodata, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for an object not yet in the collection. In that case a fresh key from
        // put is written, followed by the fields; otherwise only the existing key is written.
        int identity = identityMap.getKey(orderstatusinfodata);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(orderstatusinfodata));
            parcel.writeString(orderstatusinfodata.getColor());
            parcel.writeString(orderstatusinfodata.getStatusName());
            parcel.writeString(orderstatusinfodata.getTitle());
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public OrderStatusInfoData getParcel()
    {
        return orderStatusInfoData$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(orderStatusInfoData$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<OrderStatusInfoData$$Parcelable> CREATOR = new Parcelable.Creator<OrderStatusInfoData$$Parcelable>() {

        public OrderStatusInfoData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OrderStatusInfoData$$Parcelable(OrderStatusInfoData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderStatusInfoData$$Parcelable[] newArray(int size)
        {
            return new OrderStatusInfoData$$Parcelable[size];
        }

    }
;

}
