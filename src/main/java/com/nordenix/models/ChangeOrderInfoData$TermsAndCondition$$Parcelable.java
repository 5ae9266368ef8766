/*
 * Converts a ChangeOrderInfoData.TermsAndCondition to and from an Android Parcel through the
 * Parceler runtime, and the order-info wrapper calls it for its terms field. The static write and
 * read share an IdentityCollection with their caller, while writeToParcel and the CREATOR each
 * start a new one. Only the identity integer goes into the parcel and no field values are written.
 * read therefore returns an instance made by the no-argument constructor, with title, subtitle,
 * conditions and button label left at their defaults.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ChangeOrderInfoData$TermsAndCondition$$Parcelable implements Parcelable, ParcelWrapper<ChangeOrderInfoData.TermsAndCondition> {
    private ChangeOrderInfoData.TermsAndCondition termsAndCondition$$0;

    public ChangeOrderInfoData$TermsAndCondition$$Parcelable(ChangeOrderInfoData.TermsAndCondition termsAndCondition$$2) {
        termsAndCondition$$0 = termsAndCondition$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh collection here means this instance is the root of its own parcel.
        ChangeOrderInfoData$TermsAndCondition$$Parcelable.write(termsAndCondition$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ChangeOrderInfoData.TermsAndCondition termsAndCondition$$2, Parcel parcel$$3, int flags$$5, IdentityCollection identityMap$$8) {
        // -1 means this instance has not yet been written with this collection. A known instance
        // is written as its earlier identity only.
        int identity$$20 = identityMap$$8.getKey(termsAndCondition$$2);
        if (identity$$20 != -1) {
            parcel$$3.writeInt(identity$$20);
        } else {
            identity$$20 = identityMap$$8.put(termsAndCondition$$2);
            // No values follow the identity for a new instance either, so both branches put
            // exactly one int into the parcel.
            parcel$$3.writeInt(identity$$20);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ChangeOrderInfoData.TermsAndCondition getParcel() {
        return termsAndCondition$$0;
    }

    public static final Parcelable.Creator<ChangeOrderInfoData$TermsAndCondition$$Parcelable> CREATOR = new Parcelable.Creator<ChangeOrderInfoData$TermsAndCondition$$Parcelable>() {
        @Override
        public ChangeOrderInfoData$TermsAndCondition$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level read starts its own collection, matching the fresh one used by
            // writeToParcel.
            return new ChangeOrderInfoData$TermsAndCondition$$Parcelable(ChangeOrderInfoData$TermsAndCondition$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public ChangeOrderInfoData$TermsAndCondition$$Parcelable[] newArray(int size) {
            return new ChangeOrderInfoData$TermsAndCondition$$Parcelable[size];
        }
    };

    public static ChangeOrderInfoData.TermsAndCondition read(Parcel parcel$$6, IdentityCollection identityMap$$9) {
        ChangeOrderInfoData.TermsAndCondition termsAndCondition$$3;
        int identity$$21 = parcel$$6.readInt();
        if (identityMap$$9.containsKey(identity$$21)) {
            // Reached when the identity names an instance still under construction in this read,
            // and it throws rather than hand back a half-built object.
            if (identityMap$$9.isReserved(identity$$21)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChangeOrderInfoData.TermsAndCondition) identityMap$$9.get(identity$$21);
        }
        int reservation$$0 = identityMap$$9.reserve();
        // There is nothing else to read, so the instance is stored under the reserved key and
        // under the parcel's identity right away. A later back-reference to that identity returns
        // this same object.
        termsAndCondition$$3 = new ChangeOrderInfoData.TermsAndCondition();
        identityMap$$9.put(reservation$$0, termsAndCondition$$3);
        identityMap$$9.put(identity$$21, termsAndCondition$$3);
        return termsAndCondition$$3;
    }
}
