/*
 * Connects a reward list row's holder to its card, image, stock badge, title, redemption period,
 * cost and detail button, each found by id in the inflated view. Every lookup also checks the
 * view's class, so an id that points at another widget type fails during binding rather than at
 * first use. unbind nulls all of these fields and throws if called a second time.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class LoyaltyPointRewardListItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRewardListItem.ViewHolder target;

  public LoyaltyPointRewardListItem$ViewHolder_ViewBinding(LoyaltyPointRewardListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutRewardItem = Utils.findRequiredViewAsType(source, R.id.layout_reward_item, "field 'layoutRewardItem'", CardView.class);
    // The field is named imgView while its id is img_reward; the quoted string only labels the
    // error raised when the view is missing.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'imgView'", RoundedImageView.class);
    target.txtNumStock = Utils.findRequiredViewAsType(source, R.id.txt_num_stock, "field 'txtNumStock'", TextView.class);
    target.txtRewardTitle = Utils.findRequiredViewAsType(source, R.id.txt_reward_title, "field 'txtRewardTitle'", TextView.class);
    target.txtRedemptionPeriod = Utils.findRequiredViewAsType(source, R.id.txt_redemption_period, "field 'txtRedemptionPeriod'", TextView.class);
    target.txtRewardCost = Utils.findRequiredViewAsType(source, R.id.txt_reward_cost, "field 'txtRewardCost'", TextView.class);
    target.btnSeeRewardDetail = Utils.findRequiredViewAsType(source, R.id.btn_see_reward_detail, "field 'btnSeeRewardDetail'", Button.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRewardListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRewardItem = null;
    target.imgView = null;
    target.txtNumStock = null;
    target.txtRewardTitle = null;
    target.txtRedemptionPeriod = null;
    target.txtRewardCost = null;
    target.btnSeeRewardDetail = null;
  }
}
