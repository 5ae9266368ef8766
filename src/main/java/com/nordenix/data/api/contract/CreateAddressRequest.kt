/*
 * JSON body for createAddress, keyed by property name. city and postcode may be null and are then
 * omitted, while every other field is always sent.
 */
package com.nordenix.data.api.contract

data class CreateAddressRequest(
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
    val is_default: Boolean
)
