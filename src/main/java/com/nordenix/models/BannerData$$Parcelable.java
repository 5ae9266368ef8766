/*
 * Lets a BannerData travel in an Android Parcel through Parceler's ParcelWrapper. write stores
 * each field through its getter, and read rebuilds a new BannerData through the setters in exactly
 * the same order. A field added on one side must therefore be added at the same position on the
 * other. An IdentityCollection, fresh for each top-level write or read, turns an instance seen
 * twice within one operation into a back-reference key.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BannerData$$Parcelable
    implements Parcelable, ParcelWrapper<BannerData>
{
    private BannerData bannerData$$0;
    public static final Parcelable.Creator<BannerData$$Parcelable> CREATOR = new Parcelable.Creator<BannerData$$Parcelable>() {


        @Override
        public BannerData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new BannerData$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public BannerData$$Parcelable[] newArray(int size) {
            return new BannerData$$Parcelable[size];
        }

    };

    public BannerData$$Parcelable(BannerData bannerData$$2) {
        bannerData$$0 = bannerData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bannerData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BannerData bannerData$$3, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        // A key other than -1 means this instance was already written in this operation, so only
        // that key is written and no fields follow.
        int identity$$1 = identity$$0.getKey(bannerData$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(bannerData$$3));
            parcel$$1.writeString(bannerData$$3.getImage());
            parcel$$1.writeString(bannerData$$3.getButtonText());
            parcel$$1.writeString(bannerData$$3.getOrderId());
            // A nullable Boolean is written as -1 for null, or as 1 followed by 1 for true or 0
            // for false.
            if (bannerData$$3.getActive() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(bannerData$$3 .getActive()?1 : 0);
            }
            parcel$$1 .writeString(bannerData$$3.getDescription());
            parcel$$1 .writeString(bannerData$$3.getTitle());
            parcel$$1 .writeString(bannerData$$3.getType());
            parcel$$1 .writeString(bannerData$$3.getTarget());
            parcel$$1 .writeString(bannerData$$3.getPromo());
            parcel$$1 .writeString(bannerData$$3.getActionType());
            parcel$$1 .writeString(bannerData$$3.getPromotedProductId());
            parcel$$1 .writeString(bannerData$$3.getName());
            parcel$$1 .writeString(bannerData$$3.getId());
            // The nullable position uses the same marker scheme: -1 for null, or 1 followed by the
            // value.
            if (bannerData$$3.getPosition() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(bannerData$$3 .getPosition());
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public BannerData getParcel() {
        return bannerData$$0;
    }

    public static BannerData read(Parcel parcel$$3, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$3 .readInt();
        // A known key returns the instance built earlier. A key that is still reserved belongs to
        // an instance being read further up this call, so reading cannot finish and it throws.
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BannerData) identity$$2 .get(identity$$3));
        }
        BannerData bannerData$$4 = new BannerData();
        // The object is registered under a reserved key before its fields are read, then stored
        // under the key from the parcel once it is filled in.
        int identity$$4 = identity$$2.reserve();
        identity$$2.put(identity$$4, bannerData$$4);
        bannerData$$4.setImage(parcel$$3 .readString());
        bannerData$$4.setButtonText(parcel$$3 .readString());
        bannerData$$4.setOrderId(parcel$$3 .readString());
        // The first readInt is the null marker. When it is not negative a second int follows, and
        // only 1 reads as true.
        bannerData$$4.setActive(((parcel$$3 .readInt() <0)?null : ((parcel$$3 .readInt() == 1)?true : false)));
        bannerData$$4.setDescription(parcel$$3 .readString());
        bannerData$$4.setTitle(parcel$$3 .readString());
        bannerData$$4.setType(parcel$$3 .readString());
        bannerData$$4.setTarget(parcel$$3 .readString());
        bannerData$$4.setPromo(parcel$$3 .readString());
        bannerData$$4.setActionType(parcel$$3 .readString());
        bannerData$$4.setPromotedProductId(parcel$$3 .readString());
        bannerData$$4.setName(parcel$$3 .readString());
        bannerData$$4.setId(parcel$$3 .readString());
        bannerData$$4.setPosition(((parcel$$3 .readInt() <0)?null : parcel$$3 .readInt()));
        identity$$2.put(identity$$3, bannerData$$4);
        return bannerData$$4;
    }

}
