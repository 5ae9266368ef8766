/*
 * Declares the Retrofit calls for a store's delivery addresses: create one, update one by ID, and
 * fetch the form options. Each returns a Call that sends nothing until it is executed or enqueued.
 */
package com.nordenix.data.api

import com.nordenix.data.api.contract.AddressFormRequest
import com.nordenix.data.api.contract.AddressFormResponse
import com.nordenix.data.api.contract.CreateAddressRequest
import com.nordenix.data.api.contract.UpdateAddressRequest
import com.nordenix.data.entities.DeliveryAddress

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressApi {
    @POST("stores/{storeId}/delivery_addresses/")
    fun createAddress(@Path("storeId") storeId: String, @Body createAddressRequest: CreateAddressRequest): Call<DeliveryAddress>

    @PUT("stores/{storeId}/delivery_addresses/{delivery_address_id}/")
    fun updateAddress(@Path("storeId") storeId: String, @Path("delivery_address_id") deliveryAddressId: String, @Body updateAddressRequest: UpdateAddressRequest): Call<DeliveryAddress>

    /**
     * Sent as a POST with a body. A null delivery_address_id is left out of the JSON, since Gson
     * skips nulls by default. The response lists location and road types.
     */
    @POST("stores/{storeId}/delivery_addresses/address-form/")
    fun getAddressForm(@Path("storeId") storeId: String, @Body addressFormRequest: AddressFormRequest): Call<AddressFormResponse>
}
