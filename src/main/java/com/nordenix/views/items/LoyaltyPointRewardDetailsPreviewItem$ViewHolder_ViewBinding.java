/*
 * Fills the five views of the reward-details preview holder: the remaining-stock badge, reward
 * image, title, redemption period and point cost. Each lookup throws when the id is absent or the
 * view has another type. unbind nulls the same fields and throws IllegalStateException if called
 * twice.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;

public class LoyaltyPointRewardDetailsPreviewItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRewardDetailsPreviewItem.ViewHolder target;

  public LoyaltyPointRewardDetailsPreviewItem$ViewHolder_ViewBinding(
      LoyaltyPointRewardDetailsPreviewItem.ViewHolder target, View source) {
    this.target = target;

    target.txtRemainingReward = Utils.findRequiredViewAsType(source, R.id.txt_remaining_reward, "field 'txtRemainingReward'", TextView.class);
    target.imgRewardImage = Utils.findRequiredViewAsType(source, R.id.img_reward_image, "field 'imgRewardImage'", ImageView.class);
    target.txtRewardTitle = Utils.findRequiredViewAsType(source, R.id.txt_reward_title, "field 'txtRewardTitle'", TextView.class);
    // The period view is bound as VectorCompatTextView to match the type declared on the holder
    // field.
    target.txtRedemptionPeriod = Utils.findRequiredViewAsType(source, R.id.txt_redemption_period, "field 'txtRedemptionPeriod'", VectorCompatTextView.class);
    target.txtRewardCost = Utils.findRequiredViewAsType(source, R.id.txt_reward_cost, "field 'txtRewardCost'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRewardDetailsPreviewItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRemainingReward = null;
    target.imgRewardImage = null;
    target.txtRewardTitle = null;
    target.txtRedemptionPeriod = null;
    target.txtRewardCost = null;
  }
}
