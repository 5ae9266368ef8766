/*
 * Builds the NotificationApi from a Retrofit.Builder, an OkHttpClient.Builder and a
 * SecuredInterceptor. get() pulls each from its provider and passes them, together with the
 * module, to providesNotificationsApi. That method delegates to the module and throws if the
 * result is null.
 */
package com.nordenix.data;

import com.nordenix.data.api.NotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesNotificationsApiFactory implements Factory<NotificationApi> {
  private final ApiModule module;

  /**
   * Each Provider field defers its lookup until get(), so building this factory resolves none of
   * its dependencies.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<SecuredInterceptor> securedInterceptorProvider;

  public ApiModule_ProvidesNotificationsApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.securedInterceptorProvider = securedInterceptorProvider;
  }

  @Override
  public NotificationApi get() {
    // All three providers are called on every invocation, in the order the module method expects
    // its arguments.
    return providesNotificationsApi(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), securedInterceptorProvider.get());
  }

  public static ApiModule_ProvidesNotificationsApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SecuredInterceptor> securedInterceptorProvider) {
    return new ApiModule_ProvidesNotificationsApiFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, securedInterceptorProvider);
  }

  /**
   * The static method holds the real work, so it can be called directly with dependencies supplied
   * by the caller.
   */
  public static NotificationApi providesNotificationsApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientbuilder,
      SecuredInterceptor securedInterceptor) {
    NotificationApi api = instance.providesNotificationsApi(retrofitBuilder, okHttpClientbuilder, securedInterceptor);
    // A null NotificationApi stops here with a NullPointerException rather than reaching the
    // caller.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
