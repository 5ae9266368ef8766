/*
 * Dagger module that supplies the app navigator as a NordenixAppNavigator wrapping the
 * MainActivity the graph provides.
 */
package com.nordenix.mvvm.main

import com.nordenix.AppNavigator
import com.nordenix.mvvm.NordenixAppNavigator
import com.nordenix.views.activities.MainActivity
import dagger.Module
import dagger.Provides

@Module
class HomeModule {
    @Provides
    fun provideAppNavigator(activity: MainActivity): AppNavigator =
            NordenixAppNavigator(activity)
}
