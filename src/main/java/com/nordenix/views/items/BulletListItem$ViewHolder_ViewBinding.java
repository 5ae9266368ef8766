/*
 * Connects the single text field of a BulletListItem.ViewHolder to the row's txt_item view and
 * releases it on unbind. The lookup fails if the row has no TextView with that id, and a second
 * unbind throws because target is cleared by the first.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class BulletListItem$ViewHolder_ViewBinding implements Unbinder {
  private BulletListItem.ViewHolder target;

  public BulletListItem$ViewHolder_ViewBinding(BulletListItem.ViewHolder target, View source) {
    this.target = target;

    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
  }

  @Override
  public void unbind() {
    BulletListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's reference is dropped; the text shown in the view stays as it was.
    target.txtItem = null;
  }
}
