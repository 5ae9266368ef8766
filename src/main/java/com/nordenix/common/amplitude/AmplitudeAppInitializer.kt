/*
 * Sets up the default Amplitude client with the application context and turns on foreground
 * session tracking. It should run before events are sent.
 */
package com.nordenix.common.amplitude

import android.app.Application
import com.amplitude.api.Amplitude
import com.nordenix.app_intializer.AppInitializer

class AmplitudeAppInitializer : AppInitializer {
    override fun init(application: Application) {
        val amplitude = Amplitude.getInstance()
        amplitude.initialize(application.applicationContext, "YOUR_AMPLITUDE_API_KEY")
        // Foreground tracking needs the Application itself to receive activity lifecycle
        // callbacks.
        amplitude.enableForegroundTracking(application)
    }
}
