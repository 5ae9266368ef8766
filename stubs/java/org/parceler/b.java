package org.parceler;

import java.util.List;

/**
 * Stand-in under the short name that the committed *$$Parcelable classes use for private fields:
 * every call goes to Parceler's InjectionUtil.
 */
public final class b {
  private b() {
  }

  /** InjectionUtil.GenericType as the committed code writes it, without a type argument: a List. */
  public static final class c {
  }

  public static <T> T a(Class<T> type, Class<?> owner, Object target, String field) {
    return InjectionUtil.getField(type, owner, target, field);
  }

  public static List a(c type, Class<?> owner, Object target, String field) {
    return InjectionUtil.getField(new InjectionUtil.GenericType<List>(), owner, target, field);
  }

  public static void a(Class<?> owner, Object target, String field, Object value) {
    InjectionUtil.setField(owner, target, field, value);
  }
}
