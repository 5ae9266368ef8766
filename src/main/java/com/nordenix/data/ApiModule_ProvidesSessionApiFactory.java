package com.nordenix.data;

import com.nordenix.data.api.SessionApi;

import g.c.c;
import g.c.f_2;

import j.a.a;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for SessionApi. Unlike the other API factories it takes no SecuredInterceptor, only the
 * two builders.
 */
public final class ApiModule_ProvidesSessionApiFactory implements c<SessionApi> {
  private final ApiModule module;

  private final a<Retrofit.Builder> retrofitBuilderProvider;

  private final a<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public ApiModule_ProvidesSessionApiFactory(ApiModule module,
      a<Retrofit.Builder> retrofitBuilderProvider,
      a<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public SessionApi get() {
    // Only the Retrofit and OkHttp builders are taken from providers here; there is no interceptor
    // dependency.
    return providesSessionApi(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesSessionApiFactory create(ApiModule module,
      a<Retrofit.Builder> retrofitBuilderProvider,
      a<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new ApiModule_ProvidesSessionApiFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider);
  }

  /**
   * Delegates to ApiModule.providesSessionApi with the Retrofit builder first, then the client
   * builder.
   */
  public static SessionApi providesSessionApi(ApiModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientbuilder) {
    SessionApi api = instance.providesSessionApi(retrofitBuilder, okHttpClientbuilder);
    // A null SessionApi is rejected with the non-null message.
    f_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
