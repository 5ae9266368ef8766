package org.parceler;

/**
 * Stand-in under the short name that the committed *$$Parcelable classes implement: Parceler's
 * ParcelWrapper, so that Parcels.unwrap takes them.
 */
public interface d<T> extends ParcelWrapper<T> {
}
