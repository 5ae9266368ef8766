/*
 * Delivery address filled from JSON by Gson and passed between screens as a Parcelable; the
 * default flag comes from the is_default key into a private field that is readable only through
 * is_default().
 */
package com.nordenix.data.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryAddress(
    val id: String,
    val store: String?,
    val line1: String?,
    val address: String?,
    val notes: String?,
    val city: String?,
    val postcode: String?,
    val lat: Double,
    val lng: Double,
    val location_type: String?,
    val road_type: String?,
    val image: String?,
    val contact_name: String?,
    val contact_phone: String?,
    @SerializedName("is_default") private val isDefault: Boolean
) : Parcelable {
    // The callers (Kotlin and the legacy DeliveryAddressData) read the flag as is_default().
    fun is_default(): Boolean = isDefault
}
