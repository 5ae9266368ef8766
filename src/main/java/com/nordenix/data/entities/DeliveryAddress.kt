package com.nordenix.data.entities

import android.os.Parcelable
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
    val is_default: Boolean
) : Parcelable
