/*
 * Pairs an id with a name, made Parcelable so it can travel in Android bundles.
 */
package com.nordenix.data.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressEnum(
    val id: String,
    val name: String,
): Parcelable
