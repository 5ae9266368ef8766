package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

import java.util.List;

/**
 * Stand-in under the short name that the committed *_ViewBinding classes call: each method hands
 * straight on to ButterKnife's butterknife.internal.Utils.
 */
public final class d {
  private d() {
  }

  public static View a(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T a(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }

  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }

  @SafeVarargs
  public static <T> List<T> b(T... views) {
    return Utils.listFilteringNull(views);
  }

  public static <T> T c(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }
}
