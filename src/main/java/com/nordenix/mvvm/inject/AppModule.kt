/*
 * Supplies the app-wide objects: the application Context, a holder of IO, computation and main
 * dispatchers, one Glide-backed ImageLoader, and a coroutine scope that lasts as long as the
 * process.
 */
package com.nordenix.mvvm.inject

import android.content.Context
import com.nordenix.NordenixApp
import com.nordenix.util.AppCoroutineDispatchers
import com.nordenix.util.GlideImageLoader
import com.nordenix.util.ImageLoader
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    fun provideContext(application: NordenixApp): Context = application.applicationContext

    /**
     * Not scoped, so each injection gets a new holder, although every holder refers to the same
     * shared Dispatchers.
     */
    @Provides
    fun provideCoroutineDispatchers() = AppCoroutineDispatchers(
        io = Dispatchers.IO,
        computation = Dispatchers.Default,
        main = Dispatchers.Main
    )

    /**
     * One loader per component, built on the application context rather than on an activity.
     */
    @Singleton
    @Provides
    fun provideImageLoader(context: Context): ImageLoader = GlideImageLoader(context)

    /** A scope that lives as long as the process, for work that must outlast a screen. */
    @Singleton
    @Provides
    fun provideLongLifetimeScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
