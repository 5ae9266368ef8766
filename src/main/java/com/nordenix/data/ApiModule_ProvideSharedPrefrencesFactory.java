/*
 * Supplies SharedPreferences by resolving a Context from its provider and passing it to the
 * ApiModule. get() does the lookup, and the static method calls the module and rejects a null
 * result.
 */
package com.nordenix.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSharedPrefrencesFactory implements Factory<SharedPreferences> {
  private final ApiModule module;

  /**
   * The Context is resolved lazily, once per get() call.
   */
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideSharedPrefrencesFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves a fresh Context from the provider and asks the module again; nothing is
    // stored here.
    return provideSharedPrefrences(module, contextProvider.get());
  }

  public static ApiModule_ProvideSharedPrefrencesFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideSharedPrefrencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPrefrences(ApiModule instance, Context context) {
    SharedPreferences preferences = instance.provideSharedPrefrences(context);
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
