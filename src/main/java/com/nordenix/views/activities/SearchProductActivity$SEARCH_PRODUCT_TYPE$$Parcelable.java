/*
 * Lets SearchProductActivity.SEARCH_PRODUCT_TYPE travel in a Parcel by writing an identity key and
 * then the constant's name. write and read share an IdentityCollection, so an instance already
 * handled in the same parcel is written as its key alone and read back from the collection.
 * CREATOR starts each read with a fresh collection.
 */
package com.nordenix.views.activities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable implements Parcelable, ParcelWrapper<SearchProductActivity.SEARCH_PRODUCT_TYPE> {

    private SearchProductActivity.SEARCH_PRODUCT_TYPE searchProductType;

    public SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable(SearchProductActivity.SEARCH_PRODUCT_TYPE type) {
        searchProductType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty IdentityCollection, so keys are shared only
        // within one parcel.
        write(searchProductType, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchProductActivity.SEARCH_PRODUCT_TYPE type, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey returns -1 for an instance not yet written. Any other key means only the key is
        // written, and read resolves it from its own collection.
        int identity = identitySet.getKey(type);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(type));
            // A null type is written as a null string after its key, and read turns it back into
            // null. For example, TYPE_FAVOURITE is written as its new key followed by
            // "TYPE_FAVOURITE".
            parcel.writeString(type == null ? null : type.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SearchProductActivity.SEARCH_PRODUCT_TYPE getParcel() {
        return searchProductType;
    }

    public static final Parcelable.Creator<SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable> CREATOR
            = new Parcelable.Creator<SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable>() {
        @Override
        public SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable[] newArray(int size) {
            return new SearchProductActivity$SEARCH_PRODUCT_TYPE$$Parcelable[size];
        }
    };

    public static SearchProductActivity.SEARCH_PRODUCT_TYPE read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved key marks an instance that is still being built, so handing it back
                // would return an unfinished object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchProductActivity.SEARCH_PRODUCT_TYPE) identityCollection.get(identity);
        }
        String name = parcel.readString();
        // valueOf throws IllegalArgumentException when the name matches no constant, so renaming a
        // constant breaks reading parcels that were written with the old name.
        SearchProductActivity.SEARCH_PRODUCT_TYPE type = name == null ? null : SearchProductActivity.SEARCH_PRODUCT_TYPE.valueOf(name);
        // The value is cached under the key read from the parcel, so later occurrences of that key
        // resolve without reading another name.
        identityCollection.put(identity, type);
        return type;
    }
}
