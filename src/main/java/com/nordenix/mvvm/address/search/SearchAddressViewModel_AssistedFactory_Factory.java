/*
 * Supplies the search assisted factory to the graph by handing it the repository Provider rather
 * than a repository.
 */
package com.nordenix.mvvm.address.search;

import com.nordenix.data.repositories.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAddressViewModel_AssistedFactory_Factory implements Factory<SearchAddressViewModel_AssistedFactory> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public SearchAddressViewModel_AssistedFactory_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public SearchAddressViewModel_AssistedFactory get() {
    // Passing the Provider delays the repository lookup until
    // SearchAddressViewModel_AssistedFactory.create runs, once per view model. Each get still
    // returns a new assisted factory.
    return newInstance(addressRepositoryProvider);
  }

  public static SearchAddressViewModel_AssistedFactory_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SearchAddressViewModel_AssistedFactory_Factory(addressRepositoryProvider);
  }

  public static SearchAddressViewModel_AssistedFactory newInstance(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SearchAddressViewModel_AssistedFactory(addressRepositoryProvider);
  }
}
