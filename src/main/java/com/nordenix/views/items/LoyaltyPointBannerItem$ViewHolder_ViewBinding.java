/*
 * Binds the loyalty banner's rounded image, description text and button from the inflated item
 * view to a LoyaltyPointBannerItem.ViewHolder. Each lookup throws if the id is missing or the view
 * has another type. No click listener is bound here. unbind clears the three fields and throws
 * IllegalStateException if called again after the first time.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class LoyaltyPointBannerItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointBannerItem.ViewHolder target;

  public LoyaltyPointBannerItem$ViewHolder_ViewBinding(LoyaltyPointBannerItem.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLoyaltyPointBanner = Utils.findRequiredViewAsType(source, R.id.img_loyalty_point_banner, "field 'imgLoyaltyPointBanner'", RoundedImageView.class);
    target.txtLoyaltyPointBannerDescription = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_banner_description, "field 'txtLoyaltyPointBannerDescription'", TextView.class);
    target.buttonSeeProgram = Utils.findRequiredViewAsType(source, R.id.button_see_program, "field 'buttonSeeProgram'", Button.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointBannerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoyaltyPointBanner = null;
    target.txtLoyaltyPointBannerDescription = null;
    target.buttonSeeProgram = null;
  }
}
