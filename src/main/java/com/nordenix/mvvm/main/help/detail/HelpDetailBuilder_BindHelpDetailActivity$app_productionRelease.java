/*
 * Declares, for Dagger's Android injection, a subcomponent that injects HelpDetailActivity, and an
 * abstract method binding that subcomponent's factory as the activity's AndroidInjector.Factory.
 */
package com.nordenix.mvvm.main.help.detail;

import dagger.android.AndroidInjector;

public abstract class HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease {
  private HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpDetailActivitySubcomponent.Factory builder);

  public interface HelpDetailActivitySubcomponent extends AndroidInjector<HelpDetailActivity> {
    interface Factory extends AndroidInjector.Factory<HelpDetailActivity> {}
  }
}
