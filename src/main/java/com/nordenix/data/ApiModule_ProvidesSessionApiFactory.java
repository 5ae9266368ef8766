/*
 * Builds the SessionApi from just a Retrofit.Builder and an OkHttpClient.Builder; unlike the other
 * API factories here, no SecuredInterceptor is passed. get() resolves both builders and forwards
 * them with the module to providesSessionApi, which checks the module's result for null.
 */
package com.nordenix.data;

import com.nordenix.data.api.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSessionApiFactory implements Factory<SessionApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * With only these two providers, the module method for this API receives no interceptor
   * argument.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public ApiModule_ProvidesSessionApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public SessionApi get() {
    // Both providers are queried on every call, and the module is asked again each time.
    return providesSessionApi(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesSessionApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new ApiModule_ProvidesSessionApiFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider);
  }

  /**
   * The static form accepts ready-made builders, so callers can bypass the providers.
   */
  public static SessionApi providesSessionApi(ApiModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientbuilder) {
    SessionApi api = instance.providesSessionApi(retrofitBuilder, okHttpClientbuilder);
    // The module must not return null for this API, or the call fails here.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
