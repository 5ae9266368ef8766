/*
 * Moves an InvoiceData across an Android Parcel by reading and writing its private fields directly
 * through InjectionUtil, addressed by name as strings, instead of through its accessors. The
 * order-line list is sent as a count followed by each OrderLineData through its own helper, with
 * -1 standing for a null list. One IdentityCollection per top-level write or read lets an instance
 * that appears more than once be sent once and then referred to by its identity number.
 */
package com.nordenix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class InvoiceData$$Parcelable implements Parcelable, ParcelWrapper<InvoiceData> {
  private InvoiceData invoiceData$$0;

  public InvoiceData$$Parcelable(InvoiceData invoiceData$$0) {
    this.invoiceData$$0 = invoiceData$$0;
  }

  /**
   * A fresh IdentityCollection per call keeps identity numbers local to this parcel.
   */
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(invoiceData$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * A new instance gets a fresh identity followed by its fields, and a repeat gets only its
   * identity int. Field names here are plain strings, so renaming a field in InvoiceData,
   * voucher_code included, is not caught by the compiler and fails only when parceling runs. The
   * field order must match read exactly.
   */
  public static void write(InvoiceData invoiceData$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(invoiceData$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(invoiceData$$1));
      parcel$$3.writeFloat(InjectionUtil.getField(float.class, InvoiceData.class, invoiceData$$1, "uniquePrice"));
      parcel$$3.writeFloat(InjectionUtil.getField(float.class, InvoiceData.class, invoiceData$$1, "deliveryFee"));
      // The boolean is sent as 1 or 0, and read treats only 1 as true.
      parcel$$3.writeInt(InjectionUtil.getField(boolean.class, InvoiceData.class, invoiceData$$1, "overdue") ? 1 : 0);
      // A null orderLines is written as the count -1, which read turns back into null. An empty
      // list writes 0 and comes back as an empty ArrayList. For three lines, the parcel gets 3
      // followed by three OrderLineData records.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List>(), InvoiceData.class, invoiceData$$1, "orderLines") == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List>(), InvoiceData.class, invoiceData$$1, "orderLines").size());
        for (Iterator iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List>(), InvoiceData.class, invoiceData$$1, "orderLines").iterator(); iterator.hasNext();) {
          OrderLineData order_line = (OrderLineData) iterator.next();
          OrderLineData$$Parcelable.write(order_line, parcel$$3, flags, identityMap$$0);
        }
      }
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "orderId"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "invoiceUrl"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "dueDate"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "invoiceNumber"));
      parcel$$3.writeFloat(InjectionUtil.getField(float.class, InvoiceData.class, invoiceData$$1, "discount"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "storeName"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "voucher_code"));
      parcel$$3.writeString(InjectionUtil.getField(String.class, InvoiceData.class, invoiceData$$1, "status"));
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final InvoiceData$$Parcelable.Creator<InvoiceData$$Parcelable> CREATOR = new Creator<InvoiceData$$Parcelable>() {
    @Override
    public InvoiceData$$Parcelable[] newArray(int size$$0) {
      return new InvoiceData$$Parcelable[size$$0];
    }

    @Override
    public InvoiceData$$Parcelable createFromParcel(Parcel parcel) {
      return new InvoiceData$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  /**
   * A completed identity returns the earlier instance. A still-reserved one is a reference back
   * into an object being built, which cannot be resolved, so it throws. Otherwise a new
   * InvoiceData is built.
   */
  public static InvoiceData read(Parcel parcel$$0, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$0.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (InvoiceData) identityMap$$2.get(identity$$1);
      }
    } else {
      int identity$$2 = identityMap$$2.reserve();
      InvoiceData invoiceData$$0;
      invoiceData$$0 = new InvoiceData();
      // The empty instance goes under the reserved key before any nested OrderLineData read runs.
      identityMap$$2.put(identity$$2, invoiceData$$0);
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "uniquePrice", parcel$$0.readFloat());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "deliveryFee", parcel$$0.readFloat());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "overdue", parcel$$0.readInt() == 1);
      int count$$1 = parcel$$0.readInt();
      List<OrderLineData> list;
      // The -1 marker from write lands here and restores a null list; any other count presizes the
      // ArrayList.
      if (count$$1 < 0) {
        list = null;
      } else {
        list = new ArrayList<OrderLineData>(count$$1);
        for (int i$$0 = 0; i$$0 < count$$1; i$$0++) {
          list.add(OrderLineData$$Parcelable.read(parcel$$0, identityMap$$2));
        }
      }
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "orderLines", list);
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "orderId", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "invoiceUrl", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "dueDate", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "invoiceNumber", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "discount", parcel$$0.readFloat());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "storeName", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "voucher_code", parcel$$0.readString());
      InjectionUtil.setField(InvoiceData.class, invoiceData$$0, "status", parcel$$0.readString());
      // Maps the identity read from the parcel to the finished instance, so later references to
      // that number return it.
      identityMap$$2.put(identity$$1, invoiceData$$0);
      return invoiceData$$0;
    }
  }

  public InvoiceData getParcel() {
    return invoiceData$$0;
  }
}
