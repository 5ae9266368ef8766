/*
 * Binds the Amplitude initializer as the AppInitializer implementation.
 */
package com.nordenix.common.amplitude

import com.nordenix.app_intializer.AppInitializer
import dagger.Binds
import dagger.Module

@Module
abstract class AmplitudeModuleBinds {

    @Binds
    abstract fun provideAmplitudeIntializer(amplitudeAppInitializer: AmplitudeAppInitializer) : AppInitializer

}
