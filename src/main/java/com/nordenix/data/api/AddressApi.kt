package com.nordenix.data.api

import com.nordenix.data.api.contract.AddressFormRequest
import com.nordenix.data.api.contract.AddressFormResponse
import com.nordenix.data.api.contract.CreateAddressRequest
import com.nordenix.data.api.contract.UpdateAddressRequest
import com.nordenix.data.entities.DeliveryAddress

import retrofit2.b
import retrofit2.x.a
import retrofit2.x.m_2
import retrofit2.x.n_2
import retrofit2.x.q

/**
 * storeId fills the path segment. Every address call is scoped to one store.
 */
interface AddressApi {
    @m_2("stores/{storeId}/delivery_addresses/")
    fun createAddress(@q("storeId") storeId: String, @a createAddressRequest: CreateAddressRequest): b<DeliveryAddress>

    @n_2("stores/{storeId}/delivery_addresses/{delivery_address_id}/")
    fun updateAddress(@q("storeId") storeId: String, @q("delivery_address_id") deliveryAddressId: String, @a updateAddressRequest: UpdateAddressRequest): b<DeliveryAddress>

    /**
     * Posts a body rather than using a GET, so the optional address id can go in the request.
     */
    @m_2("stores/{storeId}/delivery_addresses/address-form/")
    fun getAddressForm(@q("storeId") storeId: String, @a addressFormRequest: AddressFormRequest): b<AddressFormResponse>
}
