package dagger.android.g;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/** Stand-in under the short name that the committed injectors call: DaggerAppCompatActivity_MembersInjector. */
public final class c {
  private c() {
  }

  public static void a(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }
}
