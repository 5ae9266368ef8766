/*
 * Attaches the total-amount text view of an UnpaidProductsListFooter row to its holder and clears
 * it on unbind. The constructor throws if the id is missing or the view is not a TextView, and a
 * second unbind throws too.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class UnpaidProductsListFooter$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidProductsListFooter.ViewHolder target;

  public UnpaidProductsListFooter$ViewHolder_ViewBinding(UnpaidProductsListFooter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtUnpaidProductTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_product_total_amount, "field 'txtUnpaidProductTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpaidProductsListFooter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUnpaidProductTotalAmount = null;
  }
}
