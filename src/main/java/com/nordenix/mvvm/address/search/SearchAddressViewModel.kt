/*
 * Holds the state of the address search screen as LiveData for results, progress and one-shot
 * errors, filled from repository Tasks whose callbacks convert place data into AutocompleteAddress
 * lists. A nearby-places lookup and a text search both write the same results list.
 * searchRequestId is shared by searchAddress, clearPredictions and the search callbacks, so
 * results of a superseded search are dropped. Both launchers refuse to start while their previous
 * coroutine is still active.
 */
package com.nordenix.mvvm.address.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.nordenix.data.entities.AutocompleteAddress
import com.nordenix.data.repositories.address.AddressRepository
import com.nordenix.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAddressViewModel(
    var latLng: LatLng,
    private val addressRepository: AddressRepository
) : ViewModel() {

    val autocompleteAddresses = MutableLiveData<List<AutocompleteAddress>>()
    /**
     * Starts from the constructor coordinates and is the centre used for the search bounds.
     */
    val currentLatLng: MutableLiveData<LatLng> = MutableLiveData(latLng)
    val showProgress = MutableLiveData<Boolean>()
    val showNearestAddressesError = MutableLiveData<Event<String>>()
    val showSearchAddressError = MutableLiveData<Event<String>>()

    private var getNearestLocationsJob: Job? = null
    private var searchAddressJob: Job? = null
    private var searchRequestId = 0

    /**
     * Bumping the counter makes any pending search callback stale, so a late response cannot
     * refill the list just cleared; the empty list is posted only when something is shown, which
     * spares observers a redundant update.
     */
    fun clearPredictions() {
        searchRequestId++
        if (!autocompleteAddresses.value.isNullOrEmpty()) autocompleteAddresses.value = ArrayList()
    }

    /**
     * Gets the nearest locations from the repository, at most [MAX_NEAREST_LOCATION_ALLOWED] of them.
     */
    private fun launchGetNearestLocations(): Job {
        // The coroutine only registers Task listeners and then ends; listeners added without an
        // executor run on the main thread, which lets them set LiveData values directly.
        return viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showProgress.value =true
            }
            addressRepository.getNearestLocations().addOnSuccessListener { response ->
                val numberOfNearestAddresses = if (response.placeLikelihoods.size < MAX_NEAREST_LOCATION_ALLOWED) {
                    response.placeLikelihoods.size
                } else MAX_NEAREST_LOCATION_ALLOWED
                autocompleteAddresses.value = response
                    .placeLikelihoods.subList(0, numberOfNearestAddresses)
                    .map { placeLikelihood ->
                        AutocompleteAddress(
                            placeId = placeLikelihood.place.id!!,
                            primaryText = placeLikelihood.place.name,
                            secondaryText = placeLikelihood.place.address
                        )
                    }
                showProgress.value = false
            }.addOnFailureListener {
                autocompleteAddresses.value = ArrayList()
                showProgress.value =false
            }
        }
    }

    fun getNearestLocations() {
        if (getNearestLocationsJob?.isActive == true) return

        getNearestLocationsJob = launchGetNearestLocations()
    }

    /**
     * Searches addresses matching the query within bounds around the given coordinates.
     */
    private fun launchSearchAddress(query: CharSequence, latLng: LatLng): Job {
        // Captured before launching so the callbacks can tell whether a newer search or a clear
        // has happened since; for example, if this call captures 3 and clearPredictions then bumps
        // the counter to 4, the response is ignored.
        val requestId = searchRequestId
        return viewModelScope.launch(Dispatchers.Default) {
            // Only get 0.1 of latitude and longitude change from current device location
            val southwestLat = latLng.latitude - 0.1
            val southwestLng = latLng.longitude - 0.1

            val northeastLat = latLng.latitude + 0.1
            val northeastLng = latLng.longitude + 0.1

            val bounds = RectangularBounds.newInstance(
                LatLng(southwestLat, southwestLng),
                LatLng(northeastLat, northeastLng)
            )
            addressRepository.searchAddress(query, bounds).addOnSuccessListener { response ->
                if (requestId != searchRequestId) return@addOnSuccessListener
                autocompleteAddresses.value = response.autocompletePredictions.map { prediction ->
                    AutocompleteAddress(
                        placeId = prediction.placeId,
                        primaryText = prediction.getPrimaryText(null).toString(),
                        secondaryText = prediction.getSecondaryText(null).toString()
                    )
                }
            }.addOnFailureListener {
                if (requestId != searchRequestId) return@addOnFailureListener
                autocompleteAddresses.value = ArrayList()
                // Only a search failure raises an error event; a failed nearby lookup just clears
                // the list.
                showSearchAddressError.value = Event("Koneksi internet bermasalah")
            }
        }
    }

    fun searchAddress(query: CharSequence) {
        if (searchAddressJob?.isActive == true) return

        // Incremented before launch so the new request's id differs from every earlier one;
        // currentLatLng holds the constructor value unless it is set to null.
        searchRequestId++
        searchAddressJob = launchSearchAddress(query, currentLatLng.value!!)
    }

    interface Factory {
        fun create(latLng: LatLng): SearchAddressViewModel
    }

    companion object {
        private const val MAX_NEAREST_LOCATION_ALLOWED = 4
    }
}
