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

/**
 * Wraps AddressApi so that every call returns a Result. Callers never see an exception from these
 * methods, because each one ends in ErrorResult instead.
 */
class AddressRemoteDataSource(
    private val addressApi: AddressApi,
) {
    /**
     * A null country is sent as-is in the request.
     */
    suspend fun getAddressForm(
        authToken: String?,
        country: String?,
    ): Result<AddressFormResponse> {

        val addressFormRequest = AddressFormRequest(
            country = country,
        )

        // Any failure, including exhausted retries, is returned as an ErrorResult
        return try {
            addressApi
                .getAddressForm(authToken, addressFormRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    /**
     * Only latitude, longitude and isDefault are required. Every text field may be null and is
     * passed on unchanged.
     */
    suspend fun createAddress(
        authToken: String?,
        generatedId: String?,
        branchId: String?,
        locationText: String?,
        latitude: Double,
        longitude: Double,
        buildingName: String?,
        floorLevel: String?,
        tenantName: String?,
        recipientName: String?,
        orderInstruction: String?,
        isDefault: Boolean,
    ): Result<DeliveryAddress> {

        val createAddressRequest = CreateAddressRequest(
            generatedId = generatedId,
            branchId = branchId,
            locationText = locationText,
            latitude = latitude,
            longitude = longitude,
            buildingName = buildingName,
            floorLevel = floorLevel,
            tenantName = tenantName,
            recipientName = recipientName,
            orderInstruction = orderInstruction,
            isDefault = isDefault,
        )

        // Catching Throwable also catches errors thrown while building the call, so the Result
        // contract holds for every failure.
        return try {
            addressApi
                .createAddress(authToken, createAddressRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    suspend fun updateAddress(
        authToken: String?,
        addressId: String?,
        generatedId: String?,
        branchId: String?,
        locationText: String?,
        latitude: Double,
        longitude: Double,
        buildingName: String?,
        floorLevel: String?,
        tenantName: String?,
        recipientName: String?,
        orderInstruction: String?,
        isDefault: Boolean,
    ): Result<DeliveryAddress> {

        // The update body carries the same fields as a create. The address being changed is
        // identified only by addressId, which goes to the API as a separate argument.
        val updateAddressRequest = UpdateAddressRequest(
            generatedId = generatedId,
            branchId = branchId,
            locationText = locationText,
            latitude = latitude,
            longitude = longitude,
            buildingName = buildingName,
            floorLevel = floorLevel,
            tenantName = tenantName,
            recipientName = recipientName,
            orderInstruction = orderInstruction,
            isDefault = isDefault,
        )

        return try {
            // Passing a null addressId or authToken is not checked here. Whatever the API or retry
            // step throws for it comes back as an ErrorResult.
            addressApi
                .updateAddress(authToken, addressId, updateAddressRequest)
                .executeWithRetry()
                .toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }
}
