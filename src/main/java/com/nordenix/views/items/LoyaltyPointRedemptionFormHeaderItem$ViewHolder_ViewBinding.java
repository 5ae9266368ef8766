/*
 * Assigns the header TextView from the inflated view to a
 * LoyaltyPointRedemptionFormHeaderItem.ViewHolder. The lookup throws an exception if the id is
 * absent or the view is not a TextView. unbind nulls that field and throws IllegalStateException
 * on a second call, because the first call clears the target reference.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRedemptionFormHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRedemptionFormHeaderItem.ViewHolder target;

  public LoyaltyPointRedemptionFormHeaderItem$ViewHolder_ViewBinding(
      LoyaltyPointRedemptionFormHeaderItem.ViewHolder target, View source) {
    this.target = target;

    target.txtLoyaltyPointRedemptionFormHeader = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_redemption_form_header, "field 'txtLoyaltyPointRedemptionFormHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRedemptionFormHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoyaltyPointRedemptionFormHeader = null;
  }
}
