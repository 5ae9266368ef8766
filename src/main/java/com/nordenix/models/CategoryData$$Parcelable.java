/*
 * Carries a CategoryData across Android Parcels. write and read share an IdentityCollection, so an
 * object seen before is written as a bare integer key and read back as the same instance. A new
 * object gets a fresh key followed by four strings in the order name, parentId, image, id, and
 * read must take them in that order. writeToParcel and CREATOR each start with an empty
 * IdentityCollection, so this sharing lasts for one parcel operation only.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for CategoryData. name and parentId go through the constructor; image and id
 * are set on the private fields by name through reflection.
 */
public class CategoryData$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryData> {
  private CategoryData categoryData$$0;

  public CategoryData$$Parcelable(CategoryData categoryData$$2) {
    categoryData$$0 = categoryData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    CategoryData$$Parcelable.write(categoryData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CategoryData categoryData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(categoryData$$1);
    // A key other than -1 means this instance was already written into this parcel, so only its
    // key is written.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new key, which read later uses to recognise
      // repeated references.
      parcel$$1.writeInt(identity$$0.put(categoryData$$1));
      // The order of these writes is the parcel format: name and parentId come first because read
      // needs them for the constructor.
      parcel$$1.writeString(categoryData$$1.getName());
      parcel$$1.writeString(categoryData$$1.getParentId());
      parcel$$1.writeString(categoryData$$1.getImage());
      parcel$$1.writeString(categoryData$$1.getId());
    }
  }

  @Override
  public int describeContents() {
    // The parcel holds only ints and strings and no file descriptors, so no content flags are
    // reported.
    return 0;
  }

  @Override
  public CategoryData getParcel() {
    return categoryData$$0;
  }

  public static final Parcelable.Creator<CategoryData$$Parcelable> CREATOR = new Parcelable.Creator<CategoryData$$Parcelable>() {
    @Override
    public CategoryData$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new CategoryData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CategoryData$$Parcelable[] newArray(int size) {
      return new CategoryData$$Parcelable[size];
    }
  };

  public static CategoryData read(Parcel parcel$$4, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A key that was reserved but never filled belongs to an object whose construction has not
      // finished, so there is no complete instance to return and reading stops.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CategoryData) identity$$2.get(identity$$3);
    }
    // The reserved slot marks this object as under construction until it is stored just below.
    int identity$$4 = identity$$2.reserve();
    String name$$0 = parcel$$4.readString();
    String parentId$$0 = parcel$$4.readString();
    CategoryData categoryData$$4 = new CategoryData(name$$0, parentId$$0);
    identity$$2.put(identity$$4, categoryData$$4);
    // image and id have no setters or constructor parameters, so they are written into the private
    // fields by name; renaming those fields breaks reading without a compile error.
    InjectionUtil.setField(CategoryData.class, categoryData$$4, "image", parcel$$4.readString());
    InjectionUtil.setField(CategoryData.class, categoryData$$4, "id", parcel$$4.readString());
    // The key read from the parcel is mapped to the instance as well, so a later bare key in the
    // same parcel resolves to this object.
    identity$$2.put(identity$$3, categoryData$$4);
    return categoryData$$4;
  }
}
