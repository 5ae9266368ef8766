package com.nordenix.mvvm.launch;

import dagger.android.b;

public abstract class LaunchBuilder_BindLaunchActivity$app_productionRelease {
    /**
     * Declaration-only holder; the private constructor prevents instances.
     */
    private LaunchBuilder_BindLaunchActivity$app_productionRelease() {
    }

    /**
     * Exposes the LaunchActivity subcomponent factory under the general factory type.
     */
    abstract b.a<?> bindAndroidInjectorFactory(final LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory builder);

    public interface LaunchActivitySubcomponent extends b<LaunchActivity> {
        interface Factory extends b.a<LaunchActivity> {
        }
    }
}
