/*
 * Parcels a single OrderLineData and restores it, either standalone through writeToParcel and the
 * CREATOR or nested inside an order record. In the nested case, OrderData$$Parcelable passes in
 * its own IdentityCollection. A record is an int key followed, on first sight of the instance, by
 * deliveredBy, the cart line, the delivered flag, the id and the incident flag. read must take
 * these values in exactly that order.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderLineData$$Parcelable
        implements Parcelable, ParcelWrapper<OrderLineData> {
    private OrderLineData orderLineData$$0;
    public static final Parcelable.Creator<OrderLineData$$Parcelable> CREATOR = new Parcelable.Creator<OrderLineData$$Parcelable>() {
        public OrderLineData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderLineData$$Parcelable(OrderLineData$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public OrderLineData$$Parcelable[] newArray(int size) {
            return new OrderLineData$$Parcelable[size];
        }
    };

    public OrderLineData$$Parcelable(OrderLineData orderLineData$$2) {
        this.orderLineData$$0 = orderLineData$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.orderLineData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A line already recorded in this collection is written as its key alone. Otherwise put
     * assigns a fresh key before the fields follow, and both booleans are stored as int 1 or 0.
     */
    public static void write(OrderLineData orderLineData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(orderLineData$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(orderLineData$$1));
            parcel$$1.writeString(orderLineData$$1.getDeliveredBy());
            CartLineData$$Parcelable.write(orderLineData$$1.getCartLine(), parcel$$1, flags$$0, identityCollection$$0);
            if (orderLineData$$1.isDelivered()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            parcel$$1.writeString(orderLineData$$1.getId());
            if (orderLineData$$1.isCanReportIncident()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public OrderLineData getParcel() {
        return this.orderLineData$$0;
    }

    /**
     * Returns the shared instance for a key already finished and throws ParcelerRuntimeException
     * for a key still reserved. Otherwise it builds a new line and registers it under a reserved
     * key before reading the nested cart line, so a back-reference to this line resolves to it.
     */
    public static OrderLineData read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OrderLineData) identityCollection$$1.get(identity$$1);
            }
        } else {
            int key$$0 = identityCollection$$1.reserve();
            OrderLineData orderLineData$$0 = new OrderLineData();
            identityCollection$$1.put(key$$0, orderLineData$$0);
            orderLineData$$0.setDeliveredBy(parcel$$3.readString());
            orderLineData$$0.setCartLine(CartLineData$$Parcelable.read(parcel$$3, identityCollection$$1));
            // Any stored value other than 1 reads as false.
            orderLineData$$0.setDelivered(parcel$$3.readInt() == 1);
            orderLineData$$0.setId(parcel$$3.readString());
            orderLineData$$0.setCanReportIncident(parcel$$3.readInt() == 1);
            // Records the completed line under the parcel's key, so repeats of that key return
            // this instance.
            identityCollection$$1.put(identity$$1, orderLineData$$0);
            return orderLineData$$0;
        }
    }

}
