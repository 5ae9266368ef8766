/*
 * Binds the text field of a BalanceTransactionHeaderItem.ViewHolder to the txt_transaction_month
 * TextView in the row, and clears it again on unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class BalanceTransactionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private BalanceTransactionHeaderItem.ViewHolder target;

  public BalanceTransactionHeaderItem$ViewHolder_ViewBinding(BalanceTransactionHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTransactionMonth = Utils.findRequiredViewAsType(source, R.id.txt_transaction_month, "field 'txtTransactionMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceTransactionHeaderItem.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call throws here and each binding is
    // released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's field is cleared; the view itself and the row are left as they are.
    target.txtTransactionMonth = null;
  }
}
