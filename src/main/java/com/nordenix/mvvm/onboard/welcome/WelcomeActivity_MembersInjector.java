package com.nordenix.mvvm.onboard.welcome;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.g.c;

import g.b;

import j.a.a;

/**
 * Sets the fields of a WelcomeActivity it does not construct itself. Every injectMembers call
 * overwrites both fields.
 */
public final class WelcomeActivity_MembersInjector implements b<WelcomeActivity> {

  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WelcomeActivity_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b<WelcomeActivity> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WelcomeActivity_MembersInjector(androidInjectorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Calls get() on both fields at each injection. The android injector is handed over first, then
   * viewModelFactory is assigned, in that fixed order.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    c.a(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory in WelcomeActivity cannot become private
   * without breaking this assignment.
   */
  public static void injectViewModelFactory(WelcomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
