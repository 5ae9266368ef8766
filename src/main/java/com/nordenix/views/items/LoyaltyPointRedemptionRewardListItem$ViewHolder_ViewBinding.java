/*
 * Binds the four views of a reward-list row holder by id: an image plus title, subtitle and date
 * texts. The constructor fills the holder's fields, and each lookup throws if the id is missing or
 * the view has another type. unbind nulls the fields once and throws IllegalStateException if
 * called again.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRedemptionRewardListItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRedemptionRewardListItem.ViewHolder target;

  public LoyaltyPointRedemptionRewardListItem$ViewHolder_ViewBinding(
      LoyaltyPointRedemptionRewardListItem.ViewHolder target, View source) {
    this.target = target;

    target.imgRedemptionRewardList = Utils.findRequiredViewAsType(source, R.id.img_redemption_reward_list, "field 'imgRedemptionRewardList'", ImageView.class);
    target.txtRedemptionRewardListTitle = Utils.findRequiredViewAsType(source, R.id.txt_redemption_reward_list_title, "field 'txtRedemptionRewardListTitle'", TextView.class);
    target.txtRedemptionRewardListSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_redemption_reward_list_subtitle, "field 'txtRedemptionRewardListSubtitle'", TextView.class);
    target.txtRedemptionRewardListDate = Utils.findRequiredViewAsType(source, R.id.txt_redemption_reward_list_date, "field 'txtRedemptionRewardListDate'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRedemptionRewardListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners were attached, so nulling the fields is all that unbind needs to do after
    // marking the binding spent.
    this.target = null;

    target.imgRedemptionRewardList = null;
    target.txtRedemptionRewardListTitle = null;
    target.txtRedemptionRewardListSubtitle = null;
    target.txtRedemptionRewardListDate = null;
  }
}
