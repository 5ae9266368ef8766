/*
 * Options returned by getAddressForm, mapped by Gson from the keys location_types and road_types.
 */
package com.nordenix.data.api.contract

import com.nordenix.data.entities.AddressEnum

import java.util.ArrayList

data class AddressFormResponse(
    val location_types: ArrayList<AddressEnum>,
    val road_types: ArrayList<AddressEnum>
)
