/*
 * Parcels an OrderLineMetaData as an int key followed, on first sight of the instance, by its four
 * int values. write and read share one IdentityCollection per parcel, so a metadata object reached
 * twice is written once and read back as a single instance.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderLineMetaData$$Parcelable
        implements Parcelable, ParcelWrapper<OrderLineMetaData> {
    private OrderLineMetaData orderLineMetaData$$0;
    public static final Parcelable.Creator<OrderLineMetaData$$Parcelable> CREATOR = new Parcelable.Creator<OrderLineMetaData$$Parcelable>() {
        public OrderLineMetaData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderLineMetaData$$Parcelable(OrderLineMetaData$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public OrderLineMetaData$$Parcelable[] newArray(int size) {
            return new OrderLineMetaData$$Parcelable[size];
        }
    };

    public OrderLineMetaData$$Parcelable(OrderLineMetaData orderLineMetaData$$2) {
        this.orderLineMetaData$$0 = orderLineMetaData$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.orderLineMetaData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrderLineMetaData orderLineMetaData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(orderLineMetaData$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(orderLineMetaData$$1));
            // Written in the order canceled, active, delivered, returned, which differs from the
            // field declarations. read uses this same order, so both sides must change together or
            // values land in the wrong field.
            parcel$$1.writeInt(orderLineMetaData$$1.getCanceled());
            parcel$$1.writeInt(orderLineMetaData$$1.getActive());
            parcel$$1.writeInt(orderLineMetaData$$1.getDelivered());
            parcel$$1.writeInt(orderLineMetaData$$1.getReturned());
        }
    }

    public int describeContents() {
        return 0;
    }

    public OrderLineMetaData getParcel() {
        return this.orderLineMetaData$$0;
    }

    /**
     * Mirrors write. A finished key returns the cached instance, and a reserved key raises
     * ParcelerRuntimeException. A new key yields a fresh object, registered before its ints are
     * read and stored again under the parcel's key at the end.
     */
    public static OrderLineMetaData read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OrderLineMetaData) identityCollection$$1.get(identity$$1);
            }
        } else {
            int key$$0 = identityCollection$$1.reserve();
            OrderLineMetaData orderLineMetaData$$0 = new OrderLineMetaData();
            identityCollection$$1.put(key$$0, orderLineMetaData$$0);
            orderLineMetaData$$0.setCanceled(parcel$$3.readInt());
            orderLineMetaData$$0.setActive(parcel$$3.readInt());
            orderLineMetaData$$0.setDelivered(parcel$$3.readInt());
            orderLineMetaData$$0.setReturned(parcel$$3.readInt());
            identityCollection$$1.put(identity$$1, orderLineMetaData$$0);
            return orderLineMetaData$$0;
        }
    }

}
