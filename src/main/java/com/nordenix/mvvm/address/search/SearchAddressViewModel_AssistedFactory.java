/*
 * Builds a search view model from a LatLng given by the caller and a repository taken from the
 * provider on each create call.
 */
package com.nordenix.mvvm.address.search;

import com.google.android.gms.maps.model.LatLng;
import com.nordenix.data.repositories.address.AddressRepository;

import javax.inject.Provider;

public final class SearchAddressViewModel_AssistedFactory implements SearchAddressViewModel.Factory {
  private final Provider<AddressRepository> addressRepository;

  public SearchAddressViewModel_AssistedFactory(
      Provider<AddressRepository> addressRepository) {
    this.addressRepository = addressRepository;
  }

  @Override
  public SearchAddressViewModel create(LatLng latLng) {
    // The LatLng is passed through unchecked, so a null coordinate reaches the view model as is.
    return new SearchAddressViewModel (latLng,addressRepository.get());
  }
}
