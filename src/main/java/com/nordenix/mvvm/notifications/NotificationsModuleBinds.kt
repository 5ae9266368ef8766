/*
 * Dagger module that provides NotificationsActivity itself wherever its graph asks for a Context,
 * scoped per activity.
 */
package com.nordenix.mvvm.notifications

import android.content.Context
import com.nordenix.inject.PerActivity
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationsModuleBinds {
	@Binds
	@PerActivity
	abstract fun bindContext(activity: NotificationsActivity): Context
}
