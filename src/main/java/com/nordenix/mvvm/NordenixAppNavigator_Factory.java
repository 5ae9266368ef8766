/*
 * Hands out navigators to the dependency graph: get() asks contextProvider for a Context on every
 * call and passes it to the static newInstance.
 */
package com.nordenix.mvvm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a NordenixAppNavigator from an injected Context provider.
 */
public final class NordenixAppNavigator_Factory implements Factory<NordenixAppNavigator> {
  private final Provider<Context> contextProvider;

  public NordenixAppNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NordenixAppNavigator get() {
    // Nothing is cached, so each get() builds a separate NordenixAppNavigator.
    return newInstance(contextProvider.get());
  }

  public static NordenixAppNavigator_Factory create(Provider<Context> contextProvider) {
    return new NordenixAppNavigator_Factory(contextProvider);
  }

  public static NordenixAppNavigator newInstance(Context context) {
    return new NordenixAppNavigator(context);
  }
}
