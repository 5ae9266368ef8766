/*
 * Writes a SupplierOrderPriceData into a Parcel and rebuilds it. The stream holds an identity int
 * and then, on first sight, the total price, the delivery title and a count-prefixed list of item
 * prices. Both the total and the items go through PriceData$$Parcelable with the same
 * IdentityCollection. If the total object also sits in items, it is therefore written once and
 * later appears only as its identity int, and read returns the same instance for both. read must
 * consume fields in exactly the order write produces them.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SupplierOrderPriceData$$Parcelable implements Parcelable, ParcelWrapper<SupplierOrderPriceData> {
    private SupplierOrderPriceData supplierOrderPriceData;

    public SupplierOrderPriceData$$Parcelable(SupplierOrderPriceData supplierOrderPriceData) {
        this.supplierOrderPriceData = supplierOrderPriceData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(supplierOrderPriceData, parcel, flags, new IdentityCollection());
    }

    public static void write(SupplierOrderPriceData supplierOrderPriceData, Parcel parcel, int flags, IdentityCollection identitySet) {
        // -1 means this instance is not yet in the collection; otherwise only its existing
        // identity is written.
        int identity = identitySet.getKey(supplierOrderPriceData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(supplierOrderPriceData));
            // The total price goes first, so it claims its identity before any item does.
            PriceData$$Parcelable.write(supplierOrderPriceData.getTotalPrice(), parcel, flags, identitySet);
            parcel.writeString(supplierOrderPriceData.getDeliveryTitle());
            // A null list is written as the count -1 and an empty list as 0, which keeps the two
            // cases distinct after reading.
            if (supplierOrderPriceData.getItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(supplierOrderPriceData.getItems().size());
                // Each item is written fully or, if already seen, as just its identity int.
                for (PriceData priceData : supplierOrderPriceData.getItems()) {
                    PriceData$$Parcelable.write(priceData, parcel, flags, identitySet);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SupplierOrderPriceData getParcel() {
        return supplierOrderPriceData;
    }

    public static final Parcelable.Creator<SupplierOrderPriceData$$Parcelable> CREATOR = new Parcelable.Creator<SupplierOrderPriceData$$Parcelable>() {
        @Override
        public SupplierOrderPriceData$$Parcelable createFromParcel(Parcel parcel) {
            return new SupplierOrderPriceData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SupplierOrderPriceData$$Parcelable[] newArray(int size) {
            return new SupplierOrderPriceData$$Parcelable[size];
        }
    };

    public static SupplierOrderPriceData read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A finished instance with this identity is reused. A reserved one is still under
        // construction, which makes read throw ParcelerRuntimeException.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SupplierOrderPriceData) identitySet.get(identity);
        }

        SupplierOrderPriceData supplierOrderPriceData;

        // The new object is stored under a reserved key before nested reads, so a loop back to it
        // can be detected.
        int key = identitySet.reserve();
        supplierOrderPriceData = new SupplierOrderPriceData();
        identitySet.put(key, supplierOrderPriceData);
        PriceData totalPrice;

        totalPrice = PriceData$$Parcelable.read(parcel, identitySet);

        supplierOrderPriceData.setTotalPrice(totalPrice);
        String deliveryTitle;

        deliveryTitle = parcel.readString();

        supplierOrderPriceData.setDeliveryTitle(deliveryTitle);
        List<PriceData> items;

        int size1745;
        size1745 = parcel.readInt();
        // Any negative count restores null. A count of 2, for example, reads two PriceData entries
        // and then stops, which leaves the stream at the end of this object.
        if (size1745 < 0) {
            items = null;
        } else {
            items = new ArrayList<PriceData>(size1745);
            for (int i1745 = 0; i1745 < size1745; i1745++) {
                PriceData item1745;

                item1745 = PriceData$$Parcelable.read(parcel, identitySet);

                items.add(item1745);
            }
        }

        supplierOrderPriceData.setItems(items);
        // Storing the object under the stream's identity lets later back-references resolve to it.
        identitySet.put(identity, supplierOrderPriceData);
        return supplierOrderPriceData;
    }
}
