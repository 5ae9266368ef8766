/*
 * Lets Dagger inject FCMMessageHandler through a subcomponent that @ContributesAndroidInjector
 * declares for it.
 */
package com.nordenix.mvvm.inject

import com.nordenix.fcm.FCMMessageHandler
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LegacyBuilder {
    @ContributesAndroidInjector
    internal abstract fun contributesFCMMessageHandler(): FCMMessageHandler
}
