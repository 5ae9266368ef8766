/*
 * Holds the fields sent when one address is updated: contact details, coordinates and
 * classification.
 */
package com.nordenix.data.api.contract

/**
 * Only city and postcode are nullable, so every other field must be supplied.
 */
data class UpdateAddressRequest(
    val line1: String,
    val contact_name: String,
    val contact_phone: String,
    val lat: Double,
    val lng: Double,
    val city: String?,
    val postcode: String?,
    val notes: String,
    val location_type: String,
    val road_type: String,
    val is_default: Boolean,
)
