/*
 * Dagger module that generates an injector subcomponent for MainActivity, so that activity can
 * have its members injected.
 */
package com.nordenix.mvvm.main

import com.nordenix.views.activities.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class MainBuilder {
    @ContributesAndroidInjector
    internal abstract fun mainActivity(): MainActivity
}
