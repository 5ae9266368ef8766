/*
 * Builds NotificationsViewModel instances for Dagger. create wraps a NotificationRepository
 * provider, and get draws a repository from it and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.nordenix.mvvm.notifications;

import com.nordenix.data.repositories.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  public NotificationsViewModel_Factory(
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  // The provider is queried on each call, and each call returns a newly constructed view model.
  @Override
  public NotificationsViewModel get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationRepository> notificationsRepositoryProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider);
  }

  // Static, so a caller that already holds a repository can build the view model without a
  // provider.
  public static NotificationsViewModel newInstance(
      NotificationRepository notificationsRepository) {
    return new NotificationsViewModel(notificationsRepository);
  }
}
