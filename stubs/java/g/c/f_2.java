package g.c;

import dagger.internal.Preconditions;

/** Stand-in under the short name that the committed Dagger classes call: dagger.internal.Preconditions. */
public final class f_2 {
  private f_2() {
  }

  public static <T> T a(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T a(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
