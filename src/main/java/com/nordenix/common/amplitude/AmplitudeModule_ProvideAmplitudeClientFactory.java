/*
 * Dagger factory that supplies an AmplitudeClient by calling the module's provideAmplitudeClient
 * on every get(), so any reuse of one client is up to the module.
 */
package com.nordenix.common.amplitude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmplitudeModule_ProvideAmplitudeClientFactory implements Factory<com.amplitude.api.AmplitudeClient> {
  private final AmplitudeModule module;

  public AmplitudeModule_ProvideAmplitudeClientFactory(AmplitudeModule module) {
    this.module = module;
  }

  public static AmplitudeModule_ProvideAmplitudeClientFactory create(AmplitudeModule module) {
    return new AmplitudeModule_ProvideAmplitudeClientFactory(module);
  }

  public static com.amplitude.api.AmplitudeClient provideAmplitudeClient(AmplitudeModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAmplitudeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient get() {
    return provideAmplitudeClient(module);
  }
}
