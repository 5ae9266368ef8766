package dagger.android;

import java.util.Map;

import javax.inject.Provider;

/** Stand-in under the short name that the committed Dagger component calls: DispatchingAndroidInjector_Factory. */
public final class e_2 {
  private e_2() {
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> DispatchingAndroidInjector<T> a(
      Map<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> classKeys,
      Map<String, ? extends Provider<? extends AndroidInjector.Factory<?>>> stringKeys) {
    return DispatchingAndroidInjector_Factory.newInstance((Map) classKeys, (Map) stringKeys);
  }
}
