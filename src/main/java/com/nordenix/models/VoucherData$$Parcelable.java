/*
 * Flattens a VoucherData into an Android Parcel and rebuilds it from one as a Parceler wrapper.
 * The static write and read methods must stay in step. Each one handles an identity int first,
 * then the fields in one fixed order: each string list as a count followed by its items, and the
 * editable flag as 1 or 0. An IdentityCollection passed through both calls maps identity numbers
 * to instances, so a voucher met a second time is written and read back as its key alone.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class VoucherData$$Parcelable implements Parcelable, ParcelWrapper<VoucherData> {
   /**
    * Android calls this to rebuild the wrapper, and each parcel gets a fresh IdentityCollection,
    * so identity numbers only have meaning within one parcel read.
    */
   public static final Creator<VoucherData$$Parcelable> CREATOR = new Creator<VoucherData$$Parcelable>() {
      @Override
      public VoucherData$$Parcelable createFromParcel(Parcel parcel) {
         return new VoucherData$$Parcelable(VoucherData$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public VoucherData$$Parcelable[] newArray(int size) {
         return new VoucherData$$Parcelable[size];
      }
   };
   private VoucherData voucherData$$0;

   public VoucherData$$Parcelable(VoucherData voucherData) {
      this.voucherData$$0 = voucherData;
   }

   /**
    * If the identity was already seen and finished, the earlier instance is returned. If it is
    * only reserved, that voucher is still being built further up this same read, so continuing
    * would loop and an exception is thrown instead.
    */
   public static VoucherData read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      ArrayList<String> list;
      if(identityMap.containsKey(identity)) {
         if(identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (VoucherData)identityMap.get(identity);
         }
      } else {
         // The empty voucher is stored under a reservation before any field is read, so the
         // identity map has an entry while the object is still being filled.
         int reservation = identityMap.reserve();
         VoucherData voucherData = new VoucherData();
         identityMap.put(reservation, voucherData);
         voucherData.setStartDatetime(parcel.readString());
         voucherData.setPotentialCashback(parcel.readFloat());
         int size;
         int index;
         // a negative size marks a null list
         size = parcel.readInt();
         if(size < 0) {
            list = null;
         } else {
            // A count of 0 comes back as an empty ArrayList rather than null, and only a stored -1
            // gives null.
            list = new ArrayList<>(size);
            index = 0;

            while(index < size) {
               list.add(parcel.readString());
               ++index;
            }
         }

         voucherData.setInstructions(list);
         voucherData.setImage(parcel.readString());
         voucherData.setCode(parcel.readString());
         // Terms use the same count-then-items layout as instructions, reusing the list and index
         // variables.
         size = parcel.readInt();
         if(size < 0) {
            list = null;
         } else {
            list = new ArrayList<>(size);
            index = 0;

            while(index < size) {
               list.add(parcel.readString());
               ++index;
            }
         }

         voucherData.setTerms(list);
         voucherData.setName(parcel.readString());
         voucherData.setDescription(parcel.readString());
         voucherData.setDiscount(parcel.readFloat());
         voucherData.setType(parcel.readString());
         voucherData.setEndDatetime(parcel.readString());
         // The flag is assigned by reflection through InjectionUtil because VoucherData has no
         // setter for it, and any stored value other than 1 reads as false.
         InjectionUtil.setField(VoucherData.class, voucherData, "isEditable", parcel.readInt() == 1);
         // Registering under the identity number read from the parcel lets later references
         // carrying that number resolve to this object.
         identityMap.put(identity, voucherData);
         return voucherData;
      }
   }

   /**
    * A voucher already in identityMap is written as its key only. Otherwise put assigns a new key,
    * which is written first, followed by every field in the exact order read expects.
    */
   public static void write(VoucherData voucherData, Parcel parcel, int flags, IdentityCollection identityMap) {
      int key = identityMap.getKey(voucherData);
      if(key != -1) {
         parcel.writeInt(key);
      } else {
         parcel.writeInt(identityMap.put(voucherData));
         parcel.writeString(voucherData.getStartDatetime());
         parcel.writeFloat(voucherData.getPotentialCashback());
         Iterator<String> iterator;
         // -1 marks a null list so it stays distinct from an empty one written as 0, while a
         // two-item list writes 2 followed by both strings.
         if(voucherData.getInstructions() == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(voucherData.getInstructions().size());
            iterator = voucherData.getInstructions().iterator();

            while(iterator.hasNext()) {
               String instruction = iterator.next();
               parcel.writeString(instruction);
            }
         }

         parcel.writeString(voucherData.getImage());
         parcel.writeString(voucherData.getCode());
         if(voucherData.getTerms() == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(voucherData.getTerms().size());
            iterator = voucherData.getTerms().iterator();

            while(iterator.hasNext()) {
               String term = iterator.next();
               parcel.writeString(term);
            }
         }

         parcel.writeString(voucherData.getName());
         parcel.writeString(voucherData.getDescription());
         parcel.writeFloat(voucherData.getDiscount());
         parcel.writeString(voucherData.getType());
         parcel.writeString(voucherData.getEndDatetime());
         // The boolean travels as an int because read compares it with 1.
         parcel.writeInt(voucherData.isEditable() ? 1 : 0);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public VoucherData getParcel() {
      return this.voucherData$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A new IdentityCollection for each top-level write mirrors CREATOR, so keys restart with
      // every parcel.
      write(this.voucherData$$0, parcel, flags, new IdentityCollection());
   }
}
