/*
 * Implements the view model's Factory by pairing the address fields the caller supplies with a
 * repository from the graph. create passes its twelve arguments, in the same order, to the
 * AddEditAddressDetailViewModel constructor and adds addressRepository.get() as the last argument.
 */
package com.nordenix.mvvm.address.detail;

import com.google.android.gms.maps.model.LatLng;
import com.nordenix.data.repositories.address.AddressRepository;

import javax.inject.Provider;

public final class AddEditAddressDetailViewModel_AssistedFactory implements AddEditAddressDetailViewModel.Factory {
  private final Provider<AddressRepository> addressRepository;

  public AddEditAddressDetailViewModel_AssistedFactory(
      Provider<AddressRepository> addressRepository) {
    this.addressRepository = addressRepository;
  }

  @Override
  public AddEditAddressDetailViewModel create(boolean isNewAddress, String addressUuid,
      String fullName,
      String addressFirst, String addressSecond, LatLng coordinates, String city, String state,
      String zipCode, String countryIso, String contactNumber, Boolean isDefault) {
    // The repository is fetched on each create, not at construction. isDefault is a boxed Boolean,
    // so a null value is passed to the view model unchanged.
    return new AddEditAddressDetailViewModel(isNewAddress,addressUuid,fullName,addressFirst,addressSecond,coordinates,city,state,zipCode,countryIso,contactNumber,isDefault,addressRepository.get());
  }

}
