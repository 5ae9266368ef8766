/*
 * Dagger module that contributes an Android injector for IntroActivity and binds IntroViewModel
 * into the multibound ViewModel map, keyed by its class.
 */
package com.nordenix.mvvm.onboard.intro

import androidx.lifecycle.ViewModel
import com.nordenix.mvvm.inject.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IntroBuilder {

    @ContributesAndroidInjector
    internal abstract fun bindIntroActivity(): IntroActivity

    @Binds
    @IntoMap
    @ViewModelKey(IntroViewModel::class)
    abstract fun bindIntroViewModel(viewModel: IntroViewModel): ViewModel
}
