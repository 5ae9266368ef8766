/*
 * Declares the app-wide Dagger component and the modules it combines: Android injection support,
 * app services, analytics, the API and assisted injection, plus one builder module per screen
 * group. It injects NordenixApp. Being @Singleton, it keeps one instance of each @Singleton
 * binding for as long as the component lives.
 */
package com.nordenix.mvvm.inject

import com.nordenix.NordenixApp
import com.nordenix.common.amplitude.AmplitudeModule
import com.nordenix.data.ApiModule
import com.nordenix.mvvm.address.detail.AddEditAddressDetailBuilder
import com.nordenix.mvvm.address.detail.SearchAddressBuilder
import com.nordenix.mvvm.launch.LaunchBuilder
import com.nordenix.mvvm.main.MainBuilder
import com.nordenix.mvvm.main.help.detail.HelpDetailBuilder
import com.nordenix.mvvm.notifications.NotificationsBuilder
import com.nordenix.mvvm.onboard.intro.IntroBuilder
import com.nordenix.mvvm.onboard.welcome.WelcomeBuilder
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application's component; DaggerAppComponent is its committed implementation.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        AmplitudeModule::class,
        ApiModule::class,
        AppAssistedModule::class,
        LaunchBuilder::class,
        IntroBuilder::class,
        WelcomeBuilder::class,
        MainBuilder::class,
        HelpDetailBuilder::class,
        AddEditAddressDetailBuilder::class,
        SearchAddressBuilder::class,
        NotificationsBuilder::class,
        LegacyBuilder::class
    ]
)
interface AppComponent : AndroidInjector<NordenixApp> {

    /**
     * Builds the component. The app passed in is bound as an instance, so modules can ask for
     * NordenixApp, as AppModule does to supply the Context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: NordenixApp): AppComponent
    }
}
