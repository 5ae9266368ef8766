package com.google.common.collect;

/** Stand-in under the short name that the committed Dagger component calls: Guava's ImmutableSet. */
public final class n_2 {
  private n_2() {
  }

  public static <E> ImmutableSet<E> a(E element) {
    return ImmutableSet.of(element);
  }
}
