package com.nordenix.mvvm.onboard.welcome

import androidx.lifecycle.ViewModel

import com.nordenix.mvvm.inject.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module that creates an Android injector for WelcomeActivity and binds WelcomeViewModel
 * into the ViewModel map under its class key.
 */
@Module
abstract class WelcomeBuilder {

  @ContributesAndroidInjector internal abstract fun bindWelcomeActivity(): WelcomeActivity

  @Binds
  @IntoMap
  @ViewModelKey(WelcomeViewModel::class)
  abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel
}
