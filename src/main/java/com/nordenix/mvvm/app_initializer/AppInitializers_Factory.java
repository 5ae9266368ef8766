/*
 * Hands AppInitializers the set of AppInitializer instances that the graph collects, building a
 * new AppInitializers on each get().
 */
package com.nordenix.mvvm.app_initializer;

import com.nordenix.app_intializer.AppInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Set;

public final class AppInitializers_Factory implements Factory<AppInitializers> {
  private final Provider<Set<AppInitializer>> initializersProvider;

  public AppInitializers_Factory(Provider<Set<AppInitializer>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializers get() {
    // The whole set is fetched once per get and passed on unchanged, even when it is empty.
    return newInstance(initializersProvider.get());
  }

  public static AppInitializers_Factory create(Provider<Set<AppInitializer>> initializersProvider) {
    return new AppInitializers_Factory(initializersProvider);
  }

  public static AppInitializers newInstance(Set<AppInitializer> initializers) {
    return new AppInitializers(initializers);
  }
}
