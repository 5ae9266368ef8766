/*
 * Supplies SessionRepository objects that combine the session remote and local data sources. get()
 * resolves the remote provider first and then the local one, and hands both to newInstance().
 * newInstance() only calls the constructor, so each get() returns a new repository.
 */
package com.nordenix.data.repositories.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SessionLocalDataSource> localDataSourceProvider;

  public SessionRepository_Factory(Provider<SessionRemoteDataSource> remoteDataSourceProvider,
      Provider<SessionLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SessionRepository get() {
    // Both sources come from providers, so any sharing those providers apply carries over into the
    // repository that is built here.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static SessionRepository_Factory create(
      Provider<SessionRemoteDataSource> remoteDataSourceProvider,
      Provider<SessionLocalDataSource> localDataSourceProvider) {
    return new SessionRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static SessionRepository newInstance(SessionRemoteDataSource remoteDataSource,
      SessionLocalDataSource localDataSource) {
    return new SessionRepository(remoteDataSource, localDataSource);
  }
}
