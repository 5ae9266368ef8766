/*
 * Connects a transaction history row's holder to its date, title, subtitle and amount views, each
 * found by id and checked to be a TextView. unbind nulls all four fields and throws if it is
 * called once the binding is cleared.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointTransactionHistoryListItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointTransactionHistoryListItem.ViewHolder target;

  public LoyaltyPointTransactionHistoryListItem$ViewHolder_ViewBinding(LoyaltyPointTransactionHistoryListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txt_transaction_date, "field 'txtTransactionDate'", TextView.class);
    target.txtTransactionTitle = Utils.findRequiredViewAsType(source, R.id.txt_transaction_title, "field 'txtTransactionTitle'", TextView.class);
    // The subtitle is bound even though some rows hide it; a required lookup still fails if the
    // layout lacks this id.
    target.txtTransactionSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_transaction_subtitle, "field 'txtTransactionSubtitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointTransactionHistoryListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionDate = null;
    target.txtTransactionTitle = null;
    target.txtTransactionSubtitle = null;
    target.txtAmount = null;
  }
}
