package com.nordenix.common.amplitude

import android.app.Application
import com.amplitude.api.a
import com.nordenix.app_intializer.AppInitializer

/**
 * Prepares the shared client that AmplitudeModule hands to AmplitudeImpl.
 */
class AmplitudeAppInitializer : AppInitializer {
    override fun init(application: Application) {
        // The key must be set before the client is tied to the application.
        val amplitude = a.a()
        amplitude.a(application.applicationContext, "YOUR_AMPLITUDE_API_KEY")
        amplitude.a(application)
    }
}
