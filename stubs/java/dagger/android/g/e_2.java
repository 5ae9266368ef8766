package dagger.android.g;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

/** Stand-in under the short name that the committed injectors call: the support DaggerFragment_MembersInjector. */
public final class e_2 {
  private e_2() {
  }

  public static void a(DaggerFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }
}
