package g.c;

import dagger.internal.InstanceFactory;

/** Stand-in under the short name that the committed Dagger component calls: dagger.internal.InstanceFactory. */
public final class d {
  private d() {
  }

  public static <T> j.a.a<T> a(T instance) {
    return InstanceFactory.create(instance)::get;
  }
}
