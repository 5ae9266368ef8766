/*
 * Declares, for Dagger's Android injection, a subcomponent that injects NotificationsActivity and
 * an abstract method binding its factory as the activity's AndroidInjector.Factory. The private
 * constructor blocks instantiation.
 */
package com.nordenix.mvvm.notifications;

import dagger.android.AndroidInjector;

public abstract class NotificationsBuilder_BindNotificationsActivity$app_productionRelease {
  private NotificationsBuilder_BindNotificationsActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Factory builder);

  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {}
  }
}
