/*
 * Contract for work that runs once with the Application at startup.
 */
package com.nordenix.app_intializer

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
