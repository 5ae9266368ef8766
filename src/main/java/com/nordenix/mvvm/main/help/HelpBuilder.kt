/*
 * Dagger module that generates the help fragment's injector and adds its view model to the
 * multibound ViewModel map.
 */
package com.nordenix.mvvm.main.help

import androidx.lifecycle.ViewModel
import com.nordenix.mvvm.inject.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class HelpBuilder {
    @ContributesAndroidInjector
    internal abstract fun helpFragment(): HelpFragment

    /**
     * Puts HelpViewModel into the injected ViewModel map under its class key, so code holding the
     * map can look it up by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HelpViewModel::class)
    @Suppress("unused")
    abstract fun bindHelpViewModel(viewModel: HelpViewModel): ViewModel
}
