package com.google.common.collect;

/**
 * Stand-in under the short name that the committed Dagger component calls: Guava's ImmutableMap
 * and its Builder (the builder is held, as ImmutableMap.Builder has no short names).
 */
public final class m_2 {
  private m_2() {
  }

  public static final class b<K, V> {
    private final ImmutableMap.Builder<K, V> builder;

    b(ImmutableMap.Builder<K, V> builder) {
      this.builder = builder;
    }

    public b<K, V> a(K key, V value) {
      builder.put(key, value);
      return this;
    }

    public ImmutableMap<K, V> a() {
      return builder.build();
    }
  }

  public static <K, V> b<K, V> a(int expectedSize) {
    return new b<>(ImmutableMap.<K, V>builderWithExpectedSize(expectedSize));
  }

  public static <K, V> ImmutableMap<K, V> d() {
    return ImmutableMap.of();
  }

  /** The view model maps: keys and values are put as they come, the map takes the caller's type. */
  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> a(Object k1, Object v1, Object k2, Object v2, Object k3,
      Object v3, Object k4, Object v4) {
    return ImmutableMap.of((K) k1, (V) v1, (K) k2, (V) v2, (K) k3, (V) v3, (K) k4, (V) v4);
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> a(Object k1, Object v1, Object k2, Object v2, Object k3,
      Object v3, Object k4, Object v4, Object k5, Object v5) {
    return ImmutableMap.of((K) k1, (V) v1, (K) k2, (V) v2, (K) k3, (V) v3, (K) k4, (V) v4, (K) k5, (V) v5);
  }
}
