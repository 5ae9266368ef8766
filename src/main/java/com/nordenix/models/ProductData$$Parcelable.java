/*
 * Flattens a ProductData into an Android Parcel and rebuilds it from one, using the Parceler
 * library's ParcelWrapper contract. write and read walk the fields in one fixed order, so read
 * must consume values in exactly the sequence write produced them. Within a single top-level call,
 * one IdentityCollection is shared by this object and every nested StockRecordData, so an instance
 * reached twice is written in full once and then referred to only by its integer key. The CREATOR
 * and writeToParcel entry points each start with a fresh collection.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductData$$Parcelable implements Parcelable, ParcelWrapper<ProductData> {
    private ProductData productData;

    /**
     * Android calls this to rebuild the wrapper on the receiving side; each unparcel starts a new
     * IdentityCollection, so keys from one parcel never resolve against another.
     */
    public static final Parcelable.Creator<ProductData$$Parcelable> CREATOR = new Parcelable.Creator<ProductData$$Parcelable>() {
        @Override
        public ProductData$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductData$$Parcelable(ProductData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductData$$Parcelable[] newArray(int size) {
            return new ProductData$$Parcelable[size];
        }
    };

    public ProductData$$Parcelable(ProductData productData) {
        this.productData = productData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own identity collection, mirroring createFromParcel, so
        // reader and writer number objects the same way.
        write(this.productData, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductData productData, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey yields -1 for an object not yet written in this pass; any other value is the key
        // it was given earlier.
        int identity = identitySet.getKey(productData);
        if (identity != -1) {
            // Back-reference: only the key goes into the parcel, and read returns the instance it
            // already built under that key.
            parcel.writeInt(identity);
        } else {
            // The new key is written before any field so the reader sees it first and can register
            // the object under it.
            parcel.writeInt(identitySet.put(productData));
            // Booleans travel as ints 1 or 0, and read turns them back with == 1, so any other int
            // reads as false.
            parcel.writeInt(productData.isDeleteAble() ? 1 : 0);
            parcel.writeString(productData.getMetricName());
            parcel.writeInt(productData.isShowTotalWeight() ? 1 : 0);
            parcel.writeString(productData.getCategoryImage());
            parcel.writeString(productData.getKeywords());
            parcel.writeDouble(productData.getUnitMetric());
            parcel.writeInt(productData.isAvailable() ? 1 : 0);
            parcel.writeString(productData.getDescription());
            parcel.writeString(productData.getTitle());
            parcel.writeString(productData.getCategoryName());
            parcel.writeDouble(productData.getNumOfPurchase());
            if (productData.getActiveStockRecords() == null) {
                // -1 marks a null list, distinct from an empty list, which writes 0 and no
                // elements.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productData.getActiveStockRecords().size());
                Iterator<StockRecordData> activeIterator = productData.getActiveStockRecords().iterator();
                while (activeIterator.hasNext()) {
                    // Passing the same identitySet means a record present in both
                    // activeStockRecords and stockRecords is written in full only once.
                    StockRecordData$$Parcelable.write(activeIterator.next(), parcel, flags, identitySet);
                }
            }
            parcel.writeFloat(productData.getMaximumLimitedPrice());
            if (productData.getStockRecords() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productData.getStockRecords().size());
                Iterator<StockRecordData> stockIterator = productData.getStockRecords().iterator();
                while (stockIterator.hasNext()) {
                    StockRecordData$$Parcelable.write(stockIterator.next(), parcel, flags, identitySet);
                }
            }
            parcel.writeFloat(productData.getEstimatedPrice());
            parcel.writeFloat(productData.getPrice());
            parcel.writeDouble(productData.getCommission());
            parcel.writeString(productData.getId());
            parcel.writeDouble(productData.getMinimumPrice());
            parcel.writeString(productData.getBrand());
            parcel.writeString(productData.getImage());
            parcel.writeInt(productData.getMaximumWeeklyLimit());
            parcel.writeInt(productData.getQuantity());
            parcel.writeInt(productData.isLimited() ? 1 : 0);
            parcel.writeInt(productData.isViewMoreProducts() ? 1 : 0);
            parcel.writeInt(productData.isActive() ? 1 : 0);
            parcel.writeInt(productData.isHasStockRecord() ? 1 : 0);
            parcel.writeString(productData.getStructure());
            parcel.writeString(productData.getUnit());
            parcel.writeString(productData.getMetric());
            parcel.writeDouble(productData.getMaximumPrice());
            parcel.writeFloat(productData.getMinimumLimitedPrice());
            parcel.writeFloat(productData.getLimitedPrice());
            parcel.writeString(productData.getCategory());
            parcel.writeInt(productData.isFavorite() ? 1 : 0);
            parcel.writeString(productData.getCategoryId());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public ProductData getParcel() {
        return this.productData;
    }

    public static ProductData read(Parcel parcel, IdentityCollection identitySet) {
        // First int is the identity key, matching the value write puts before the fields.
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A key that is known but only reserved means this object is still being built higher
            // up the read, so the data loops back on itself and reading stops.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductData) identitySet.get(identity);
        }
        // The empty object is registered under a reserved slot before its fields are read, so
        // nested reads that reach the same key find it already present.
        int reservation = identitySet.reserve();
        ProductData productData = new ProductData();
        identitySet.put(reservation, productData);
        productData.setDeleteAble(parcel.readInt() == 1);
        productData.setMetricName(parcel.readString());
        productData.setShowTotalWeight(parcel.readInt() == 1);
        productData.setCategoryImage(parcel.readString());
        productData.setKeywords(parcel.readString());
        productData.setUnitMetric(parcel.readDouble());
        productData.setAvailable(parcel.readInt() == 1);
        productData.setDescription(parcel.readString());
        productData.setTitle(parcel.readString());
        productData.setCategoryName(parcel.readString());
        productData.setNumOfPurchase(parcel.readDouble());
        ArrayList<StockRecordData> activeStockRecords = null;
        int activeCount = parcel.readInt();
        // A negative count is the -1 written for a null list, so the field is restored as null
        // rather than empty.
        if (activeCount < 0) {
            activeStockRecords = null;
        } else {
            activeStockRecords = new ArrayList<>(activeCount);
            for (int i = 0; i < activeCount; i++) {
                // Each element is read with the shared identitySet, so a record written earlier as
                // a back-reference resolves to the same instance.
                activeStockRecords.add(StockRecordData$$Parcelable.read(parcel, identitySet));
            }
        }
        productData.setActiveStockRecords(activeStockRecords);
        productData.setMaximumLimitedPrice(parcel.readFloat());
        ArrayList<StockRecordData> stockRecords = null;
        int stockCount = parcel.readInt();
        if (stockCount < 0) {
            stockRecords = null;
        } else {
            stockRecords = new ArrayList<>(stockCount);
            for (int i = 0; i < stockCount; i++) {
                stockRecords.add(StockRecordData$$Parcelable.read(parcel, identitySet));
            }
        }
        productData.setStockRecords(stockRecords);
        productData.setEstimatedPrice(parcel.readFloat());
        productData.setPrice(parcel.readFloat());
        productData.setCommission(parcel.readDouble());
        productData.setId(parcel.readString());
        productData.setMinimumPrice(parcel.readDouble());
        productData.setBrand(parcel.readString());
        productData.setImage(parcel.readString());
        productData.setMaximumWeeklyLimit(parcel.readInt());
        productData.setQuantity(parcel.readInt());
        productData.setLimited(parcel.readInt() == 1);
        productData.setViewMoreProducts(parcel.readInt() == 1);
        productData.setActive(parcel.readInt() == 1);
        productData.setHasStockRecord(parcel.readInt() == 1);
        productData.setStructure(parcel.readString());
        productData.setUnit(parcel.readString());
        productData.setMetric(parcel.readString());
        productData.setMaximumPrice(parcel.readDouble());
        productData.setMinimumLimitedPrice(parcel.readFloat());
        productData.setLimitedPrice(parcel.readFloat());
        productData.setCategory(parcel.readString());
        productData.setFavorite(parcel.readInt() == 1);
        productData.setCategoryId(parcel.readString());
        // Storing the finished object under the parcel's key lets later back-references to this
        // product return this instance.
        identitySet.put(identity, productData);
        return productData;
    }
}
