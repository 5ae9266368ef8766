/*
 * Converts a ComplaintData to and from an Android Parcel through the Parceler runtime. After the
 * identity, the static write and read handle, in this order: the complaint options list,
 * description, id, order line id, the nested order line object, the nullable resolved flag and the
 * customer. Both sides must keep that order. Options and the order line go through their own
 * wrappers' static methods with the same IdentityCollection, so an object shared across the graph
 * is written once and restored as one instance.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ComplaintData$$Parcelable implements Parcelable, ParcelWrapper<com.nordenix.models.ComplaintData> {
    /**
     * The wrapped complaint, set by the constructor and returned by getParcel.
     */
    private com.nordenix.models.ComplaintData complaintData$$0;

    public ComplaintData$$Parcelable(com.nordenix.models.ComplaintData complaintData$$2) {
        complaintData$$0 = complaintData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts a new collection, which the nested option and order-line
        // writes then share.
        ComplaintData$$Parcelable.write(complaintData$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.nordenix.models.ComplaintData complaintData$$2, Parcel parcel$$3, int flags$$5, IdentityCollection identityMap$$8) {
        int identity$$20 = identityMap$$8.getKey(complaintData$$2);
        // -1 from getKey means the complaint has not yet been written with this collection. A
        // known one is written as its earlier identity only.
        if (identity$$20 != -1) {
            parcel$$3.writeInt(identity$$20);
        } else {
            identity$$20 = identityMap$$8.put(complaintData$$2);
            parcel$$3.writeInt(identity$$20);
            if (complaintData$$2.getComplaintOptions() == null) {
                // -1 marks a null list. This keeps it apart from size 0, which reads back as an
                // empty list.
                parcel$$3.writeInt(-1);
            } else {
                // The count comes first, then each option in list order. read preallocates to this
                // count and reads exactly that many options.
                parcel$$3.writeInt(complaintData$$2.getComplaintOptions().size());
                for (com.nordenix.models.ComplaintOptionData complaintOptionData$$3 : complaintData$$2.getComplaintOptions()) {
                    ComplaintOptionData$$Parcelable.write(complaintOptionData$$3, parcel$$3, flags$$5, identityMap$$8);
                }
            }
            parcel$$3.writeString(complaintData$$2.getDescription());
            parcel$$3.writeString(complaintData$$2.getId());
            parcel$$3.writeString(complaintData$$2.getOrderLineId());
            OrderLineData$$Parcelable.write(complaintData$$2.getOrderLineData(), parcel$$3, flags$$5, identityMap$$8);
            // The nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 or 0 for
            // the value. For example, false writes 1 then 0.
            if (complaintData$$2.getResolved() == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(complaintData$$2.getResolved() ? 1 : 0);
            }
            parcel$$3.writeString(complaintData$$2.getCustomer());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nordenix.models.ComplaintData getParcel() {
        return complaintData$$0;
    }

    public static final Parcelable.Creator<ComplaintData$$Parcelable> CREATOR = new Parcelable.Creator<ComplaintData$$Parcelable>() {
        @Override
        public com.nordenix.models.ComplaintData$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A new collection per top-level read, so identities resolve only within this parcel.
            return new ComplaintData$$Parcelable(ComplaintData$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.nordenix.models.ComplaintData$$Parcelable[] newArray(int size) {
            return new ComplaintData$$Parcelable[size];
        }
    };

    public static com.nordenix.models.ComplaintData read(Parcel parcel$$6, IdentityCollection identityMap$$9) {
        com.nordenix.models.ComplaintData complaintData$$3;
        int identity$$21 = parcel$$6.readInt();
        if (identityMap$$9.containsKey(identity$$21)) {
            if (identityMap$$9.isReserved(identity$$21)) {
                // Reaching a reserved identity means the object is still being built, which is a
                // loop that cannot be resolved, so the read stops here.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nordenix.models.ComplaintData) identityMap$$9.get(identity$$21);
        }
        int reservation$$0 = identityMap$$9.reserve();
        complaintData$$3 = new com.nordenix.models.ComplaintData();
        // The new complaint is stored under the reserved key before the nested options and order
        // line are read. They share the same collection.
        identityMap$$9.put(reservation$$0, complaintData$$3);
        int temp$$7 = parcel$$6.readInt();
        java.util.List<com.nordenix.models.ComplaintOptionData> list$$0;
        // Any negative count restores null instead of an empty list.
        if (temp$$7 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.nordenix.models.ComplaintOptionData>(temp$$7);
            for (int i$$3 = 0; i$$3 < temp$$7; i$$3++) {
                list$$0.add(ComplaintOptionData$$Parcelable.read(parcel$$6, identityMap$$9));
            }
        }
        complaintData$$3.setComplaintOptions(list$$0);
        complaintData$$3.setDescription(parcel$$6.readString());
        complaintData$$3.setId(parcel$$6.readString());
        complaintData$$3.setOrderLineId(parcel$$6.readString());
        complaintData$$3.setOrderLineData(OrderLineData$$Parcelable.read(parcel$$6, identityMap$$9));
        Boolean isResolved$$1;
        int temp$$8 = parcel$$6.readInt();
        if (temp$$8 < 0) {
            isResolved$$1 = null;
        } else {
            // The first int only says a value follows. The second decides it, and only 1 gives
            // true.
            isResolved$$1 = Boolean.valueOf(parcel$$6.readInt() == 1);
        }
        complaintData$$3.setResolved(isResolved$$1);
        complaintData$$3.setCustomer(parcel$$6.readString());
        // The finished complaint is stored under the parcel's identity, so later back-references
        // resolve to it.
        identityMap$$9.put(identity$$21, complaintData$$3);
        return complaintData$$3;
    }
}
