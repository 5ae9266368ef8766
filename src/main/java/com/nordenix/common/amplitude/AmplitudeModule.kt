package com.nordenix.common.amplitude

import com.amplitude.api.a
import com.amplitude.api.c
import dagger.Module
import dagger.Provides

@Module
class AmplitudeModule {

    /**
     * Unscoped, so each injection creates a new AmplitudeImpl with its own enabled flag and an
     * empty once-only map.
     */
    @Provides
    fun provideAmplitudeAnalytics(amplitudeClient: c): Amplitude {
        return AmplitudeImpl(amplitudeClient)
    }

    @Provides
    fun provideAmplitudeClient(): c {
        return a.a()
    }
}
