/*
 * Dagger module that makes MainActivity the Context for its injector graph, scoped to one instance
 * per activity.
 */
package com.nordenix.mvvm.main

import android.content.Context
import com.nordenix.inject.PerActivity
import com.nordenix.views.activities.MainActivity
import dagger.Binds
import dagger.Module

@Module
abstract class MainModuleBinds {

    @Binds
    @PerActivity
    abstract fun bindContext(activity: MainActivity): Context
}
