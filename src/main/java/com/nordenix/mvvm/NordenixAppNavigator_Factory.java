package com.nordenix.mvvm;

import android.content.Context;

/**
 * Dagger factory that builds a NordenixAppNavigator from an injected Context provider.
 */
public final class NordenixAppNavigator_Factory implements g.c.c<NordenixAppNavigator> {
  private final j.a.a<Context> contextProvider;

  public NordenixAppNavigator_Factory(j.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NordenixAppNavigator get() {
    // Each call asks the provider for a Context and builds a new navigator, so this factory itself
    // keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static NordenixAppNavigator_Factory create(j.a.a<Context> contextProvider) {
    return new NordenixAppNavigator_Factory(contextProvider);
  }

  public static NordenixAppNavigator newInstance(Context context) {
    return new NordenixAppNavigator(context);
  }
}
