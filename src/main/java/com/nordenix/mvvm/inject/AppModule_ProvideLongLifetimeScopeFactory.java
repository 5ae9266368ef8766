/*
 * Supplies a kotlinx CoroutineScope from AppModule.provideLongLifetimeScope; get() and the static
 * helper both run that module call. A null scope throws a NullPointerException.
 */
package com.nordenix.mvvm.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideLongLifetimeScopeFactory implements Factory<CoroutineScope> {
    private final AppModule module;

    public AppModule_ProvideLongLifetimeScopeFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideLongLifetimeScopeFactory create(final AppModule module) {
        return new AppModule_ProvideLongLifetimeScopeFactory(module);
    }

    /**
     * Takes no inputs besides the module. Whether every caller shares one scope depends on what
     * provideLongLifetimeScope returns, not on this method.
     */
    public static CoroutineScope provideLongLifetimeScope(final AppModule instance) {
        CoroutineScope scope = instance.provideLongLifetimeScope();
        Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method");
        return scope;
    }

    @Override
    public CoroutineScope get() {
        return provideLongLifetimeScope(module);
    }
}
