/*
 * Supplies the AppCoroutineDispatchers object from AppModule.provideCoroutineDispatchers, which
 * takes no inputs. get() and the static helper both run the same module call and null check. A
 * null result throws a NullPointerException instead of being handed to a dependent class.
 */
package com.nordenix.mvvm.inject;

import com.nordenix.util.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functor for instances of {@link AppCoroutineDispatchers}.
 */
public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
    private final AppModule module;

    public AppModule_ProvideCoroutineDispatchersFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideCoroutineDispatchersFactory create(final AppModule module) {
        return new AppModule_ProvideCoroutineDispatchersFactory(module);
    }

    /**
     * Needs only the module instance, so it can be called directly without building this factory.
     */
    public static AppCoroutineDispatchers provideCoroutineDispatchers(final AppModule instance) {
        AppCoroutineDispatchers dispatchers = instance.provideCoroutineDispatchers();
        Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable @Provides method");
        return dispatchers;
    }

    @Override
    public AppCoroutineDispatchers get() {
        // Calls the module again on each get(), so any sharing of one dispatchers object comes
        // from the module or the scope around this factory, not from here.
        return provideCoroutineDispatchers(module);
    }
}
