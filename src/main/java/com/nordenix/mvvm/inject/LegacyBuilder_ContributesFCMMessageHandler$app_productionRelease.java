package com.nordenix.mvvm.inject;

import com.nordenix.fcm.FCMMessageHandler;

import dagger.android.b;

public abstract class LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease {
    /**
     * This holder only declares a binding, so it is never created.
     */
    private LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease() {
    }

    /**
     * Registers the FCMMessageHandler subcomponent factory under the general factory type used for
     * injection lookups.
     */
    abstract b.a<?> bindAndroidInjectorFactory(final LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory factory);

    public interface FCMMessageHandlerSubcomponent extends b<FCMMessageHandler> {
        interface Factory extends b.a<FCMMessageHandler> {
        }
    }
}
