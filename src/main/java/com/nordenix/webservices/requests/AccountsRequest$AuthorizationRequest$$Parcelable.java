/*
 * Lets an AuthorizationRequest travel inside an Android Parcel, for example in an Intent extra or
 * a Bundle. writeToParcel and the CREATOR each open a fresh IdentityCollection and pass it to the
 * static write and read. Those two share one layout: an identity key, then seven strings in a
 * fixed order. The key lets an instance seen twice in one parcel be written once and read back as
 * the same object, and getParcel hands back the wrapped request.
 */
package com.nordenix.webservices.requests;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class AccountsRequest$AuthorizationRequest$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest> {
    private com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest authorizationRequest;

    public AccountsRequest$AuthorizationRequest$$Parcelable(com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest authorizationRequest$$2) {
        authorizationRequest = authorizationRequest$$2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // Returns zero because only ints and strings are written, never file descriptors.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection for each top-level write makes the keys start over for every
        // parcel.
        write(authorizationRequest, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest authorizationRequest$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
        // getKey gives -1 for an instance that has not yet been written through this collection.
        int identity = identityCollection$$2.getKey(authorizationRequest$$2);
        if (identity != -1) {
            // The instance was already written, so only its key goes out, and read resolves that
            // key to the object it built earlier.
            parcel$$2.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields so read can check it first.
            parcel$$2.writeInt(identityCollection$$2.put(authorizationRequest$$2));
            // The seven strings must stay in the same order as the setters in read; moving or
            // adding one on only one side shifts every later field. Parcel.writeString also
            // accepts null strings.
            parcel$$2.writeString(authorizationRequest$$2.getFirstName());
            parcel$$2.writeString(authorizationRequest$$2.getLastName());
            parcel$$2.writeString(authorizationRequest$$2.getPassword());
            parcel$$2.writeString(authorizationRequest$$2.getPhone());
            parcel$$2.writeString(authorizationRequest$$2.getNexmoVerificationCode());
            parcel$$2.writeString(authorizationRequest$$2.getNexmoRequestId());
            parcel$$2.writeString(authorizationRequest$$2.getToken());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest getParcel() {
        return authorizationRequest;
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable>() {
        @Override
        public com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable[] newArray(int size) {
            return new com.nordenix.webservices.requests.AccountsRequest$AuthorizationRequest$$Parcelable[size];
        }
    };

    public static com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
        int identity = parcel$$2.readInt();
        // A key already in the collection means this instance was read earlier from the same
        // parcel.
        if (identityCollection$$2.containsKey(identity)) {
            // A reserved key marks an instance that is still being built, so reaching it again
            // means a reference cycle.
            if (identityCollection$$2.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest) identityCollection$$2.get(identity);
        }
        // The key is reserved before any field is read, which is the state the check above looks
        // for.
        int key$$127 = identityCollection$$2.reserve();
        com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest authorizationRequest$$2 = new com.nordenix.webservices.requests.AccountsRequest.AuthorizationRequest();
        identityCollection$$2.put(key$$127, authorizationRequest$$2);
        authorizationRequest$$2.setFirstName(parcel$$2.readString());
        authorizationRequest$$2.setLastName(parcel$$2.readString());
        authorizationRequest$$2.setPassword(parcel$$2.readString());
        authorizationRequest$$2.setPhone(parcel$$2.readString());
        authorizationRequest$$2.setNexmoVerificationCode(parcel$$2.readString());
        authorizationRequest$$2.setNexmoRequestId(parcel$$2.readString());
        authorizationRequest$$2.setToken(parcel$$2.readString());
        // Storing the object under the identity read from the parcel lets later back-references
        // resolve here. If the writer sent key 1 and later only 1 again, the second read finds 1
        // and returns this same object.
        identityCollection$$2.put(identity, authorizationRequest$$2);
        return authorizationRequest$$2;
    }
}
