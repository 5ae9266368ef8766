/*
 * Generated view binding that lets the base binding run first, then assigns the activity's
 * RecyclerView and ProgressBar fields from the inflated layout, and nulls them again on unbind.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRedemptionFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoyaltyPointRedemptionFormActivity target;

  public LoyaltyPointRedemptionFormActivity_ViewBinding(LoyaltyPointRedemptionFormActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyPointRedemptionFormActivity_ViewBinding(LoyaltyPointRedemptionFormActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.rvRedemptionForm = Utils.findRequiredViewAsType(source, R.id.rv_redemption_form, "field 'rvRedemptionForm'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointRedemptionFormActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRedemptionForm = null;
    target.progressBar = null;

    super.unbind();
  }
}
