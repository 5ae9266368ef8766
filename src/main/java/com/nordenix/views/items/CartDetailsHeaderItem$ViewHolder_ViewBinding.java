/*
 * Binds the one title TextView of a CartDetailsHeaderItem.ViewHolder from its layout and clears it
 * in unbind, which throws if called twice.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CartDetailsHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private CartDetailsHeaderItem.ViewHolder target;

  public CartDetailsHeaderItem$ViewHolder_ViewBinding(CartDetailsHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no txt_title view or that view is not a
    // TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CartDetailsHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
