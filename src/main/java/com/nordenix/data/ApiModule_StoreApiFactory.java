/*
 * Builds the StoreApi from a Retrofit.Builder, an OkHttpClient.Builder and a SecuredInterceptor.
 * get() resolves all three from their providers and hands them, with the module, to the static
 * method StoreApi. That method calls the module's StoreApi and throws if it returns null.
 */
package com.nordenix.data;

import com.nordenix.data.api.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_StoreApiFactory implements Factory<StoreApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Resolved on each get() together with the two builders; none of them is stored as a value.
   */
  private final Provider<SecuredInterceptor> securedInterceptorProvider;

  public ApiModule_StoreApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.securedInterceptorProvider = securedInterceptorProvider;
  }

  @Override
  public StoreApi get() {
    // This calls the static method named StoreApi, not a constructor; Java keeps method names
    // apart from type names, so the shared name compiles.
    return StoreApi(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), securedInterceptorProvider.get());
  }

  public static ApiModule_StoreApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    return new ApiModule_StoreApiFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, securedInterceptorProvider);
  }

  /**
   * The return type and the method share the name StoreApi; callers can use it directly with their
   * own dependencies.
   */
  public static StoreApi StoreApi(ApiModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientbuilder, SecuredInterceptor securedInterceptor) {
    StoreApi api = instance.StoreApi(retrofitBuilder, okHttpClientbuilder, securedInterceptor);
    // A null StoreApi from the module throws a NullPointerException here.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
