package androidx.core.content;

import android.content.Context;

/** Stand-in under the short name that a committed *_ViewBinding calls: androidx.core.content.ContextCompat. */
public final class a {
  private a() {
  }

  public static int a(Context context, int id) {
    return ContextCompat.getColor(context, id);
  }
}
