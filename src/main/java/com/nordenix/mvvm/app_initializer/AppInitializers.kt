package com.nordenix.mvvm.app_initializer

import android.app.Application
import com.nordenix.app_intializer.AppInitializer
import javax.inject.Inject

/**
 * Every bound initializer, run once when the application starts.
 */
class AppInitializers @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards AppInitializer>
) {
    /**
     * Runs in the set's iteration order. An exception from one initializer stops the ones after
     * it.
     */
    fun init(application: Application) {
        initializers.forEach { it.init(application) }
    }
}
