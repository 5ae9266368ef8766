package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a;
import org.parceler.ParcelWrapper;

public class SupplierData$$Parcelable implements Parcelable, ParcelWrapper<SupplierData> {
    private SupplierData supplierData;

    public SupplierData$$Parcelable(SupplierData supplierData) {
        this.supplierData = supplierData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(supplierData, parcel, flags, new a());
    }

    /**
     * Writes the identity key first, then the fields. An instance already written in this pass is
     * written only as its key, so shared references stay shared.
     */
    public static void write(SupplierData supplierData, Parcel parcel, int flags, a identitySet) {
        int identity = identitySet.a(supplierData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.b(supplierData));
            // The field order here must match read exactly. Shipping goes first, then name, id,
            // store and type.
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
            return new SupplierData$$Parcelable(read(parcel, new a()));
        }

        @Override
        public SupplierData$$Parcelable[] newArray(int size) {
            return new SupplierData$$Parcelable[size];
        }
    };

    /**
     * Reverses write. A key that is already known returns the instance built earlier, and the same
     * identitySet must be passed down to nested reads.
     */
    public static SupplierData read(Parcel parcel, a identitySet) {
        int identity = parcel.readInt();
        if (identitySet.a(identity)) {
            if (identitySet.c(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SupplierData) identitySet.b(identity);
        }

        SupplierData supplierData;

        // The new object is registered before its fields are read, so nested references back to it
        // resolve to this instance.
        int key = identitySet.a();
        supplierData = new SupplierData();
        identitySet.a(key, supplierData);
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
        // Stores the finished object under the key that was read from the parcel.
        identitySet.a(identity, supplierData);
        return supplierData;
    }
}
