/*
 * Creates SessionLocalDataSource objects from a SharedPreferences provider and a Gson provider.
 * get() resolves preferences first and Gson second on each call and passes both to the
 * constructor. newInstance() does the same from values the caller already holds, so this class
 * keeps no instance between calls.
 */
package com.nordenix.data.repositories.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionLocalDataSource_Factory implements Factory<SessionLocalDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public SessionLocalDataSource_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionLocalDataSource get() {
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static SessionLocalDataSource_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    return new SessionLocalDataSource_Factory(prefsProvider, gsonProvider);
  }

  public static SessionLocalDataSource newInstance(SharedPreferences prefs, Gson gson) {
    return new SessionLocalDataSource(prefs, gson);
  }
}
