/*
 * Supplies the address detail assisted factory to the graph. get hands over the Provider itself,
 * not a resolved repository.
 */
package com.nordenix.mvvm.address.detail;

import com.nordenix.data.repositories.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditAddressDetailViewModel_AssistedFactory_Factory implements Factory<AddEditAddressDetailViewModel_AssistedFactory> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddEditAddressDetailViewModel_AssistedFactory_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddEditAddressDetailViewModel_AssistedFactory get() {
    // Passing addressRepositoryProvider instead of its get() result delays the repository lookup
    // until AddEditAddressDetailViewModel_AssistedFactory.create runs. Each get here still builds
    // a new assisted factory.
    return newInstance(addressRepositoryProvider);
  }

  public static AddEditAddressDetailViewModel_AssistedFactory_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddEditAddressDetailViewModel_AssistedFactory_Factory(addressRepositoryProvider);
  }

  /**
   * Takes a Provider, unlike newInstance in plain factories, because the assisted factory needs a
   * repository for every create call.
   */
  public static AddEditAddressDetailViewModel_AssistedFactory newInstance(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddEditAddressDetailViewModel_AssistedFactory(addressRepositoryProvider);
  }
}
