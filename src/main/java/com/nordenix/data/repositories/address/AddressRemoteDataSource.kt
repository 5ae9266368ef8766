/*
 * Sends delivery-address calls to AddressApi for a given store: fetching an address form, creating
 * an address and updating one. Each method packs its arguments into a request object, passes the
 * call through executeWithRetry and turns the response into a Result with toResult. Any Throwable
 * is caught, so callers receive an ErrorResult instead of an exception. The only state is the
 * injected API, and the methods can be called in any order.
 */
package com.nordenix.data.repositories.address

import com.nordenix.data.api.AddressApi
import com.nordenix.data.api.contract.AddressFormRequest
import com.nordenix.data.api.contract.AddressFormResponse
import com.nordenix.data.api.contract.CreateAddressRequest
import com.nordenix.data.api.contract.UpdateAddressRequest
import com.nordenix.data.entities.DeliveryAddress
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.extensions.executeWithRetry
import com.nordenix.extensions.toResult

class AddressRemoteDataSource(
    private val addressApi: AddressApi,
) {
    /**
     * A null address id is sent as-is in the request.
     */
    suspend fun getAddressForm(
        storeId: String,
        deliveryAddressId: String?,
    ): Result<AddressFormResponse> {

        // The form request carries only the address id, while storeId travels as a separate
        // argument to the API call.
        val addressFormRequest = AddressFormRequest(
            delivery_address_id = deliveryAddressId,
        )

        // Any failure, including exhausted retries, is returned as an ErrorResult
        return try {
            addressApi
                .getAddressForm(storeId, addressFormRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    /**
     * Only city and postcode may be null. Every value is passed on unchanged.
     */
    suspend fun createAddress(
        storeId: String,
        line1: String,
        contact_name: String,
        contact_phone: String,
        latitude: Double,
        longitude: Double,
        city: String?,
        postcode: String?,
        notes: String,
        location_type: String,
        road_type: String,
        isDefault: Boolean,
    ): Result<DeliveryAddress> {

        // Here latitude and longitude become lat and lng, and isDefault becomes is_default. The
        // other fields keep their parameter names.
        val createAddressRequest = CreateAddressRequest(
            line1 = line1,
            contact_name = contact_name,
            contact_phone = contact_phone,
            lat = latitude,
            lng = longitude,
            city = city,
            postcode = postcode,
            notes = notes,
            location_type = location_type,
            road_type = road_type,
            is_default = isDefault,
        )

        // The call runs through executeWithRetry and then toResult, and a throw from any of these
        // steps ends in the catch below.
        return try {
            addressApi
                .createAddress(storeId, createAddressRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    /**
     * Takes the same fields as createAddress, plus addressId, which goes beside storeId to name
     * the address being changed.
     */
    suspend fun updateAddress(
        storeId: String,
        addressId: String,
        line1: String,
        contact_name: String,
        contact_phone: String,
        latitude: Double,
        longitude: Double,
        city: String?,
        postcode: String?,
        notes: String,
        location_type: String,
        road_type: String,
        isDefault: Boolean,
    ): Result<DeliveryAddress> {

        // This mapping mirrors the one in createAddress, so a field added to one request also
        // needs adding to the other.
        val updateAddressRequest = UpdateAddressRequest(
            line1 = line1,
            contact_name = contact_name,
            contact_phone = contact_phone,
            lat = latitude,
            lng = longitude,
            city = city,
            postcode = postcode,
            notes = notes,
            location_type = location_type,
            road_type = road_type,
            is_default = isDefault,
        )

        return try {
            // Whatever the API or retry step throws comes back as an ErrorResult.
            addressApi
                .updateAddress(storeId, addressId, updateAddressRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }
}
