/*
 * Declares the WelcomeActivity subcomponent and its factory, and a method that exposes that
 * factory as an AndroidInjector.Factory.
 */
package com.nordenix.mvvm.onboard.welcome;

import dagger.android.AndroidInjector;

public abstract class WelcomeBuilder_BindWelcomeActivity$app_productionRelease {

  /**
   * Private constructor: this class is never instantiated, only read for its declarations.
   */
  private WelcomeBuilder_BindWelcomeActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {

    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
