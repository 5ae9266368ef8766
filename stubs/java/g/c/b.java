package g.c;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Stand-in under the short name that the committed Dagger component calls: dagger.internal.DoubleCheck. */
public final class b {
  private b() {
  }

  public static <T> j.a.a<T> b(Provider<T> delegate) {
    return DoubleCheck.provider(delegate)::get;
  }
}
