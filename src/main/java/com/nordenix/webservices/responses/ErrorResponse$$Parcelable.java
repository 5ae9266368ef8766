package com.nordenix.webservices.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ErrorResponse; write stores only an identity number, so the error map does
 * not survive a round trip.
 */
public class ErrorResponse$$Parcelable implements Parcelable, ParcelWrapper<ErrorResponse> {
    public static final Parcelable.Creator<ErrorResponse$$Parcelable> CREATOR = new Parcelable.Creator<ErrorResponse$$Parcelable>() {
        public ErrorResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ErrorResponse$$Parcelable[] newArray(int size) {
            return new ErrorResponse$$Parcelable[size];
        }
    };

    private ErrorResponse errorResponse$$0;

    public ErrorResponse$$Parcelable(ErrorResponse errorResponse) {
        this.errorResponse$$0 = errorResponse;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.errorResponse$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ErrorResponse errorResponse, Parcel parcel, int i, IdentityCollection identityMap) {
        // A value of -1 means this instance has not been written yet and gets a new identity;
        // otherwise the earlier identity is written again so shared instances stay shared.
        int identity = identityMap.getKey(errorResponse);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(errorResponse));
        } else {
            parcel.writeInt(identity);
        }
    }

    public static ErrorResponse read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        // An unseen identity creates a fresh ErrorResponse whose errors map is null, so its
        // per-key accessors need a non-null map that it does not have.
        if (!identityMap.containsKey(readInt)) {
            int reservation = identityMap.reserve();
            ErrorResponse errorResponse = new ErrorResponse();
            identityMap.put(reservation, errorResponse);
            identityMap.put(readInt, errorResponse);
            return errorResponse;
        } else if (!identityMap.isReserved(readInt)) {
            return (ErrorResponse) identityMap.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public ErrorResponse getParcel() {
        return this.errorResponse$$0;
    }
}
