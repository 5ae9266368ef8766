package g.c;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/** Stand-in under the short name that the committed Dagger component calls: dagger.internal.InstanceFactory. */
public final class d {
  private d() {
  }

  public static <T> Factory<T> a(T instance) {
    return InstanceFactory.create(instance);
  }
}
