package com.nordenix.mvvm.onboard.welcome;

import com.nordenix.data.repositories.session.SessionRepository;

import g.c.c;

import j.a.a;

public final class WelcomeViewModel_Factory implements c<WelcomeViewModel> {
  private final a<SessionRepository> sessionRepositoryProvider;

  public WelcomeViewModel_Factory(a<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a new WelcomeViewModel on every call, with the repository read at that moment.
   */
  @Override
  public WelcomeViewModel get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      a<SessionRepository> sessionRepositoryProvider) {
    return new WelcomeViewModel_Factory(sessionRepositoryProvider);
  }

  /**
   * Static, so a WelcomeViewModel can be built from an already resolved repository without
   * creating a factory.
   */
  public static WelcomeViewModel newInstance(SessionRepository sessionRepository) {
    return new WelcomeViewModel(sessionRepository);
  }
}
