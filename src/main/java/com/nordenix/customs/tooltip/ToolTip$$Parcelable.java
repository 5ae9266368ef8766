/*
 * Converts a ToolTip to and from an Android Parcel, reading and writing its private fields by name
 * through InjectionUtil. write and read handle the same nine values in the same order, so a field
 * added or moved in one must change the same way in the other. An IdentityCollection tracks
 * instances already handled: an instance seen again is written only as its integer identity and
 * read back as the same object. The bitmap is not parceled, only the key that finds it in
 * ToolTip's static map.
 */
package com.nordenix.customs.tooltip;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class ToolTip$$Parcelable implements Parcelable, ParcelWrapper<ToolTip> {
    /**
     * Each read from a parcel starts with a fresh IdentityCollection, so identities are shared
     * only within that one read.
     */
    public static final Creator<ToolTip$$Parcelable> CREATOR = new Creator<ToolTip$$Parcelable>() {
        public ToolTip$$Parcelable createFromParcel(Parcel parcel) {
            return new ToolTip$$Parcelable(ToolTip$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ToolTip$$Parcelable[] newArray(int size) {
            return new ToolTip$$Parcelable[size];
        }
    };
    private ToolTip toolTip$$0;

    public ToolTip$$Parcelable(ToolTip toolTip$$0) {
        this.toolTip$$0 = toolTip$$0;
    }

    /**
     * Reads the identity first. A known identity returns the earlier instance, and a
     * still-reserved one means this object is being read again during its own read, which throws.
     */
    public static ToolTip read(Parcel parcel, IdentityCollection identityMap) {
        String gravityName;
        ToolTip toolTip;
        int wrapCardView = 1;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ToolTip) identityMap.get(identity);
        }
        String fieldName;
        Enum gravity;
        // The new instance is held under a reserved identity before its fields are read, so a
        // reference back to it during the read is caught above.
        int reservedIdentity = identityMap.reserve();
        toolTip = new ToolTip();
        identityMap.put(reservedIdentity, toolTip);
        InjectionUtil.setField(ToolTip.class, toolTip, "positionY", Integer.valueOf(parcel.readInt()));
        // Any stored value other than 1 reads as false, matching the 1/0 that write stores.
        if (parcel.readInt() != 1) {
            wrapCardView = 0;
        }
        InjectionUtil.setField(ToolTip.class, toolTip, "wrapCardView", Boolean.valueOf(wrapCardView != 0));
        InjectionUtil.setField(ToolTip.class, toolTip, "viewBitMapKey", parcel.readString());
        gravityName = parcel.readString();
        fieldName = "messageGravity";
        if (gravityName == null) {
            gravity = null;
        } else {
            // Gravity is stored by constant name. A name not in ToolTip.Gravity makes Enum.valueOf
            // throw IllegalArgumentException, and null stays null.
            gravity = (Enum) Enum.valueOf(ToolTip.Gravity.class, gravityName);
        }
        InjectionUtil.setField(ToolTip.class, toolTip, fieldName, gravity);
        InjectionUtil.setField(ToolTip.class, toolTip, "contentBackgroundColor", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(ToolTip.class, toolTip, "message", parcel.readString());
        gravityName = parcel.readString();
        fieldName = "anchorGravity";
        if (gravityName == null) {
            gravity = null;
        } else {
            gravity = (Enum) Enum.valueOf(ToolTip.Gravity.class, gravityName);
        }
        InjectionUtil.setField(ToolTip.class, toolTip, fieldName, gravity);
        InjectionUtil.setField(ToolTip.class, toolTip, "positionX", Integer.valueOf(parcel.readInt()));
        // Only now is the instance stored under the identity taken from the parcel, so later reads
        // of that identity return it.
        identityMap.put(identity, toolTip);
        return toolTip;
    }

    public static void write(ToolTip toolTip, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in this collection; otherwise only its
        // identity is written, and read resolves it to the earlier instance.
        int identity = identityMap.getKey(toolTip);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        String name;
        // put assigns and returns the new identity, which goes ahead of the fields as read
        // expects.
        parcel.writeInt(identityMap.put(toolTip));
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ToolTip.class, toolTip, "positionY").intValue());
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, ToolTip.class, toolTip, "wrapCardView").booleanValue() ? 1 : 0);
        parcel.writeString((String) InjectionUtil.getField(String.class, ToolTip.class, toolTip, "viewBitMapKey"));
        Enum gravity = (Enum) InjectionUtil.getField(ToolTip.Gravity.class, ToolTip.class, toolTip, "messageGravity");
        if (gravity == null) {
            name = null;
        } else {
            name = gravity.name();
        }
        parcel.writeString(name);
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ToolTip.class, toolTip, "contentBackgroundColor").intValue());
        parcel.writeString((String) InjectionUtil.getField(String.class, ToolTip.class, toolTip, "message"));
        gravity = (Enum) InjectionUtil.getField(ToolTip.Gravity.class, ToolTip.class, toolTip, "anchorGravity");
        if (gravity == null) {
            name = null;
        } else {
            name = gravity.name();
        }
        parcel.writeString(name);
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ToolTip.class, toolTip, "positionX").intValue());
    }

    public int describeContents() {
        return 0;
    }

    public ToolTip getParcel() {
        return this.toolTip$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call, so identities do not carry over between separate
        // writes.
        write(this.toolTip$$0, parcel, flags, new IdentityCollection());
    }
}
