/*
 * Declares a subcomponent whose AndroidInjector fills in the fields of an FCMMessageHandler, and a
 * Factory interface for creating that injector. The private constructor means the class only
 * carries declarations.
 */
package com.nordenix.mvvm.inject;

import com.nordenix.fcm.FCMMessageHandler;

import dagger.android.AndroidInjector;

public abstract class LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease {
    private LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease() {
    }

    /**
     * Exposes the subcomponent's Factory under the wildcard AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(final LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory factory);

    public interface FCMMessageHandlerSubcomponent extends AndroidInjector<FCMMessageHandler> {
        interface Factory extends AndroidInjector.Factory<FCMMessageHandler> {
        }
    }
}
