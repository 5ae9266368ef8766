/*
 * Builds an ImageLoader by taking a Context from its provider and passing it to
 * AppModule.provideImageLoader. The Context provider is often the one produced by the Context
 * factory, so each Context comes from the app object. A null loader from the module throws a
 * NullPointerException, and the static provideImageLoader does the same work for callers that
 * already hold a Context.
 */
package com.nordenix.mvvm.inject;

import android.content.Context;

import com.nordenix.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link ImageLoader}.
 */
public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideImageLoaderFactory(final AppModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideImageLoaderFactory create(final AppModule module, final Provider<Context> contextProvider) {
        return new AppModule_ProvideImageLoaderFactory(module, contextProvider);
    }

    public static ImageLoader provideImageLoader(final AppModule instance, final Context context) {
        ImageLoader loader = instance.provideImageLoader(context);
        // Stops a null loader at the point of creation, so that no class receives a missing
        // ImageLoader.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }

    @Override
    public ImageLoader get() {
        // The Context is resolved before the module is invoked, so a failure inside the Context
        // provider surfaces before any loader is built.
        return provideImageLoader(module, contextProvider.get());
    }
}
