/*
 * Dagger module that exposes the default Amplitude singleton, the same one the initializer sets
 * up. It wraps that singleton in AmplitudeImpl behind the app's own Amplitude interface.
 */
package com.nordenix.common.amplitude

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import dagger.Module
import dagger.Provides

@Module
class AmplitudeModule {

    @Provides
    fun provideAmplitudeAnalytics(amplitudeClient: AmplitudeClient): com.nordenix.common.amplitude.Amplitude {
        return AmplitudeImpl(amplitudeClient)
    }

    @Provides
    fun provideAmplitudeClient(): AmplitudeClient {
        return Amplitude.getInstance()
    }
}
