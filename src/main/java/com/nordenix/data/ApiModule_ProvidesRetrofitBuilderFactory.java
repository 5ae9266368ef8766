/*
 * get() resolves the Gson and SharedPreferences from their providers and passes both, with the
 * module, to providesRetrofitBuilder. That method calls the module and rejects a null builder. The
 * two values are fetched on every call and not kept.
 */
package com.nordenix.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for the Retrofit builder (Retrofit.Builder), which depends on both Gson and SharedPreferences.
 */
public final class ApiModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  /**
   * Both dependency fields are Providers, so nothing is resolved until get() runs.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvidesRetrofitBuilderFactory(ApiModule module,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is resolved before SharedPreferences, in the parameter order of the module method.
    return providesRetrofitBuilder(module, gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvidesRetrofitBuilderFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvidesRetrofitBuilderFactory(module, gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Can be called directly with a Gson and preferences already in hand, keeping the same null
   * check.
   */
  public static Retrofit.Builder providesRetrofitBuilder(ApiModule instance, Gson gson,
      SharedPreferences sharedPreferences) {
    Retrofit.Builder retrofitBuilder = instance.providesRetrofitBuilder(gson, sharedPreferences);
    // A null builder from the module throws a NullPointerException carrying this message.
    Preconditions.checkNotNull(retrofitBuilder, "Cannot return null from a non-@Nullable @Provides method");
    return retrofitBuilder;
  }
}
