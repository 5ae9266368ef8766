/*
 * Wraps a SupplierData so it can travel in an Android Parcel, and uses Parceler's
 * IdentityCollection so that each distinct instance is written only once. write emits an identity
 * int. On first sight of an instance it then writes the nested ShippingData, followed by name, id,
 * store and type. read consumes the same sequence in the same order and rebuilds the object
 * through its setters. Both static methods accept a shared IdentityCollection, so enclosing
 * wrappers such as the order line one can pass a single collection through a whole object graph.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SupplierData$$Parcelable implements Parcelable, ParcelWrapper<SupplierData> {
    private SupplierData supplierData;

    public SupplierData$$Parcelable(SupplierData supplierData) {
        this.supplierData = supplierData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write means identities are shared only within this one
        // call tree.
        write(supplierData, parcel, flags, new IdentityCollection());
    }

    public static void write(SupplierData supplierData, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(supplierData);
        // getKey returns -1 for an instance not yet written. Any other value means the instance
        // was already emitted, so only that back-reference int goes out and its fields are not
        // repeated.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(supplierData));
            // This order is the wire format: read must consume shipping, name, id, store and type
            // in exactly this sequence, or every later field is misread.
            ShippingData$$Parcelable.write(supplierData.getShipping(), parcel, flags, identitySet);
            parcel.writeString(supplierData.getName());
            parcel.writeString(supplierData.getId());
            parcel.writeString(supplierData.getStore());
            parcel.writeString(supplierData.getType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SupplierData getParcel() {
        return supplierData;
    }

    public static final Parcelable.Creator<SupplierData$$Parcelable> CREATOR = new Parcelable.Creator<SupplierData$$Parcelable>() {
        @Override
        public SupplierData$$Parcelable createFromParcel(Parcel parcel) {
            return new SupplierData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SupplierData$$Parcelable[] newArray(int size) {
            return new SupplierData$$Parcelable[size];
        }
    };

    public static SupplierData read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // An identity already in the collection is either a finished instance, which is returned
        // as is, or one still being built, which raises ParcelerRuntimeException rather than
        // returning a half-filled object.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SupplierData) identitySet.get(identity);
        }

        SupplierData supplierData;

        // The empty instance is registered under a reserved key before its fields are read, so
        // nested reads through the same collection can detect a loop back to it.
        int key = identitySet.reserve();
        supplierData = new SupplierData();
        identitySet.put(key, supplierData);
        ShippingData shipping;

        shipping = ShippingData$$Parcelable.read(parcel, identitySet);

        supplierData.setShipping(shipping);

        String name;

        name = parcel.readString();

        supplierData.setName(name);

        String id;

        id = parcel.readString();

        supplierData.setId(id);

        String store;

        store = parcel.readString();

        supplierData.setStore(store);

        String type;

        type = parcel.readString();

        supplierData.setType(type);
        identitySet.put(identity, supplierData);
        return supplierData;
    }
}
