/*
 * Connects a terms-and-conditions row's holder to the two text views in its inflated layout, and
 * later detaches them. The constructor finds each view by id in source, checks its class and
 * stores it in the holder. unbind clears those fields again.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRewardDetailsTermsAndConsItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder target;

  public LoyaltyPointRewardDetailsTermsAndConsItem$ViewHolder_ViewBinding(LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTermsAndConditionsTitle = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_conditions_title, "field 'txtTermsAndConditionsTitle'", TextView.class);
    target.txtTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_conditions, "field 'txtTermsAndConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder target = this.target;
    // Clearing target marks the binding as spent, so a second unbind finds null and throws;
    // callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTermsAndConditionsTitle = null;
    target.txtTermsAndConditions = null;
  }
}
