/*
 * Connects the single text field of a NextDeliveryInfoItem.ViewHolder to its view in the inflated
 * row, and clears it again on unbind. The constructor's lookup must succeed before bindView can
 * write to the field.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class NextDeliveryInfoItem$ViewHolder_ViewBinding implements Unbinder {
  private NextDeliveryInfoItem.ViewHolder target;

  public NextDeliveryInfoItem$ViewHolder_ViewBinding(NextDeliveryInfoItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDeliveryInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_info_description, "field 'txtDeliveryInfoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NextDeliveryInfoItem.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeliveryInfoTitle = null;
  }
}
