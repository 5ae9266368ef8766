/*
 * Declares a LaunchActivity subcomponent and its Factory, which produces the AndroidInjector for
 * that activity. The class only carries declarations, because its only constructor is private.
 */
package com.nordenix.mvvm.launch;

import dagger.android.AndroidInjector;

public abstract class LaunchBuilder_BindLaunchActivity$app_productionRelease {
    private LaunchBuilder_BindLaunchActivity$app_productionRelease() {
    }

    /**
     * Exposes the activity's injector Factory under the wildcard AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory builder);

    public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
        interface Factory extends AndroidInjector.Factory<LaunchActivity> {
        }
    }
}
