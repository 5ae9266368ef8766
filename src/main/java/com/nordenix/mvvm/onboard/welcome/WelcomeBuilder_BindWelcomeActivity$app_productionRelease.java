package com.nordenix.mvvm.onboard.welcome;

import dagger.android.b;

public abstract class WelcomeBuilder_BindWelcomeActivity$app_productionRelease {

  /**
   * The private constructor stops anyone from instantiating this class; it only carries the
   * declarations below.
   */
  private WelcomeBuilder_BindWelcomeActivity$app_productionRelease() {}

  abstract b.a<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  public interface WelcomeActivitySubcomponent extends b<WelcomeActivity> {

    interface Factory extends b.a<WelcomeActivity> {}
  }
}
