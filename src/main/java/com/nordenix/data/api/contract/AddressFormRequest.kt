/*
 * Body for getAddressForm. A null ID serialises to an empty JSON object.
 */
package com.nordenix.data.api.contract

data class AddressFormRequest (
    val delivery_address_id: String?
)
