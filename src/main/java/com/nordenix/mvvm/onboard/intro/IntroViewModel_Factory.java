/*
 * Builds IntroViewModel instances. get fetches a SessionRepository from the provider and hands it
 * to newInstance, which calls the constructor; create wraps a provider in a new factory.
 */
package com.nordenix.mvvm.onboard.intro;

import com.nordenix.data.repositories.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IntroViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IntroViewModel get() {
    // Every get call builds a new IntroViewModel, and the provider decides whether the repository
    // behind it is shared.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static IntroViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IntroViewModel_Factory(sessionRepositoryProvider);
  }

  public static IntroViewModel newInstance(SessionRepository sessionRepository) {
    return new IntroViewModel(sessionRepository);
  }
}
