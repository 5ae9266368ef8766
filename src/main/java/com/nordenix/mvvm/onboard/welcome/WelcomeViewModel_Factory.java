/*
 * Builds WelcomeViewModel instances. get takes a SessionRepository from the provider and passes it
 * to newInstance, which calls the constructor; create wraps a provider in a new factory.
 */
package com.nordenix.mvvm.onboard.welcome;

import com.nordenix.data.repositories.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // A new WelcomeViewModel is built on each call; whether the repository is shared depends on
    // the provider.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new WelcomeViewModel_Factory(sessionRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(SessionRepository sessionRepository) {
    return new WelcomeViewModel(sessionRepository);
  }
}
