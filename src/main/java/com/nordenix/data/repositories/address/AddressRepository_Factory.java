/*
 * Supplies AddressRepository objects to Dagger from three providers: a Places API client, the
 * address remote data source and the store local data source. get() resolves all three on each
 * call and passes them to newInstance(), which only calls the constructor, so this class keeps no
 * instance between calls. The public constructor and the static create() bind the providers in the
 * same way.
 */
package com.nordenix.data.repositories.address;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.nordenix.data.repositories.store.StoreLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  /**
   * The providers are held unresolved, and none of them is read until get() runs.
   */
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  private final Provider<StoreLocalDataSource> storeLocalDataSourceProvider;

  public AddressRepository_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider,
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider) {
    this.placesClientProvider = placesClientProvider;
    this.addressRemoteDataSourceProvider = addressRemoteDataSourceProvider;
    this.storeLocalDataSourceProvider = storeLocalDataSourceProvider;
  }

  @Override
  public AddressRepository get() {
    // Providers are resolved left to right in constructor order; if one of them throws, the later
    // ones are not read and no repository is built.
    return newInstance(placesClientProvider.get(), addressRemoteDataSourceProvider.get(), storeLocalDataSourceProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<PlacesClient> placesClientProvider,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider,
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider) {
    return new AddressRepository_Factory(placesClientProvider, addressRemoteDataSourceProvider, storeLocalDataSourceProvider);
  }

  public static AddressRepository newInstance(PlacesClient placesClient,
      AddressRemoteDataSource addressRemoteDataSource,
      StoreLocalDataSource storeLocalDataSource) {
    // The argument order must match the AddressRepository constructor: Places client, then remote
    // source, then local store source.
    return new AddressRepository(placesClient, addressRemoteDataSource, storeLocalDataSource);
  }
}
