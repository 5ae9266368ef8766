/*
 * Dagger factory that supplies Amplitude by passing a client from the injected provider to the
 * module's provideAmplitudeAnalytics. get() takes a client from the provider on every call, so a
 * new Amplitude is built each time unless the provider caches. The static method can be called
 * directly with an explicit module and client.
 */
package com.nordenix.common.amplitude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmplitudeModule_ProvideAmplitudeAnalyticsFactory implements Factory<Amplitude> {
  private final AmplitudeModule module;

  private final Provider<com.amplitude.api.AmplitudeClient> amplitudeClientProvider;

  public AmplitudeModule_ProvideAmplitudeAnalyticsFactory(AmplitudeModule module,
      Provider<com.amplitude.api.AmplitudeClient> amplitudeClientProvider) {
    this.module = module;
    this.amplitudeClientProvider = amplitudeClientProvider;
  }

  public static AmplitudeModule_ProvideAmplitudeAnalyticsFactory create(AmplitudeModule module,
      Provider<com.amplitude.api.AmplitudeClient> amplitudeClientProvider) {
    return new AmplitudeModule_ProvideAmplitudeAnalyticsFactory(module, amplitudeClientProvider);
  }

  public static Amplitude provideAmplitudeAnalytics(AmplitudeModule instance,
      com.amplitude.api.AmplitudeClient amplitudeClient) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideAmplitudeAnalytics(amplitudeClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Amplitude get() {
    return provideAmplitudeAnalytics(module, amplitudeClientProvider.get());
  }
}
