package dagger.android;

/** Stand-in under the short name that the committed Dagger component calls: DaggerApplication_MembersInjector. */
public final class d {
  private d() {
  }

  public static void a(DaggerApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }
}
