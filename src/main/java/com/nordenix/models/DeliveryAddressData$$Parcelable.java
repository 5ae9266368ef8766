/*
 * Converts a DeliveryAddressData to and from an Android Parcel through the Parceler runtime. After
 * the identity, the static write and read handle sixteen values in a fixed order: twelve strings,
 * two booleans stored as ints, and two doubles. The order is neither field nor alphabetical order,
 * so each writer line must have a matching reader line at the same position. writeToParcel and the
 * CREATOR each create a new IdentityCollection, and the static methods accept one from an
 * enclosing wrapper.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DeliveryAddressData$$Parcelable implements Parcelable, ParcelWrapper<com.nordenix.models.DeliveryAddressData> {
    /**
     * The wrapped address, set by the constructor and returned unchanged by getParcel.
     */
    private com.nordenix.models.DeliveryAddressData deliveryAddressData$$0;

    public DeliveryAddressData$$Parcelable(com.nordenix.models.DeliveryAddressData deliveryAddressData$$2) {
        deliveryAddressData$$0 = deliveryAddressData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // The collection is created per top-level write, so identities are local to this parcel.
        DeliveryAddressData$$Parcelable.write(deliveryAddressData$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.nordenix.models.DeliveryAddressData deliveryAddressData$$2, Parcel parcel$$3, int flags$$5, IdentityCollection identityMap$$8) {
        // -1 means the address is not yet recorded in this collection. A recorded one is written
        // as its earlier identity with no fields after it.
        int identity$$20 = identityMap$$8.getKey(deliveryAddressData$$2);
        if (identity$$20 != -1) {
            parcel$$3.writeInt(identity$$20);
        } else {
            identity$$20 = identityMap$$8.put(deliveryAddressData$$2);
            parcel$$3.writeInt(identity$$20);
            parcel$$3.writeString(deliveryAddressData$$2.getImage());
            parcel$$3.writeString(deliveryAddressData$$2.getAddress());
            parcel$$3.writeString(deliveryAddressData$$2.getNotes());
            parcel$$3.writeString(deliveryAddressData$$2.getCity());
            // Written as 1 or 0, and read restores true only for 1. isDefault below uses the same
            // encoding.
            parcel$$3.writeInt(deliveryAddressData$$2.isEditable() ? 1 : 0);
            parcel$$3.writeString(deliveryAddressData$$2.getContactName());
            // Doubles are written whole, so a 0.0 and 0.0 pair survives the trip and getLatLng
            // still returns null after reading.
            parcel$$3.writeDouble(deliveryAddressData$$2.getLatitude());
            parcel$$3.writeString(deliveryAddressData$$2.getPostcode());
            parcel$$3.writeString(deliveryAddressData$$2.getLocationType());
            parcel$$3.writeString(deliveryAddressData$$2.getStore());
            parcel$$3.writeString(deliveryAddressData$$2.getRoadType());
            parcel$$3.writeInt(deliveryAddressData$$2.isDefault() ? 1 : 0);
            parcel$$3.writeString(deliveryAddressData$$2.getId());
            parcel$$3.writeString(deliveryAddressData$$2.getContactPhone());
            parcel$$3.writeString(deliveryAddressData$$2.getLine1());
            // Longitude comes last while latitude is seventh, so a reader that assumes the two are
            // adjacent would be out of step.
            parcel$$3.writeDouble(deliveryAddressData$$2.getLongitude());
        }
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the parcel.
        return 0;
    }

    @Override
    public com.nordenix.models.DeliveryAddressData getParcel() {
        return deliveryAddressData$$0;
    }

    public static final Parcelable.Creator<DeliveryAddressData$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryAddressData$$Parcelable>() {
        @Override
        public com.nordenix.models.DeliveryAddressData$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Reads with a new collection, matching writeToParcel.
            return new DeliveryAddressData$$Parcelable(DeliveryAddressData$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.nordenix.models.DeliveryAddressData$$Parcelable[] newArray(int size) {
            return new DeliveryAddressData$$Parcelable[size];
        }
    };

    public static com.nordenix.models.DeliveryAddressData read(Parcel parcel$$6, IdentityCollection identityMap$$9) {
        com.nordenix.models.DeliveryAddressData deliveryAddressData$$3;
        int identity$$21 = parcel$$6.readInt();
        if (identityMap$$9.containsKey(identity$$21)) {
            if (identityMap$$9.isReserved(identity$$21)) {
                // A reserved identity is an object still under construction, so meeting it again
                // is a loop and the read throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.nordenix.models.DeliveryAddressData) identityMap$$9.get(identity$$21);
        }
        int reservation$$0 = identityMap$$9.reserve();
        deliveryAddressData$$3 = new com.nordenix.models.DeliveryAddressData();
        // The empty instance is stored under the reserved key before its fields are read.
        identityMap$$9.put(reservation$$0, deliveryAddressData$$3);
        deliveryAddressData$$3.setImage(parcel$$6.readString());
        deliveryAddressData$$3.setAddress(parcel$$6.readString());
        deliveryAddressData$$3.setNotes(parcel$$6.readString());
        deliveryAddressData$$3.setCity(parcel$$6.readString());
        // This must read the int in the same slot where write put isEditable. A shift here would
        // misplace every following value.
        deliveryAddressData$$3.setEditable(parcel$$6.readInt() == 1);
        deliveryAddressData$$3.setContactName(parcel$$6.readString());
        deliveryAddressData$$3.setLatitude(parcel$$6.readDouble());
        deliveryAddressData$$3.setPostcode(parcel$$6.readString());
        deliveryAddressData$$3.setLocationType(parcel$$6.readString());
        deliveryAddressData$$3.setStore(parcel$$6.readString());
        deliveryAddressData$$3.setRoadType(parcel$$6.readString());
        deliveryAddressData$$3.setDefault(parcel$$6.readInt() == 1);
        deliveryAddressData$$3.setId(parcel$$6.readString());
        deliveryAddressData$$3.setContactPhone(parcel$$6.readString());
        deliveryAddressData$$3.setLine1(parcel$$6.readString());
        deliveryAddressData$$3.setLongitude(parcel$$6.readDouble());
        // The finished address is stored under the parcel's identity, so later back-references
        // return it.
        identityMap$$9.put(identity$$21, deliveryAddressData$$3);
        return deliveryAddressData$$3;
    }
}
