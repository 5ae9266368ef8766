/*
 * Declares, for Dagger's Android injection, a subcomponent that injects HelpFragment and an
 * abstract method binding its factory as the fragment's AndroidInjector.Factory.
 */
package com.nordenix.mvvm.main.help;

import dagger.android.AndroidInjector;

public abstract class HelpBuilder_HelpFragment$app_productionRelease {
  private HelpBuilder_HelpFragment$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpFragmentSubcomponent.Factory builder);

  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    interface Factory extends AndroidInjector.Factory<HelpFragment> {}
  }
}
