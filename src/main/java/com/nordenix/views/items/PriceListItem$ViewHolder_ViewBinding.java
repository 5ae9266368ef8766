/*
 * Looks up the label and price TextViews of a PriceListItem.ViewHolder by id when the holder is
 * created, and nulls them on unbind. A missing id or a non-TextView makes the constructor throw.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class PriceListItem$ViewHolder_ViewBinding implements Unbinder {
  private PriceListItem.ViewHolder target;

  public PriceListItem$ViewHolder_ViewBinding(PriceListItem.ViewHolder target, View source) {
    this.target = target;

    target.txtPriceLabel = Utils.findRequiredViewAsType(source, R.id.txt_price_label, "field 'txtPriceLabel'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPriceLabel = null;
    target.txtPrice = null;
  }
}
