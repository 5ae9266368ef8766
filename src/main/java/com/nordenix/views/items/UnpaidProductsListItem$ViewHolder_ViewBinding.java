/*
 * Resolves the four text views of an UnpaidProductsListItem row (name, quantity, unit price and
 * amount) onto the holder, and sets them back to null on unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class UnpaidProductsListItem$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidProductsListItem.ViewHolder target;

  public UnpaidProductsListItem$ViewHolder_ViewBinding(UnpaidProductsListItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing or the view
    // is not a TextView.
    target.txtUnpaidProductName = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_product_name, "field 'txtUnpaidProductName'", TextView.class);
    target.txtUnpaidProductQuantity = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_product_quantity, "field 'txtUnpaidProductQuantity'", TextView.class);
    target.txtUnpaidProductUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_product_unit_price, "field 'txtUnpaidProductUnitPrice'", TextView.class);
    target.txtUnpaidProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_product_amount, "field 'txtUnpaidProductAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpaidProductsListItem.ViewHolder target = this.target;
    // The null check makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUnpaidProductName = null;
    target.txtUnpaidProductQuantity = null;
    target.txtUnpaidProductUnitPrice = null;
    target.txtUnpaidProductAmount = null;
  }
}
