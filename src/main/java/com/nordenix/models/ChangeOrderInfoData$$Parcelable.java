/*
 * Converts a ChangeOrderInfoData to and from an Android Parcel through the Parceler runtime.
 * writeToParcel and the CREATOR each start a new IdentityCollection. They pass it to the static
 * write and read methods, which also accept a collection handed down by an enclosing wrapper, so
 * an instance shared within one graph is written once and read back as the same object. Both
 * static methods handle the same seven values in the same order, ending with the nested terms
 * object. A change to either sequence must be mirrored in the other.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ChangeOrderInfoData$$Parcelable implements Parcelable, ParcelWrapper<com.nordenix.models.ChangeOrderInfoData> {
    /**
     * The wrapped instance, set by the constructor and returned unchanged by getParcel.
     */
    private com.nordenix.models.ChangeOrderInfoData changeOrderInfoData$$0;

    public ChangeOrderInfoData$$Parcelable(com.nordenix.models.ChangeOrderInfoData changeOrderInfoData$$2) {
        changeOrderInfoData$$0 = changeOrderInfoData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Every top-level write gets its own collection, so back-references never reach across
        // separate parcels.
        ChangeOrderInfoData$$Parcelable.write(changeOrderInfoData$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.nordenix.models.ChangeOrderInfoData changeOrderInfoData$$2, Parcel parcel$$3, int flags$$5, IdentityCollection identityMap$$8) {
        // getKey gives -1 for an object not yet recorded in this collection. A recorded object is
        // written as its earlier identity alone, with no fields after it.
        int identity$$20 = identityMap$$8.getKey(changeOrderInfoData$$2);
        if (identity$$20 != -1) {
            parcel$$3.writeInt(identity$$20);
        } else {
            identity$$20 = identityMap$$8.put(changeOrderInfoData$$2);
            parcel$$3.writeInt(identity$$20);
            parcel$$3.writeString(changeOrderInfoData$$2.getReason());
            parcel$$3.writeString(changeOrderInfoData$$2.getSubTitle());
            parcel$$3.writeString(changeOrderInfoData$$2.getOrderId());
            // The boolean travels as an int, 1 for true and 0 for false, and read treats only 1 as
            // true.
            parcel$$3.writeInt(changeOrderInfoData$$2.isChangeable() ? 1 : 0);
            parcel$$3.writeString(changeOrderInfoData$$2.getTitle());
            // This writes the getter's result, not the raw field, so an empty label is replaced by
            // the button title fallback before it is written. On reading, that value lands in
            // changeOrderButtonLabel: label "" with button_title "Change" reads back with label
            // "Change".
            parcel$$3.writeString(changeOrderInfoData$$2.getChangeOrderButtonLabel());
            ChangeOrderInfoData$TermsAndCondition$$Parcelable.write(changeOrderInfoData$$2.getTermsAndConditions(), parcel$$3, flags$$5, identityMap$$8);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.nordenix.models.ChangeOrderInfoData getParcel() {
        return changeOrderInfoData$$0;
    }

    public static final Parcelable.Creator<ChangeOrderInfoData$$Parcelable> CREATOR = new Parcelable.Creator<ChangeOrderInfoData$$Parcelable>() {
        @Override
        public com.nordenix.models.ChangeOrderInfoData$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A new collection per top-level read, so identities resolve only within this one
            // parcel.
            return new ChangeOrderInfoData$$Parcelable(ChangeOrderInfoData$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.nordenix.models.ChangeOrderInfoData$$Parcelable[] newArray(int size) {
            return new ChangeOrderInfoData$$Parcelable[size];
        }
    };

    public static com.nordenix.models.ChangeOrderInfoData read(Parcel parcel$$6, IdentityCollection identityMap$$9) {
        com.nordenix.models.ChangeOrderInfoData changeOrderInfoData$$3;
        int identity$$21 = parcel$$6.readInt();
        if (identityMap$$9.containsKey(identity$$21)) {
            // A reserved identity belongs to an object that is still being built, so meeting it
            // again means a loop that cannot be resolved, and the method throws.
            if (identityMap$$9.isReserved(identity$$21)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nordenix.models.ChangeOrderInfoData) identityMap$$9.get(identity$$21);
        }
        int reservation$$0 = identityMap$$9.reserve();
        changeOrderInfoData$$3 = new com.nordenix.models.ChangeOrderInfoData();
        // The empty instance is stored under the reserved key before any field is read. The final
        // put stores it under the parcel's identity only after every setter has run.
        identityMap$$9.put(reservation$$0, changeOrderInfoData$$3);
        changeOrderInfoData$$3.setReason(parcel$$6.readString());
        changeOrderInfoData$$3.setSubTitle(parcel$$6.readString());
        changeOrderInfoData$$3.setOrderId(parcel$$6.readString());
        changeOrderInfoData$$3.setChangeable(parcel$$6.readInt() == 1);
        changeOrderInfoData$$3.setTitle(parcel$$6.readString());
        changeOrderInfoData$$3.setChangeOrderButtonLabel(parcel$$6.readString());
        changeOrderInfoData$$3.setTermsAndConditions(ChangeOrderInfoData$TermsAndCondition$$Parcelable.read(parcel$$6, identityMap$$9));
        identityMap$$9.put(identity$$21, changeOrderInfoData$$3);
        return changeOrderInfoData$$3;
    }
}
