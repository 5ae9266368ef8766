/*
 * Writes a SupplierOrderLineData into a Parcel and rebuilds it, sharing one IdentityCollection
 * with the OrderLineData and SupplierData wrappers so that an instance reached twice is written
 * once. The stream holds an identity int and then, on first sight, a count-prefixed list of order
 * lines, the supplier, the recipient name, the delivered flag as an int, and the subtotal as a
 * float. read mirrors that order exactly and assigns each value through the model's setters.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SupplierOrderLineData$$Parcelable implements Parcelable, ParcelWrapper<SupplierOrderLineData> {
    private SupplierOrderLineData supplierOrderLineData;

    public SupplierOrderLineData$$Parcelable(SupplierOrderLineData supplierOrderLineData) {
        this.supplierOrderLineData = supplierOrderLineData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(supplierOrderLineData, parcel, flags, new IdentityCollection());
    }

    public static void write(SupplierOrderLineData supplierOrderLineData, Parcel parcel, int flags, IdentityCollection identitySet) {
        // A result of -1 means this is the first encounter; any other value is written alone as a
        // back-reference.
        int identity = identitySet.getKey(supplierOrderLineData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(supplierOrderLineData));
            // -1 marks a null list so that read can restore null instead of an empty list. An
            // empty list writes 0 and comes back empty.
            if (supplierOrderLineData.getOrderLines() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(supplierOrderLineData.getOrderLines().size());
                // Every line goes through the same identitySet, so an OrderLineData object that
                // appears twice in the list is written once and read back as the same instance.
                for (OrderLineData orderLineData : supplierOrderLineData.getOrderLines()) {
                    OrderLineData$$Parcelable.write(orderLineData, parcel, flags, identitySet);
                }
            }
            SupplierData$$Parcelable.write(supplierOrderLineData.getSupplier(), parcel, flags, identitySet);
            parcel.writeString(supplierOrderLineData.getRecipientName());
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(supplierOrderLineData.isDelivered() ? 1 : 0);
            parcel.writeFloat(supplierOrderLineData.getSubTotal());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SupplierOrderLineData getParcel() {
        return supplierOrderLineData;
    }

    public static final Parcelable.Creator<SupplierOrderLineData$$Parcelable> CREATOR = new Parcelable.Creator<SupplierOrderLineData$$Parcelable>() {
        @Override
        public SupplierOrderLineData$$Parcelable createFromParcel(Parcel parcel) {
            return new SupplierOrderLineData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SupplierOrderLineData$$Parcelable[] newArray(int size) {
            return new SupplierOrderLineData$$Parcelable[size];
        }
    };

    public static SupplierOrderLineData read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known identity returns the finished instance. An identity still reserved means an
        // object is being built, so reading stops with ParcelerRuntimeException.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SupplierOrderLineData) identitySet.get(identity);
        }

        SupplierOrderLineData supplierOrderLineData;

        // Registering the empty object before its children are read lets nested reads detect a
        // loop back to it.
        int key = identitySet.reserve();
        supplierOrderLineData = new SupplierOrderLineData();
        identitySet.put(key, supplierOrderLineData);
        List<OrderLineData> orderLines;

        int size1487;
        size1487 = parcel.readInt();
        // Any negative count, not only -1, yields null. A count of 3 reads exactly three
        // OrderLineData entries before moving on to the supplier.
        if (size1487 < 0) {
            orderLines = null;
        } else {
            orderLines = new ArrayList<OrderLineData>(size1487);
            for (int i1487 = 0; i1487 < size1487; i1487++) {
                OrderLineData item1487;

                item1487 = OrderLineData$$Parcelable.read(parcel, identitySet);

                orderLines.add(item1487);
            }
        }

        supplierOrderLineData.setOrderLines(orderLines);
        SupplierData supplier;

        supplier = SupplierData$$Parcelable.read(parcel, identitySet);

        supplierOrderLineData.setSupplier(supplier);
        String recipientName;

        recipientName = parcel.readString();

        supplierOrderLineData.setRecipientName(recipientName);
        boolean isDelivered;

        isDelivered = parcel.readInt() == 1;

        supplierOrderLineData.setDelivered(isDelivered);
        float subTotal;

        subTotal = parcel.readFloat();

        supplierOrderLineData.setSubTotal(subTotal);
        // Registering under the identity read from the stream lets later back-references carrying
        // that number return this same instance.
        identitySet.put(identity, supplierOrderLineData);
        return supplierOrderLineData;
    }
}
