/*
 * Builds StoreRemoteDataSource objects from a StoreApi provider; get() resolves the provider and
 * constructs a new object on every call, and newInstance() builds one from a StoreApi the caller
 * already has.
 */
package com.nordenix.data.repositories.store;

import com.nordenix.data.api.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRemoteDataSource_Factory implements Factory<StoreRemoteDataSource> {
  private final Provider<StoreApi> storeApiProvider;

  public StoreRemoteDataSource_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreRemoteDataSource get() {
    return newInstance(storeApiProvider.get());
  }

  public static StoreRemoteDataSource_Factory create(Provider<StoreApi> storeApiProvider) {
    return new StoreRemoteDataSource_Factory(storeApiProvider);
  }

  public static StoreRemoteDataSource newInstance(StoreApi storeApi) {
    return new StoreRemoteDataSource(storeApi);
  }
}
