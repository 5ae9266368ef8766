/*
 * Flattens an OrderData object graph into an Android Parcel and rebuilds it from one.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it to the static
 * write and read methods. Those methods pass that same collection down to the write and read
 * methods of every nested type, so an instance met twice is stored once and comes back as one
 * shared object. read must consume values in exactly the order write emits them. Moving, adding or
 * removing a field on only one side shifts every later value. The wrapper itself only holds the
 * order and returns it from getParcel.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderData$$Parcelable
        implements Parcelable, ParcelWrapper<OrderData> {
    /**
     * The wrapped order, set by the constructor and handed back by getParcel.
     */
    private OrderData orderData$$0;
    /**
     * Android calls this creator to rebuild wrappers. Each rebuilt top-level order gets its own
     * new identity table, so shared instances are matched up only within that one read.
     */
    public static final Parcelable.Creator<OrderData$$Parcelable> CREATOR = new Parcelable.Creator<OrderData$$Parcelable>() {

        public OrderData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderData$$Parcelable(OrderData$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public OrderData$$Parcelable[] newArray(int size) {
            return new OrderData$$Parcelable[size];
        }
    };

    public OrderData$$Parcelable(OrderData orderData$$2) {
        this.orderData$$0 = orderData$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.orderData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Record layout: one int key, then, only the first time this instance is seen in the
     * collection, every parceled field in a fixed order. Booleans become int 1 or 0, and lists
     * become a length followed by their elements. Nested objects are written inline by their own
     * write method, using the shared collection.
     */
    public static void write(OrderData orderData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(orderData$$1);
        // Already written earlier in this parcel, so the key alone is enough for read to return
        // the same object again.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the next key and records the instance before any field is written. A
            // nested object that points back to this order therefore emits only that key.
            parcel$$1.writeInt(identityCollection$$0.put(orderData$$1));
            if (orderData$$1.isNeedsRating()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            parcel$$1.writeString(orderData$$1.getDeliveredBy());
            OrderStatusInfoData$$Parcelable.write(orderData$$1.getStatusInfo(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1.writeFloat(orderData$$1.getTotalPrice());
            if (orderData$$1.isDateConfirmed()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            if (orderData$$1.isCanReportIncident()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            ChangeOrderInfoData$$Parcelable.write(orderData$$1.getChangeOrderInfo(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1.writeString(orderData$$1.getCart());
            parcel$$1.writeString(orderData$$1.getPaymentType());
            parcel$$1.writeString(orderData$$1.getCreatedAt());
            CartProductsData$$Parcelable.write(orderData$$1.getProductsData(), parcel$$1, flags$$0, identityCollection$$0);
            // A null list is written as -1 so read can tell it apart from an empty one. For
            // example, three lines write 3 followed by three line records, while an empty list
            // writes 0 and nothing else.
            if (orderData$$1.getOrderLines() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(orderData$$1.getOrderLines().size());

                for (OrderLineData orderLineData : orderData$$1.getOrderLines()) {
                    OrderLineData$$Parcelable.write(orderLineData, parcel$$1, flags$$0, identityCollection$$0);
                }
            }

            parcel$$1.writeString(orderData$$1.getId());
            parcel$$1.writeString(orderData$$1.getUpdatedAt());
            if (orderData$$1.isActive()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            parcel$$1.writeString(orderData$$1.getProducstName());
            OrderLineMetaData$$Parcelable.write(orderData$$1.getOrderLineMetaData(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1.writeString(orderData$$1.getStoreId());
            if (orderData$$1.getSupplierOrderLines() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(orderData$$1.getSupplierOrderLines().size());

                for (SupplierOrderLineData supplierOrderLineData : orderData$$1.getSupplierOrderLines()) {
                    SupplierOrderLineData$$Parcelable.write(supplierOrderLineData, parcel$$1, flags$$0, identityCollection$$0);
                }
            }

            if (orderData$$1.isRatingDismissed()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            PriceDetailData$$Parcelable.write(orderData$$1.getPriceDetailData(), parcel$$1, flags$$0, identityCollection$$0);
            if (orderData$$1.isChangeable()) {
                parcel$$1.writeInt(1);
            } else {
                parcel$$1.writeInt(0);
            }
            OrderRatingData$$Parcelable.write(orderData$$1.getOrderRating(), parcel$$1, flags$$0, identityCollection$$0);
            PaymentInfo$$Parcelable.write(orderData$$1.getPaymentInfo(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1.writeString(orderData$$1.getStatus());
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public OrderData getParcel() {
        return this.orderData$$0;
    }

    /**
     * Reads one order record written by write, passing the same collection to every nested read.
     * Fields that write never emits keep whatever the no-argument constructor leaves. These
     * include balance, deliveryDate, deliveryStatus, the fee values, isUpdated, loyaltyPoint,
     * vouchers and the change-order button label. That means an empty voucher list, an empty
     * label, zero numbers, false booleans and null objects.
     */
    public static OrderData read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key seen before is either a finished order, returned as the shared instance, or one
        // still reserved. A reserved key means a cycle this reader cannot finish, so it raises
        // ParcelerRuntimeException.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OrderData) identityCollection$$1.get(identity$$1);
            }
        } else {
            // Keys are reserved in the same sequence in which write handed them out. The empty
            // order is registered under the reserved key before any field is read, so a nested
            // back-reference resolves to this object instead of reaching the loop check.
            int key$$0 = identityCollection$$1.reserve();
            OrderData orderData$$0 = new OrderData();
            identityCollection$$1.put(key$$0, orderData$$0);
            // Starts true and is cleared below unless the parcel holds 1. This gives the same
            // result as the readInt() == 1 test used for the other flags.
            boolean changeable = true;
            boolean needsRating = parcel$$3.readInt() == 1;
            orderData$$0.setNeedsRating(needsRating);
            orderData$$0.setDeliveredBy(parcel$$3.readString());
            orderData$$0.setStatusInfo(OrderStatusInfoData$$Parcelable.read(parcel$$3, identityCollection$$1));
            orderData$$0.setTotalPrice(parcel$$3.readFloat());
            boolean dateConfirmed = parcel$$3.readInt() == 1;
            orderData$$0.setDateConfirmed(dateConfirmed);
            boolean canReportIncident = parcel$$3.readInt() == 1;
            orderData$$0.setCanReportIncident(canReportIncident);
            orderData$$0.setChangeOrderInfo(ChangeOrderInfoData$$Parcelable.read(parcel$$3, identityCollection$$1));
            orderData$$0.setCart(parcel$$3.readString());
            orderData$$0.setPaymentType(parcel$$3.readString());
            orderData$$0.setCreatedAt(parcel$$3.readString());
            orderData$$0.setProductsData(CartProductsData$$Parcelable.read(parcel$$3, identityCollection$$1));
            // Length prefix of the order lines. Any negative value, such as write's -1, restores
            // null. Otherwise a list presized to that count is filled with that many line records.
            int int$$1 = parcel$$3.readInt();
            ArrayList<OrderLineData> arrayList$$0;

            if(int$$1 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList<OrderLineData>(int$$1);

                for(int int$$0 = 0; int$$0 < int$$1; ++int$$0) {
                    arrayList$$0.add(OrderLineData$$Parcelable.read(parcel$$3, identityCollection$$1));
                }
            }

            orderData$$0.setOrderLines(arrayList$$0);
            orderData$$0.setId(parcel$$3.readString());
            orderData$$0.setUpdatedAt(parcel$$3.readString());
            boolean active = parcel$$3.readInt() == 1;

            orderData$$0.setActive(active);
            orderData$$0.setProducstName(parcel$$3.readString());
            orderData$$0.setOrderLineMetaData(OrderLineMetaData$$Parcelable.read(parcel$$3, identityCollection$$1));
            orderData$$0.setStoreId(parcel$$3.readString());
            // Same length-prefix scheme as the order lines, applied to the supplier lines.
            int int$$3 = parcel$$3.readInt();
            ArrayList<SupplierOrderLineData> arrayList$$1;

            if(int$$3 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<SupplierOrderLineData>(int$$3);

                for(int int$$2 = 0; int$$2 < int$$3; ++int$$2) {
                    arrayList$$1.add(SupplierOrderLineData$$Parcelable.read(parcel$$3, identityCollection$$1));
                }
            }

            orderData$$0.setSupplierOrderLines(arrayList$$1);
            boolean ratingDismissed = parcel$$3.readInt() == 1;

            orderData$$0.setRatingDismissed(ratingDismissed);
            orderData$$0.setPriceDetailData(PriceDetailData$$Parcelable.read(parcel$$3, identityCollection$$1));
            if (parcel$$3.readInt() != 1) {
                changeable = false;
            }

            orderData$$0.setChangeable(changeable);
            orderData$$0.setOrderRating(OrderRatingData$$Parcelable.read(parcel$$3, identityCollection$$1));
            orderData$$0.setPaymentInfo(PaymentInfo$$Parcelable.read(parcel$$3, identityCollection$$1));
            orderData$$0.setStatus(parcel$$3.readString());
            // Stores the finished order under the key read from the parcel, so later records
            // repeating that key get this same instance.
            identityCollection$$1.put(identity$$1, orderData$$0);
            return orderData$$0;
        }
    }
}
