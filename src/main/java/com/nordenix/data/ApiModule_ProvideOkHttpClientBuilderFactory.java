/*
 * Supplies an OkHttpClient.Builder from the ApiModule. get() passes the stored module to the
 * static method, which calls the module and rejects a null result. Nothing is cached, so each
 * get() yields whatever the module returns on that call.
 */
package com.nordenix.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpClientBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // No other dependencies are needed, so only the module is passed along.
    return provideOkHttpClientBuilder(module);
  }

  public static ApiModule_ProvideOkHttpClientBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(ApiModule instance) {
    OkHttpClient.Builder builder = instance.provideOkHttpClientBuilder();
    // The builder must not be null; Preconditions.checkNotNull is passed the non-null message.
    Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
