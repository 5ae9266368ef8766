/*
 * Wraps a VERIFICATION_CODE_ACTIVITY_MODE value so it can travel in a Parcel, written as an
 * identity id followed by the constant's name and read back with Enum.valueOf. The static write
 * and read share an IdentityCollection that maps ids to values already seen, so a repeated value
 * is written as its id alone and resolved from the map on reading. CREATOR and writeToParcel each
 * start with a fresh IdentityCollection, so within one wrapper the map only ever holds the one
 * mode.
 */
package com.nordenix.views.activities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable implements Parcelable, ParcelWrapper<VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE> {
    /**
     * The wrapped mode, which may be null; a null mode is written as a null name.
     */
    private VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE mode$$0;


    public static final Parcelable.Creator<VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable> CREATOR = new Parcelable.Creator<VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable>() {
        @Override

        public VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable createFromParcel(Parcel parcel) {

            // Reads the mode with a new identity map, matching the new map that writeToParcel
            // uses, then wraps it.
            return new VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable(VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable[] newArray(int i) {
            return new VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable[i];
        }
    };

    public VerificationCodeActivity$VERIFICATION_CODE_ACTIVITY_MODE$$Parcelable(VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE verification_code_activity_mode) {
        this.mode$$0 = verification_code_activity_mode;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.mode$$0, parcel, i, new IdentityCollection());
    }

    public static void write(VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE verification_code_activity_mode, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey returns -1 for a value not yet in the map; that branch writes the id that put
        // assigns and then the name.
        int existingId = identityMap.getKey(verification_code_activity_mode);
        if (existingId == -1) {
            parcel.writeInt(identityMap.put(verification_code_activity_mode));
            // A null mode writes a null string, which read turns back into null;
            // RESET_PASSWORD_MODE is written as its id and then the text RESET_PASSWORD_MODE.
            parcel.writeString(verification_code_activity_mode == null ? null : verification_code_activity_mode.name());
            return;
        }
        // For a value seen before, only its id is written, and read returns the stored instance
        // without reading a name.
        parcel.writeInt(existingId);
    }


    @Override
    public VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE getParcel() {
        return this.mode$$0;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (identityMap.containsKey(readInt)) {
            // A reserved id marks an entry that is still being built, so meeting it again is
            // treated as a loop and reading stops with an exception.
            if (identityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE) identityMap.get(readInt);
        }
        VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE verification_code_activity_mode = null;
        String readString = parcel.readString();
        if (readString == null) {
            verification_code_activity_mode = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException when the name matches no constant, so
            // renaming a constant breaks parcels written with the old name.
            verification_code_activity_mode = Enum.valueOf(VerificationCodeActivity.VERIFICATION_CODE_ACTIVITY_MODE.class, readString);
        }
        // The result is stored under the id it was read with, null included, so later references
        // to the same id resolve without reading a name.
        identityMap.put(readInt, verification_code_activity_mode);
        return verification_code_activity_mode;
    }
}
