/*
 * Registers LaunchActivity for Android injection and files LaunchViewModel in the view model map
 * under its class, where NordenixViewModelFactory looks it up.
 */
package com.nordenix.mvvm.launch

import androidx.lifecycle.ViewModel
import com.nordenix.mvvm.inject.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LaunchBuilder {
    @ContributesAndroidInjector
    internal abstract fun bindLaunchActivity(): LaunchActivity

    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    abstract fun bindLaunchViewModel(viewModel: LaunchViewModel): ViewModel
}
