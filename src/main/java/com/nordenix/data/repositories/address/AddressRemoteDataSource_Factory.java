/*
 * Builds AddressRemoteDataSource objects for Dagger from an AddressApi provider; get() makes a new
 * instance on every call, and newInstance() does the same construction from an AddressApi the
 * caller already holds.
 */
package com.nordenix.data.repositories.address;

import com.nordenix.data.api.AddressApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRemoteDataSource_Factory implements Factory<AddressRemoteDataSource> {
  private final Provider<AddressApi> addressApiProvider;

  public AddressRemoteDataSource_Factory(Provider<AddressApi> addressApiProvider) {
    this.addressApiProvider = addressApiProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    // The provider is read here and not in the constructor, so no AddressApi is requested until an
    // instance is needed.
    return newInstance(addressApiProvider.get());
  }

  public static AddressRemoteDataSource_Factory create(
      Provider<AddressApi> addressApiProvider) {
    return new AddressRemoteDataSource_Factory(addressApiProvider);
  }

  public static AddressRemoteDataSource newInstance(AddressApi addressApi) {
    return new AddressRemoteDataSource(addressApi);
  }
}
