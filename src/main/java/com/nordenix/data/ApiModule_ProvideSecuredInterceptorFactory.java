/*
 * Supplies the SecuredInterceptor by pulling SharedPreferences from its provider and handing it to
 * the ApiModule. The static method does the module call and the null check, so it can also be used
 * directly with a preferences object already in hand.
 */
package com.nordenix.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSecuredInterceptorFactory implements Factory<SecuredInterceptor> {
  private final ApiModule module;

  /**
   * A Provider rather than a value, so the preferences are resolved only when get() runs, not when
   * the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvideSecuredInterceptorFactory(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SecuredInterceptor get() {
    // The provider is queried on every get(), before the module is called.
    return provideSecuredInterceptor(module, sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvideSecuredInterceptorFactory create(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvideSecuredInterceptorFactory(module, sharedPreferencesProvider);
  }

  public static SecuredInterceptor provideSecuredInterceptor(ApiModule instance,
      SharedPreferences sharedPreferences) {
    SecuredInterceptor interceptor = instance.provideSecuredInterceptor(sharedPreferences);
    // A null interceptor from the module fails here with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
