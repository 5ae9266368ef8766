/*
 * Declares a MainActivity subcomponent and its Factory, which produces the AndroidInjector for
 * that activity. The class only carries declarations, because its only constructor is private.
 */
package com.nordenix.mvvm.main;

import com.nordenix.views.activities.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainBuilder_MainActivity$app_productionRelease {
    private MainBuilder_MainActivity$app_productionRelease() {
    }

    /**
     * Exposes the MainActivity injector Factory under the wildcard AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent.Factory factory);

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
