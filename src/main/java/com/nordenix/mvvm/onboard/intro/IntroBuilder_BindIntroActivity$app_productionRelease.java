package com.nordenix.mvvm.onboard.intro;

import dagger.android.b;

public abstract class IntroBuilder_BindIntroActivity$app_productionRelease {

  /**
   * The private constructor stops anyone from instantiating this class; it only holds the
   * declarations below.
   */
  private IntroBuilder_BindIntroActivity$app_productionRelease() {}

  abstract b.a<?> bindAndroidInjectorFactory(IntroActivitySubcomponent.Factory builder);

  public interface IntroActivitySubcomponent extends b<IntroActivity> {

    interface Factory extends b.a<IntroActivity> {}
  }
}
