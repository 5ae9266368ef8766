/*
 * Lets an ErrorResponse travel in an Android Parcel using the Parceler runtime's identity
 * tracking. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to
 * the static write and read, which must agree on field order. The static methods take an
 * IdentityCollection argument, so an instance met twice within one parcel is written the second
 * time as its number only and read back as the same object.
 */
package com.nordenix.webservices.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ErrorResponse: an identity number, then the error map as its size (-1 for
 * none) and each key with its messages.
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
        // getKey returns -1 for an object not yet recorded. put then assigns it a number, which is
        // written first so read can key on it.
        int identity = identityMap.getKey(errorResponse);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(errorResponse));
            if (errorResponse.errors == null) {
                // -1 marks a null map, distinct from 0 for an empty one; read turns a negative
                // size back into null, and its loop then runs zero times.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(errorResponse.errors.size());
                for (Map.Entry<String, ArrayList<String>> entry : errorResponse.errors.entrySet()) {
                    parcel.writeString(entry.getKey());
                    // The pair order follows this map's iteration. read puts the pairs into a new
                    // HashMap, so the rebuilt map's key order need not match the writer's.
                    parcel.writeStringList(entry.getValue());
                }
            }
        } else {
            parcel.writeInt(identity);
        }
    }

    public static ErrorResponse read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        // An unseen identity creates a fresh ErrorResponse from the error map that follows it.
        if (!identityMap.containsKey(readInt)) {
            // Reserving a slot before reading the fields marks this instance as under
            // construction. A reference back to it during that time lands in the final branch.
            int reservation = identityMap.reserve();
            int size = parcel.readInt();
            HashMap<String, ArrayList<String>> errors = size < 0 ? null : new HashMap<>();
            for (int i = 0; i < size; i++) {
                errors.put(parcel.readString(), parcel.createStringArrayList());
            }
            ErrorResponse errorResponse = new ErrorResponse(errors);
            identityMap.put(reservation, errorResponse);
            // Recording under the written number lets later references carrying the same number
            // return this object.
            identityMap.put(readInt, errorResponse);
            return errorResponse;
        } else if (!identityMap.isReserved(readInt)) {
            // A number whose object is complete resolves to the earlier instance, so shared
            // references stay shared after reading.
            return (ErrorResponse) identityMap.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public ErrorResponse getParcel() {
        return this.errorResponse$$0;
    }
}
