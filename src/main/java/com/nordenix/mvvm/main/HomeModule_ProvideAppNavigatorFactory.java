/*
 * Supplies the AppNavigator bound to a MainActivity. get() takes the activity from its provider
 * and passes it to HomeModule.provideAppNavigator. The module must not return null: a null
 * navigator throws a NullPointerException. The static provideAppNavigator does the same work for
 * callers that already hold the module and the activity.
 */
package com.nordenix.mvvm.main;

import com.nordenix.AppNavigator;
import com.nordenix.views.activities.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link AppNavigator}.
 */
public final class HomeModule_ProvideAppNavigatorFactory implements Factory<AppNavigator> {
    private final HomeModule module;

    private final Provider<MainActivity> activityProvider;

    public HomeModule_ProvideAppNavigatorFactory(final HomeModule module, final Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static HomeModule_ProvideAppNavigatorFactory create(final HomeModule module, final Provider<MainActivity> activityProvider) {
        return new HomeModule_ProvideAppNavigatorFactory(module, activityProvider);
    }

    /**
     * Ties the navigator to whatever activity is passed in. The activity should be the current
     * MainActivity, not one that has been closed.
     */
    public static AppNavigator provideAppNavigator(final HomeModule instance,
            final MainActivity activity) {
        AppNavigator navigator = instance.provideAppNavigator(activity);
        // Catches a null navigator here, so that no class receives an AppNavigator that is
        // missing.
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    @Override
    public AppNavigator get() {
        // Takes the activity afresh on each call and asks the module for a navigator for it.
        return provideAppNavigator(module, activityProvider.get());
    }
}
