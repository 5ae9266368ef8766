/*
 * Writes a UserData into a Parcel and rebuilds it. The stream holds an identity int and then, on
 * first sight, first name, last name, image, balance, phone, id, the hasStore flag, the isActive
 * string and the employee flag. The nested user comes last and goes through this class's own write
 * and read, using the same IdentityCollection. read consumes the values in exactly the order write
 * emits them.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UserData$$Parcelable implements Parcelable, ParcelWrapper<UserData> {
    private UserData userData;

    public UserData$$Parcelable(UserData userData) {
        this.userData = userData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userData, parcel, flags, new IdentityCollection());
    }

    public static void write(UserData userData, Parcel parcel, int flags, IdentityCollection identitySet) {
        // -1 means the instance has not been written yet; otherwise only its identity int is
        // emitted.
        int identity = identitySet.getKey(userData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(userData));
            parcel.writeString(userData.getFirstName());
            parcel.writeString(userData.getLastName());
            // getImage replaces a null or empty image with "image", so that string, not null, is
            // what read restores.
            parcel.writeString(userData.getImage());
            parcel.writeFloat(userData.getBalance());
            parcel.writeString(userData.getPhone());
            parcel.writeString(userData.getId());
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(userData.isHasStore() ? 1 : 0);
            parcel.writeString(userData.getIsActive());
            parcel.writeInt(userData.isEmployee() ? 1 : 0);
            // The outer userData is already in identitySet at this point, so a nested user that is
            // the same object, or any user already written, goes out as just its identity int.
            write(userData.getUser(), parcel, flags, identitySet);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserData getParcel() {
        return userData;
    }

    public static final Parcelable.Creator<UserData$$Parcelable> CREATOR = new Parcelable.Creator<UserData$$Parcelable>() {
        @Override
        public UserData$$Parcelable createFromParcel(Parcel parcel) {
            return new UserData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserData$$Parcelable[] newArray(int size) {
            return new UserData$$Parcelable[size];
        }
    };

    public static UserData read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A finished instance with this identity is returned. A reserved one is still being built,
        // so reading stops with ParcelerRuntimeException.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserData) identitySet.get(identity);
        }

        UserData userData;

        // Registering the empty object before reading any fields lets the nested user read detect
        // a loop back to it.
        int key = identitySet.reserve();
        userData = new UserData();
        identitySet.put(key, userData);
        String firstName;

        firstName = parcel.readString();

        userData.setFirstName(firstName);

        String lastName;

        lastName = parcel.readString();

        userData.setLastName(lastName);

        String image;

        image = parcel.readString();

        userData.setImage(image);

        float balance;

        balance = parcel.readFloat();

        userData.setBalance(balance);

        String phone;

        phone = parcel.readString();

        userData.setPhone(phone);

        String id;

        id = parcel.readString();

        userData.setId(id);

        boolean hasStore;

        hasStore = parcel.readInt() == 1;

        userData.setHasStore(hasStore);

        String isActive;

        isActive = parcel.readString();

        userData.setIsActive(isActive);

        boolean isEmployee;

        isEmployee = parcel.readInt() == 1;

        userData.setEmployee(isEmployee);

        UserData user;

        // Mirrors the last step of write and must stay last, because it consumes whatever the
        // nested write produced.
        user = read(parcel, identitySet);

        userData.setUser(user);
        // Storing the object under the stream's identity lets later back-references with that
        // number return it.
        identitySet.put(identity, userData);
        return userData;
    }
}
