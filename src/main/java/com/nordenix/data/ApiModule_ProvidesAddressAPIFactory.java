/*
 * Builds the AddressApi from three dependencies: a Retrofit.Builder, an OkHttpClient.Builder and a
 * SecuredInterceptor. get() resolves all three from their providers and passes them with the
 * module to the static method. That method calls the module and fails fast if it returns null.
 */
package com.nordenix.data;

import com.nordenix.data.api.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAddressAPIFactory implements Factory<AddressApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * This is the only dependency beyond the two builders, and it is resolved on each get().
   */
  private final Provider<SecuredInterceptor> securedInterceptorProvider;

  public ApiModule_ProvidesAddressAPIFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.securedInterceptorProvider = securedInterceptorProvider;
  }

  @Override
  public AddressApi get() {
    // The providers are queried in argument order, Retrofit builder first, then the OkHttp
    // builder, then the interceptor, every time get() runs.
    return providesAddressAPI(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), securedInterceptorProvider.get());
  }

  public static ApiModule_ProvidesAddressAPIFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    return new ApiModule_ProvidesAddressAPIFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, securedInterceptorProvider);
  }

  /**
   * The static form lets callers supply ready-made dependencies and skip the providers, while
   * keeping the same null check.
   */
  public static AddressApi providesAddressAPI(ApiModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientbuilder,
      SecuredInterceptor securedInterceptor) {
    AddressApi api = instance.providesAddressAPI(retrofitBuilder, okHttpClientbuilder, securedInterceptor);
    // A null AddressApi from the module throws a NullPointerException here instead of being handed
    // on.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
