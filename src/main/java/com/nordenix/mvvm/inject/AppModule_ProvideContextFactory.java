/*
 * Supplies an Android Context to the dependency graph. get() takes the NordenixApp from its
 * provider, passes it to AppModule.provideContext, and throws a NullPointerException if the module
 * returns null. The static provideContext runs the same module call and check for callers that
 * already hold the module and the app, so they skip the provider lookup.
 */
package com.nordenix.mvvm.inject;

import android.content.Context;

import com.nordenix.NordenixApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link Context}.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<NordenixApp> applicationProvider;

    public AppModule_ProvideContextFactory(final AppModule module, final Provider<NordenixApp> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppModule_ProvideContextFactory create(final AppModule module, final Provider<NordenixApp> applicationProvider) {
        return new AppModule_ProvideContextFactory(module, applicationProvider);
    }

    public static Context provideContext(final AppModule instance, final NordenixApp application) {
        Context context = instance.provideContext(application);
        // The module method is not marked @Nullable, so a null Context fails here with this
        // message rather than reaching a class that depends on it.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Context get() {
        // The provider is queried on every call, so whether the same app instance comes back
        // depends on how that provider is scoped.
        return provideContext(module, applicationProvider.get());
    }
}
