/*
 * Connects the transaction history footer holder to its single message view, found by id and
 * checked to be a TextView. unbind nulls that field and throws on a second call, because target is
 * already cleared.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointTransactionHistoryFooterItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointTransactionHistoryFooterItem.ViewHolder target;

  public LoyaltyPointTransactionHistoryFooterItem$ViewHolder_ViewBinding(LoyaltyPointTransactionHistoryFooterItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtLoyaltyPointTransactionFooterMessage = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_transaction_footer_message, "field 'txtLoyaltyPointTransactionFooterMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointTransactionHistoryFooterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoyaltyPointTransactionFooterMessage = null;
  }
}
