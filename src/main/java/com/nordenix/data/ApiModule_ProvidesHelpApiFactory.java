/*
 * Builds the HelpApi from a Retrofit.Builder, an OkHttpClient.Builder and a SecuredInterceptor.
 * get() resolves each one from its provider and forwards them with the module to providesHelpApi.
 * That method asks the module for the API and throws if the module yields null.
 */
package com.nordenix.data;

import com.nordenix.data.api.HelpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesHelpApiFactory implements Factory<HelpApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Resolved afresh on every get(), like the two builder providers.
   */
  private final Provider<SecuredInterceptor> securedInterceptorProvider;

  public ApiModule_ProvidesHelpApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.securedInterceptorProvider = securedInterceptorProvider;
  }

  @Override
  public HelpApi get() {
    // Nothing is cached, so every call resolves all three dependencies and asks the module again.
    return providesHelpApi(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), securedInterceptorProvider.get());
  }

  public static ApiModule_ProvidesHelpApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    return new ApiModule_ProvidesHelpApiFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, securedInterceptorProvider);
  }

  /**
   * Callable without a factory when the dependencies are already at hand; the parameter order
   * matches the module method's.
   */
  public static HelpApi providesHelpApi(ApiModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientbuilder, SecuredInterceptor securedInterceptor) {
    HelpApi api = instance.providesHelpApi(retrofitBuilder, okHttpClientbuilder, securedInterceptor);
    // The module must return a non-null HelpApi, or this throws with the given message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
