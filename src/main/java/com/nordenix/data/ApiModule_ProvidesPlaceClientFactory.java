/*
 * Supplies a PlacesClient by resolving a Context and passing it to the ApiModule's
 * providesPlaceClient. get() does the lookup, and the static method delegates to the module and
 * throws on a null client.
 */
package com.nordenix.data;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesPlaceClientFactory implements Factory<PlacesClient> {
  private final ApiModule module;

  /**
   * The Context is looked up only when get() is called.
   */
  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesPlaceClientFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // There is no caching, so each call asks the module for a client again.
    return providesPlaceClient(module, contextProvider.get());
  }

  public static ApiModule_ProvidesPlaceClientFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesPlaceClientFactory(module, contextProvider);
  }

  public static PlacesClient providesPlaceClient(ApiModule instance, Context context) {
    PlacesClient client = instance.providesPlaceClient(context);
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
