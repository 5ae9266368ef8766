/*
 * Builds SessionRemoteDataSource objects from a SessionApi provider; get() resolves the provider
 * and constructs a new object on every call, while newInstance() takes a SessionApi that has
 * already been resolved.
 */
package com.nordenix.data.repositories.session;

import com.nordenix.data.api.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRemoteDataSource_Factory implements Factory<SessionRemoteDataSource> {
  private final Provider<SessionApi> sessionApiProvider;

  public SessionRemoteDataSource_Factory(Provider<SessionApi> sessionApiProvider) {
    this.sessionApiProvider = sessionApiProvider;
  }

  @Override
  public SessionRemoteDataSource get() {
    // Any exception from the provider leaves get() before the constructor runs.
    return newInstance(sessionApiProvider.get());
  }

  public static SessionRemoteDataSource_Factory create(
      Provider<SessionApi> sessionApiProvider) {
    return new SessionRemoteDataSource_Factory(sessionApiProvider);
  }

  public static SessionRemoteDataSource newInstance(SessionApi sessionApi) {
    return new SessionRemoteDataSource(sessionApi);
  }
}
