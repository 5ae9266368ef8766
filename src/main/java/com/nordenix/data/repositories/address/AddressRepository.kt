/*
 * Runs delivery-address operations for the current store and wraps two Google Places lookups. The
 * create, update and form methods read the locally saved store, take its id, and pass it with
 * their other arguments unchanged to the remote data source, returning that source's Result. The
 * Places methods return the client's Task directly, so callers attach listeners and nothing here
 * waits for them. The three store-bound methods need a store already saved locally.
 */
package com.nordenix.data.repositories.address

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.nordenix.data.api.contract.AddressFormResponse
import com.nordenix.data.entities.DeliveryAddress
import com.nordenix.data.entities.Result
import com.nordenix.data.repositories.store.StoreLocalDataSource

class AddressRepository(
    private val placesClient: PlacesClient,
    private val addressRemoteDataSource: AddressRemoteDataSource,
    private val storeLocalDataSource: StoreLocalDataSource
) {

    suspend fun createAddress(
        title: String,
        recipient: String,
        phone: String,
        latitude: Double,
        longitude: Double,
        province: String?,
        city: String?,
        district: String,
        postalCode: String,
        address: String,
        isDefault: Boolean
    ): Result<DeliveryAddress> {
        // The !! throws NullPointerException when no store is saved locally; nothing here catches
        // it, so it reaches the caller instead of becoming a Result.
        return storeLocalDataSource.getStore()!!.let { store ->
            addressRemoteDataSource.createAddress(
                store.id,
                title,
                recipient,
                phone,
                latitude,
                longitude,
                province,
                city,
                district,
                postalCode,
                address,
                isDefault
            )
        }
    }

    /**
     * addressId is nullable and is forwarded as it is, together with the current store's id.
     */
    suspend fun getAddressForm(addressId: String?): Result<AddressFormResponse> {
        return storeLocalDataSource.getStore()!!.let { store ->
            addressRemoteDataSource.getAddressForm(store.id, addressId)
        }
    }

    /**
     * The Places SDK needs location permission to be granted before findCurrentPlace runs; the
     * returned Task holds the likely places around the device.
     */
    fun getNearestLocations(): Task<FindCurrentPlaceResponse> {
        // Only these three fields are requested, so other Place getters on the results return
        // null.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS)

        // request the current place
        val request = FindCurrentPlaceRequest.newInstance(placeFields)
        return placesClient.findCurrentPlace(request)
    }

    fun searchAddress(
        query: CharSequence,
        bounds: RectangularBounds
    ): Task<FindAutocompletePredictionsResponse> {
        // A fresh session token is made on every call, so successive queries are never grouped
        // into one autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // setLocationBias only favours results inside bounds and can still return ones outside it,
        // while setCountry("id") limits predictions to that ISO country code.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds)
                .setCountry("id")
                .setSessionToken(token)
                .setQuery(query.toString())
                .build()

        return placesClient.findAutocompletePredictions(request)
    }

    /**
     * Same forwarding as createAddress, with the target addressId passed after the store id.
     */
    suspend fun updateAddress(
        addressId: String,
        title: String,
        recipient: String,
        phone: String,
        latitude: Double,
        longitude: Double,
        province: String?,
        city: String?,
        district: String,
        postalCode: String,
        address: String,
        isDefault: Boolean
    ): Result<DeliveryAddress> {
        return storeLocalDataSource.getStore()!!.let { store ->
            addressRemoteDataSource.updateAddress(
                store.id,
                addressId,
                title,
                recipient,
                phone,
                latitude,
                longitude,
                province,
                city,
                district,
                postalCode,
                address,
                isDefault
            )
        }
    }
}
