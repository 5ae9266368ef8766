/*
 * Supplies StoreRepository objects built from the store remote and local data sources. On each
 * call get() resolves the remote provider and then the local one, and passes both to
 * newInstance(). newInstance() only runs the constructor, so a new repository comes back every
 * time.
 */
package com.nordenix.data.repositories.store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepository_Factory implements Factory<StoreRepository> {
  private final Provider<StoreRemoteDataSource> remoteDataSourceProvider;

  private final Provider<StoreLocalDataSource> localDataSourceProvider;

  public StoreRepository_Factory(Provider<StoreRemoteDataSource> remoteDataSourceProvider,
      Provider<StoreLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public StoreRepository get() {
    // If the remote provider throws, the local provider is never read.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static StoreRepository_Factory create(
      Provider<StoreRemoteDataSource> remoteDataSourceProvider,
      Provider<StoreLocalDataSource> localDataSourceProvider) {
    return new StoreRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static StoreRepository newInstance(StoreRemoteDataSource remoteDataSource,
      StoreLocalDataSource localDataSource) {
    // The arguments follow the constructor's order: remote source first, local source second.
    return new StoreRepository(remoteDataSource, localDataSource);
  }
}
