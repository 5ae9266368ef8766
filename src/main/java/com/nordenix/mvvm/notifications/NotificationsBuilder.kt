/*
 * Dagger module that generates an injector for NotificationsActivity backed by
 * NotificationsModuleBinds. It also adds NotificationsViewModel to the ViewModel map under its
 * class key.
 */
package com.nordenix.mvvm.notifications

import androidx.lifecycle.ViewModel
import com.nordenix.mvvm.inject.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NotificationsBuilder {
	@ContributesAndroidInjector(modules = [NotificationsModuleBinds::class])
	internal abstract fun bindNotificationsActivity(): NotificationsActivity

	@Binds
	@IntoMap
	@ViewModelKey(NotificationsViewModel::class)
	abstract fun bindNotificationsViewModel(viewModel: NotificationsViewModel): ViewModel
}
