/*
 * Declares the IntroActivity subcomponent and its factory, plus a method that exposes that factory
 * as an AndroidInjector.Factory.
 */
package com.nordenix.mvvm.onboard.intro;

import dagger.android.AndroidInjector;

public abstract class IntroBuilder_BindIntroActivity$app_productionRelease {

  /**
   * Private constructor: the class is only read for its declarations.
   */
  private IntroBuilder_BindIntroActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntroActivitySubcomponent.Factory builder);

  public interface IntroActivitySubcomponent extends AndroidInjector<IntroActivity> {

    interface Factory extends AndroidInjector.Factory<IntroActivity> {}
  }
}
