/*
 * Backs a form for adding or editing a delivery address, seeded from values the caller passes
 * through an assisted factory and held in MutableLiveData fields that the view reads and writes.
 * Creating the ViewModel at once loads the form options (location and road types) from
 * AddressRepository and matches the preselected type ids to those options. submitAddress then
 * takes a snapshot of the field values on the main thread and launches a create or an update,
 * chosen by whether an address id exists. Each repository call runs on Dispatchers.Default,
 * switching to Dispatchers.Main to toggle showProgress and publish either an error event or the
 * saved DeliveryAddress. Submitting needs the form load to have filled selectedLocationType and
 * selectedRoadType first, or the non-null assertions throw.
 */
package com.nordenix.mvvm.address.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.nordenix.data.entities.AddressEnum
import com.nordenix.data.entities.DeliveryAddress
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Success
import com.nordenix.data.repositories.address.AddressRepository
import com.nordenix.util.Event

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddEditAddressDetailViewModel @AssistedInject constructor(

      @Assisted showSwitch: Boolean,
      @Assisted addressId: String?,
      @Assisted line1: String,
      @Assisted contactName: String?,
      @Assisted contactPhone: String?,
      @Assisted latLng: LatLng,
      @Assisted city: String?,
      @Assisted postcode: String?,
      @Assisted notes: String?,
      @Assisted locationType: String?,
      @Assisted roadType: String?,
      @Assisted isDefault: Boolean?,
      private val addressRepository: AddressRepository
) : ViewModel() {

      /**
       * Dagger generates this factory, and the caller passes every value except the repository.
       */
      @AssistedFactory
      interface Factory {
            fun create(showSwitch: Boolean,
                       addressId: String?,
                       line1: String,
                       contactName: String?,
                       contactPhone: String?,
                       latLng: LatLng,
                       city: String?,
                       postcode: String?,
                       notes: String?,
                       locationType: String?,
                       roadType: String?,
                       isDefault: Boolean?): AddEditAddressDetailViewModel
      }

      /**
       * Kept so a form load that is still active is not started a second time.
       */
      private var getAddressFormJob: Job? = null
      /**
       * Shared by create and update, so only one submit of either kind can run at a time.
       */
      private var submitAddressJob: Job? = null
      // Passed in data
      var showSwitch = showSwitch
      var addressId = addressId
      var line1 = line1
      var contactName = contactName
      var contactPhone = contactPhone
      var latLng = latLng
      var city = city
      var postcode = postcode
      var notes = notes
      var locationType = locationType
      var roadType = roadType
      var isDefault = isDefault
      // End of passed in data
      val selectedAddressId = MutableLiveData<String?>(addressId)
      val selectedAddressLine = MutableLiveData(line1)
      val selectedContactName = MutableLiveData(contactName)
      val selectedContactPhone = MutableLiveData<String?>(contactPhone)
      val selectedLatLng = MutableLiveData(latLng)
      val selectedCity = MutableLiveData(city)
      val selectedPostcode = MutableLiveData(postcode)
      val selectedAddressNotes = MutableLiveData<String?>(notes)
      /**
       * Holds just the id; the matching AddressEnum in selectedLocationType is filled in only
       * after the form options arrive.
       */
      val selectedLocationTypeId = MutableLiveData<String?>(locationType)
      val selectedRoadTypeId = MutableLiveData<String?>(roadType)
      /**
       * Empty until the form load finds a matching road type or the view sets one, yet submit
       * asserts it non-null.
       */
      val selectedRoadType = MutableLiveData<AddressEnum>()
      val selectedLocationType = MutableLiveData<AddressEnum>()
      val selectedIsDefault = MutableLiveData(isDefault)
      /**
       * Option lists published by the form load, and set to an empty list when the server sends
       * none.
       */
      val locationTypes = MutableLiveData<ArrayList<AddressEnum>>()
      val roadTypes = MutableLiveData<ArrayList<AddressEnum>>()

      val showDefaultAddressSwitch = MutableLiveData(showSwitch)
      val showProgress = MutableLiveData<Boolean>()
      val addressDetailFormError = MutableLiveData<Event<AddressFormErrorEnum>>()
      val buttonEnabled = MutableLiveData<Boolean>()
      val showPhoneErrorMessage = MutableLiveData(false)

      val deliveryAddress: MutableLiveData<DeliveryAddress> = MutableLiveData<DeliveryAddress>()
      /**
       * Receives the address returned by a successful create or update.
       */
      val deliveryAddressResult: MutableLiveData<DeliveryAddress> = MutableLiveData()

      /**
       * Runs after all the property initializers above, so selectedAddressId already holds the
       * passed-in id when the form load reads it.
       */
      init {
            getAddressForm()
      }

      /**
       * Both null and an empty string count as a new address; for example, an id of "" goes to
       * createAddress, while "42" goes to updateAddress.
       */
      fun submitAddress() {
            if (selectedAddressId.value.isNullOrEmpty()) {
                  // Is add address
                  createAddress()
            } else {
                  // Is edit address
                  updateAddress()
            }
      }

      /**
       * Does nothing while a submit is still active, which stops a double tap from sending two
       * creates.
       */
      private fun createAddress() {
            if (submitAddressJob == null || !submitAddressJob!!.isActive) {

                  // Values are read here on the calling thread, not inside the coroutine, which
                  // runs on Default and must not touch LiveData; any required field that is still
                  // null throws a NullPointerException at once.
                  val line = selectedAddressLine.value!!
                  val name = selectedContactName.value!!
                  val phone = selectedContactPhone.value!!
                  val lat = selectedLatLng.value!!.latitude
                  val lng = selectedLatLng.value!!.longitude
                  // City and postcode are the only values allowed to stay null on the way to the
                  // repository.
                  val city = selectedCity.value
                  val postcode = selectedPostcode.value
                  val notes = selectedAddressNotes.value!!
                  // Only the id of the chosen type is sent, not the whole AddressEnum.
                  val locTypeId = selectedLocationType.value!!.id
                  val roadTypeId = selectedRoadType.value!!.id
                  val isDefaultAddress = selectedIsDefault.value!!

                  submitAddressJob = launchCreateAddress(
                        line1 = line,
                        contactName = name,
                        contactPhone = phone,
                        lat = lat,
                        lng = lng,
                        city = city,
                        postCode = postcode,
                        notes = notes,
                        locationTypeId = locTypeId,
                        roadTypeId = roadTypeId,
                        isDefault = isDefaultAddress
                  )
            }
      }

      /**
       * Ignored while an earlier load is active, so only one fetch runs at a time.
       */
      private fun getAddressForm() {
            if (getAddressFormJob == null || !getAddressFormJob!!.isActive) {
                  getAddressFormJob = launchGetAddressForm()
            }
      }

      /**
       * Returns the launched Job so the caller can keep it in submitAddressJob for the guard.
       */
      private fun launchCreateAddress(
            line1: String,
            contactName: String,
            contactPhone: String,
            lat: Double,
            lng: Double,
            city: String?,
            postCode: String?,
            notes: String,
            locationTypeId: String,
            roadTypeId: String,
            isDefault: Boolean,
      ): Job {
            // The work runs on Default, and every LiveData write moves to Main, because setting
            // value off the main thread throws.
            return viewModelScope.launch(Dispatchers.Default) {
                  withContext(Dispatchers.Main) {
                        showProgress.value = true
                  }
                  // The result is matched below against ErrorResult and Success.
                  val result = addressRepository.createAddress(
                        line1,
                        contactName,
                        contactPhone,
                        lat,
                        lng,
                        city,
                        postCode,
                        notes,
                        locationTypeId,
                        roadTypeId,
                        isDefault
                  )
                  withContext(Dispatchers.Main) {
                        // Both branches clear showProgress, so the spinner stops on either
                        // outcome.
                        when (result) {
                              is ErrorResult -> {
                                    showProgress.value = false
                                    addressDetailFormError.value = Event(AddressFormErrorEnum.FetchForm)
                              }
                              is Success -> {
                                    showProgress.value = false
                                    deliveryAddressResult.value = result.data
                              }
                        }
                  }
            }
      }

      /**
       * Fetches the location and road type options and restores the preselected choices from them.
       */
      private fun launchGetAddressForm(): Job {
            return viewModelScope.launch(Dispatchers.Default) {
                  withContext(Dispatchers.Main) {
                        showProgress.value = true
                  }
                  // A null id here, as when adding a new address, still asks for the form options.
                  val result = addressRepository.getAddressForm(selectedAddressId.value)
                  withContext(Dispatchers.Main) {
                        when (result) {
                              is ErrorResult -> {
                                    showProgress.value = false
                                    addressDetailFormError.value = Event(AddressFormErrorEnum.FetchForm)
                              }
                              is Success -> {
                                    showProgress.value = false
                                    // Both branches publish a list, so observers always get a
                                    // value, even an empty one.
                                    result.data.location_types.let {
                                          if (it.isNotEmpty()) {
                                                locationTypes.value = it
                                          } else {
                                                locationTypes.value = arrayListOf()
                                          }
                                    }
                                    result.data.road_types.let {
                                          if (it.isNotEmpty()) {
                                                roadTypes.value = it
                                          } else {
                                                roadTypes.value = arrayListOf()
                                          }
                                    }
                                    // Turns the passed-in id into the matching option; with
                                    // options whose ids are "1" and "2" and an id of "2", the
                                    // second option is selected, while an id with no match leaves
                                    // selectedLocationType unset.
                                    selectedLocationTypeId.value?.let { locTypeId ->
                                          locationTypes.value?.firstOrNull { addressEnum ->
                                                locTypeId.equals(addressEnum.id)
                                          }?.let { addressEnum ->
                                                selectedLocationType.value = addressEnum
                                          }
                                    }
                                    // Same lookup for road type; if nothing matches,
                                    // selectedRoadType stays empty until the view sets it.
                                    selectedRoadTypeId.value?.let { roadTypeId ->
                                          roadTypes.value?.firstOrNull { addressEnum ->
                                                roadTypeId.equals(addressEnum.id)
                                          }?.let { addressEnum ->
                                                selectedRoadType.value = addressEnum
                                          }
                                    }
                              }
                        }
                  }
            }
      }

      /**
       * Same flow as launchCreateAddress, with the existing address id passed first so the
       * repository updates that address.
       */
      private fun launchUpdateAddress(
            addressId: String,
            line1: String,
            contactName: String,
            contactPhone: String,
            lat: Double,
            lng: Double,
            city: String?,
            postCode: String?,
            notes: String,
            locationTypeId: String,
            roadTypeId: String,
            isDefault: Boolean,
      ): Job {
            // Runs on Default and returns to Main for each LiveData write.
            return viewModelScope.launch(Dispatchers.Default) {
                  withContext(Dispatchers.Main) {
                        showProgress.value = true
                  }
                  val result = addressRepository.updateAddress(
                        addressId,
                        line1,
                        contactName,
                        contactPhone,
                        lat,
                        lng,
                        city,
                        postCode,
                        notes,
                        locationTypeId,
                        roadTypeId,
                        isDefault
                  )
                  withContext(Dispatchers.Main) {
                        when (result) {
                              is ErrorResult -> {
                                    showProgress.value = false
                                    addressDetailFormError.value = Event(AddressFormErrorEnum.FetchForm)
                              }
                              is Success -> {
                                    // Publishes the saved address returned by the repository
                                    // rather than the values that were sent.
                                    showProgress.value = false
                                    deliveryAddressResult.value = result.data
                              }
                        }
                  }
            }

      }

      /**
       * Uses the same guard and the same Job as createAddress, so an update cannot start while any
       * submit is active.
       */
      private fun updateAddress() {
            if (submitAddressJob == null || !submitAddressJob!!.isActive) {

                  // submitAddress routes here only when this id is non-empty, so the assertion
                  // holds on that path.
                  val addressId = selectedAddressId.value!!
                  val line = selectedAddressLine.value!!
                  val name = selectedContactName.value!!
                  val phone = selectedContactPhone.value!!
                  val lat = selectedLatLng.value!!.latitude
                  val lng = selectedLatLng.value!!.longitude
                  val city = selectedCity.value
                  val postcode = selectedPostcode.value
                  val notes = selectedAddressNotes.value!!
                  val locTypeId = selectedLocationType.value!!.id
                  val roadTypeId = selectedRoadType.value!!.id
                  val isDefaultAddress = selectedIsDefault.value!!

                  submitAddressJob = launchUpdateAddress(
                        addressId = addressId,
                        line1 = line,
                        contactName = name,
                        contactPhone = phone,
                        lat = lat,
                        lng = lng,
                        city = city,
                        postCode = postcode,
                        notes = notes,
                        locationTypeId = locTypeId,
                        roadTypeId = roadTypeId,
                        isDefault = isDefaultAddress
                  )
            }

      }
}
