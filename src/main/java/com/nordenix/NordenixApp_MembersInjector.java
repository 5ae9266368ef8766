/*
 * Sets up a NordenixApp's injected members: create only keeps the two providers, and injectMembers
 * takes one value from each and writes it in, the dispatching Android injector first, then the
 * initializers.
 */
package com.nordenix;

import com.nordenix.mvvm.app_initializer.AppInitializers;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the application's dispatching injector and its initializers.
 */
public final class NordenixApp_MembersInjector implements MembersInjector<NordenixApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppInitializers> initializersProvider;

  public NordenixApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializers> initializersProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.initializersProvider = initializersProvider;
  }

  public static MembersInjector<NordenixApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializers> initializersProvider) {
    return new NordenixApp_MembersInjector(androidInjectorProvider, initializersProvider);
  }

  @Override
  public void injectMembers(NordenixApp instance) {
    // get() runs at each injection, not once in the constructor.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // NordenixApp.onCreate reads initializers after super.onCreate(); the field is lateinit, so an
    // app not injected by then throws on that read.
    injectInitializers(instance, initializersProvider.get());
  }

  public static void injectInitializers(NordenixApp instance, AppInitializers initializers) {
    instance.initializers = initializers;
  }
}
