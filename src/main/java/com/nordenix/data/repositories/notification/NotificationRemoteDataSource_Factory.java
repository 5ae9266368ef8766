/*
 * Builds NotificationRemoteDataSource objects from a NotificationApi provider for Dagger; get()
 * resolves the provider and constructs a new object on each call, and newInstance() lets callers
 * skip the provider when they already have a NotificationApi.
 */
package com.nordenix.data.repositories.notification;

import com.nordenix.data.api.NotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationRemoteDataSource_Factory(Provider<NotificationApi> notificationApiProvider) {
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // A new object is returned on every call, because nothing is cached in this factory.
    return newInstance(notificationApiProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationRemoteDataSource_Factory(notificationApiProvider);
  }

  public static NotificationRemoteDataSource newInstance(NotificationApi notificationApi) {
    return new NotificationRemoteDataSource(notificationApi);
  }
}
