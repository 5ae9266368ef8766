/*
 * Lets a LoyaltyPointRedemptionResult travel in an Android Parcel through the Parceler runtime.
 * The static write puts an identity number and then title, message and status. The static read
 * must take these back in the same order through the result's setters. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection, while the static methods accept a shared one, so
 * a result referenced twice in one parcel is written once and read back as a single object.
 */
package com.nordenix.webservices.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyPointResponse.LoyaltyPointRedemptionResult> {
    public static final Parcelable.Creator<LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable>() {
        public LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable[] newArray(int size) {
            return new LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable[size];
        }
    };

    private LoyaltyPointResponse.LoyaltyPointRedemptionResult loyaltyPointRedemptionResult$$0;

    public LoyaltyPointResponse$LoyaltyPointRedemptionResult$$Parcelable(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult) {
        this.loyaltyPointRedemptionResult$$0 = redemptionResult;
    }

    /**
     * Nothing in the contents needs special marshalling, such as a file descriptor, so this
     * reports 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.loyaltyPointRedemptionResult$$0, parcel, i, new IdentityCollection());
    }

    public static void write(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult, Parcel parcel, int i, IdentityCollection identityMap) {
        // A getKey of -1 means this object is new in this parcel, and its fields follow the
        // number. A known object writes only its number, which the reader looks up.
        int identity = identityMap.getKey(redemptionResult);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(redemptionResult));
            // The title, message, status order must match the three setter calls in read. Swapping
            // the order on either side crosses the fields.
            parcel.writeString(redemptionResult.getTitle());
            parcel.writeString(redemptionResult.getMessage());
            parcel.writeString(redemptionResult.getStatus());
            return;
        }
        parcel.writeInt(identity);
    }

    public static LoyaltyPointResponse.LoyaltyPointRedemptionResult read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (!identityMap.containsKey(readInt)) {
            int reservation = identityMap.reserve();
            // Unlike the ErrorResponse wrapper, the object is created and stored under the
            // reservation before its fields are read. It starts empty and the setters then fill
            // it.
            LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult = new LoyaltyPointResponse.LoyaltyPointRedemptionResult();
            identityMap.put(reservation, redemptionResult);
            redemptionResult.setTitle(parcel.readString());
            redemptionResult.setMessage(parcel.readString());
            redemptionResult.setStatus(parcel.readString());
            // Stored under the written number so later references with that number resolve to this
            // instance.
            identityMap.put(readInt, redemptionResult);
            return redemptionResult;
        } else if (!identityMap.isReserved(readInt)) {
            return (LoyaltyPointResponse.LoyaltyPointRedemptionResult) identityMap.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public LoyaltyPointResponse.LoyaltyPointRedemptionResult getParcel() {
        return this.loyaltyPointRedemptionResult$$0;
    }
}
