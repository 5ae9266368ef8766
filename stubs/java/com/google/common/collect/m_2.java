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

  public static <K, V> ImmutableMap<K, V> a(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4);
  }

  public static <K, V> ImmutableMap<K, V> a(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5);
  }
}
