/*
 * Dagger module that generates an Android injector for HelpDetailActivity.
 */
package com.nordenix.mvvm.main.help.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HelpDetailBuilder {

    @ContributesAndroidInjector
    internal abstract fun bindHelpDetailActivity(): HelpDetailActivity
}
