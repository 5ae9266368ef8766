/*
 * Looks up the reward list, the confirm button and the progress bar of
 * LoyaltyPointRewardDetailsActivity by id and assigns them to its fields. It also routes confirm
 * clicks to buttonConfirmRedeemClick. unbind nulls the fields and drops the listener before the
 * base binding unbinds. A second unbind throws.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

/**
 * Binds the reward list, the progress bar and the confirm button with its click handler, and
 * removes them in unbind.
 */
public class LoyaltyPointRewardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoyaltyPointRewardDetailsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after clearing
   * that field.
   */
  private View buttonConfirmRedeemView;

  public LoyaltyPointRewardDetailsActivity_ViewBinding(LoyaltyPointRewardDetailsActivity target) {
    // Ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyPointRewardDetailsActivity_ViewBinding(final LoyaltyPointRewardDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvRewardDetails = Utils.findRequiredViewAsType(source, R.id.rv_reward_details, "field 'rvRewardDetails'", RecyclerView.class);
    // Found untyped first, since the same view is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.button_confirm_redeem, "field 'buttonConfirmRedeem' and method 'buttonConfirmRedeemClick'");
    target.buttonConfirmRedeem = Utils.castView(view, R.id.button_confirm_redeem, "field 'buttonConfirmRedeem'", Button.class);
    buttonConfirmRedeemView = view;
    // Debouncing drops a click that comes before the previous one is done, so a double tap
    // confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonConfirmRedeemClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRewardDetailsActivity target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewardDetails = null;
    target.buttonConfirmRedeem = null;
    target.progressBar = null;

    // Removing the listener releases the activity held by the anonymous listener.
    buttonConfirmRedeemView.setOnClickListener(null);
    buttonConfirmRedeemView = null;

    super.unbind();
  }
}
