package org.parceler;

/**
 * Stand-in under the short name that the committed *$$Parcelable classes use: every call goes to
 * Parceler's IdentityCollection (a final class, so it is held rather than extended).
 */
public final class a {
  private final IdentityCollection collection = new IdentityCollection();

  public int a(Object object) {
    return collection.getKey(object);
  }

  public int b(Object object) {
    return collection.put(object);
  }

  public boolean a(int id) {
    return collection.containsKey(id);
  }

  public boolean c(int id) {
    return collection.isReserved(id);
  }

  public <T> T b(int id) {
    return collection.get(id);
  }

  public int a() {
    return collection.reserve();
  }

  public void a(int id, Object object) {
    collection.put(id, object);
  }
}
