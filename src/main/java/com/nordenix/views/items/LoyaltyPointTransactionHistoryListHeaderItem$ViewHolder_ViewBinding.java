/*
 * Connects the transaction history header holder to its one text view, found by id and checked to
 * be a TextView. unbind clears the field and throws if it is called again.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointTransactionHistoryListHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder target;

  public LoyaltyPointTransactionHistoryListHeaderItem$ViewHolder_ViewBinding(LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtLoyaltyPointTransactionHeader = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_transaction_header, "field 'txtLoyaltyPointTransactionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoyaltyPointTransactionHeader = null;
  }
}
