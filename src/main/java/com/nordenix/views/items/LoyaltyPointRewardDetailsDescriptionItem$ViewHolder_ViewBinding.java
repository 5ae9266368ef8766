/*
 * Binds the one description text view of the reward-details description holder, and unbind
 * releases it. A second unbind throws IllegalStateException because target is cleared on the first
 * call.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRewardDetailsDescriptionItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRewardDetailsDescriptionItem.ViewHolder target;

  public LoyaltyPointRewardDetailsDescriptionItem$ViewHolder_ViewBinding(
      LoyaltyPointRewardDetailsDescriptionItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no txt_reward_description view or if that view is not a TextView.
    target.txtRewardDescription = Utils.findRequiredViewAsType(source, R.id.txt_reward_description, "field 'txtRewardDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRewardDetailsDescriptionItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRewardDescription = null;
  }
}
