/*
 * Dagger factory that builds a new AmplitudeAppInitializer on every get(), with no dependencies;
 * create() returns one shared factory instance.
 */
package com.nordenix.common.amplitude;

import dagger.internal.Factory;

public final class AmplitudeAppInitializer_Factory implements Factory<AmplitudeAppInitializer> {
  private static final AmplitudeAppInitializer_Factory INSTANCE = new AmplitudeAppInitializer_Factory();

  public static AmplitudeAppInitializer_Factory create() {
    return INSTANCE;
  }

  public static AmplitudeAppInitializer newInstance() {
    return new AmplitudeAppInitializer();
  }

  @Override
  public AmplitudeAppInitializer get() {
    return newInstance();
  }
}
