/*
 * Supplies NotificationRepository objects built from the store local data source and the
 * notification remote data source. get() resolves both providers on every call, local first and
 * remote second, and passes them to newInstance(), which calls the constructor in that same order.
 * The factory constructor and create() take the providers in that order too.
 */
package com.nordenix.data.repositories.notification;

import com.nordenix.data.repositories.store.StoreLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<StoreLocalDataSource> storeLocalDataSourceProvider;

  private final Provider<NotificationRemoteDataSource> remoteDataSourceProvider;

  public NotificationRepository_Factory(
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider) {
    this.storeLocalDataSourceProvider = storeLocalDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(storeLocalDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider) {
    return new NotificationRepository_Factory(storeLocalDataSourceProvider, remoteDataSourceProvider);
  }

  public static NotificationRepository newInstance(StoreLocalDataSource storeLocalDataSource,
      NotificationRemoteDataSource remoteDataSource) {
    // The local source comes before the remote one here; because their types differ, swapped
    // arguments fail to compile instead of being silently mixed up.
    return new NotificationRepository(storeLocalDataSource, remoteDataSource);
  }
}
