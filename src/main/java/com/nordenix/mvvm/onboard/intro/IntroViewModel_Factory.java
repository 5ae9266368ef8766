package com.nordenix.mvvm.onboard.intro;

import com.nordenix.data.repositories.session.SessionRepository;

import g.c.c;

import j.a.a;

public final class IntroViewModel_Factory implements c<IntroViewModel> {
  private final a<SessionRepository> sessionRepositoryProvider;

  public IntroViewModel_Factory(a<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a new IntroViewModel on every call and reads the session repository each time.
   */
  @Override
  public IntroViewModel get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static IntroViewModel_Factory create(
      a<SessionRepository> sessionRepositoryProvider) {
    return new IntroViewModel_Factory(sessionRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * instance.
   */
  public static IntroViewModel newInstance(SessionRepository sessionRepository) {
    return new IntroViewModel(sessionRepository);
  }
}
