/*
 * Carries an AccountsRequest.StoreRequest across Android Parcel boundaries. writeToParcel and
 * createFromParcel each start a new IdentityCollection and delegate to write and read, which agree
 * on an identity key followed by six strings. A repeated instance is written as its key alone and
 * read back as the earlier object, so shared references survive the round trip.
 */
package com.nordenix.webservices.requests;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccountsRequest$StoreRequest$$Parcelable implements Parcelable, ParcelWrapper<AccountsRequest.StoreRequest> {
    private com.nordenix.webservices.requests.AccountsRequest.StoreRequest storeRequest;

    public AccountsRequest$StoreRequest$$Parcelable(com.nordenix.webservices.requests.AccountsRequest.StoreRequest storeRequest$$2) {
        storeRequest = storeRequest$$2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(storeRequest, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.nordenix.webservices.requests.AccountsRequest.StoreRequest storeRequest$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
        // -1 means this instance has not yet been written into this parcel.
        int identity = identityCollection$$2.getKey(storeRequest$$2);
        if (identity != -1) {
            parcel$$2.writeInt(identity);
        } else {
            // The new key goes ahead of the fields so that read can resolve references before it
            // reads any strings.
            parcel$$2.writeInt(identityCollection$$2.put(storeRequest$$2));
            // The order here is cluster, image, name, storeId, sector, email, not the declaration
            // order in StoreRequest, and read must use the same sequence. storeId is included even
            // though it has no @SerializedName.
            parcel$$2.writeString(storeRequest$$2.getCluster());
            parcel$$2.writeString(storeRequest$$2.getImage());
            parcel$$2.writeString(storeRequest$$2.getName());
            parcel$$2.writeString(storeRequest$$2.getStoreId());
            parcel$$2.writeString(storeRequest$$2.getSector());
            parcel$$2.writeString(storeRequest$$2.getEmail());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public com.nordenix.webservices.requests.AccountsRequest.StoreRequest getParcel() {
        return storeRequest;
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable>() {
        @Override
        public com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel starts with an empty IdentityCollection, matching writeToParcel.
            return new com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable[] newArray(int size) {
            return new com.nordenix.webservices.requests.AccountsRequest$StoreRequest$$Parcelable[size];
        }
    };

    public static AccountsRequest.StoreRequest read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
        int identity = parcel$$2.readInt();
        // A known key returns the earlier instance. If that key is still reserved, the instance is
        // only half built, which signals a cycle and stops the read.
        if (identityCollection$$2.containsKey(identity)) {
            if (identityCollection$$2.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountsRequest.StoreRequest) identityCollection$$2.get(identity);
        }
        int key$$127 = identityCollection$$2.reserve();
        // The no-arg constructor makes an empty request whose setters are then filled in parcel
        // order.
        AccountsRequest.StoreRequest storeRequest$$2 = new AccountsRequest.StoreRequest();
        identityCollection$$2.put(key$$127, storeRequest$$2);
        storeRequest$$2.setCluster(parcel$$2.readString());
        storeRequest$$2.setImage(parcel$$2.readString());
        storeRequest$$2.setName(parcel$$2.readString());
        storeRequest$$2.setStoreId(parcel$$2.readString());
        storeRequest$$2.setSector(parcel$$2.readString());
        storeRequest$$2.setEmail(parcel$$2.readString());
        // Registering the object under the parcel's own key lets any later occurrence of that key
        // return this object.
        identityCollection$$2.put(identity, storeRequest$$2);
        return storeRequest$$2;
    }
}
