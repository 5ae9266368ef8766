/*
 * Finds the InfoViewerLayout with id info_viewer in the inflated view and assigns it to the
 * holder, throwing if it is absent or of another type. unbind nulls that field and throws
 * IllegalStateException on a second call.
 */
package com.nordenix.views.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.InfoViewerLayout;

public class InfoViewerItem$ViewHolder_ViewBinding implements Unbinder {
  private InfoViewerItem.ViewHolder target;

  public InfoViewerItem$ViewHolder_ViewBinding(InfoViewerItem.ViewHolder target, View source) {
    this.target = target;

    target.infoViewer = Utils.findRequiredViewAsType(source, R.id.info_viewer, "field 'infoViewer'", InfoViewerLayout.class);
  }

  @Override
  public void unbind() {
    InfoViewerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoViewer = null;
  }
}
