/*
 * Creates StoreLocalDataSource objects from SharedPreferences and Gson providers. On each get() it
 * resolves preferences and then Gson, and passes both to newInstance(), which calls the
 * constructor in that order. AddressRepository_Factory and NotificationRepository_Factory both
 * take this type as a dependency.
 */
package com.nordenix.data.repositories.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocalDataSource_Factory implements Factory<StoreLocalDataSource> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public StoreLocalDataSource_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoreLocalDataSource get() {
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static StoreLocalDataSource_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    return new StoreLocalDataSource_Factory(prefsProvider, gsonProvider);
  }

  public static StoreLocalDataSource newInstance(SharedPreferences prefs, Gson gson) {
    return new StoreLocalDataSource(prefs, gson);
  }
}
