/*
 * Connects the fragment's rvRewards and progressBar to views in its layout on construction and
 * clears them on unbind; layoutRedemptionRewardsEmpty is not touched here, since the fragment
 * inflates it from a stub. Lookups throw when an id is missing or the view has another type.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRedemptionRewardListFragment_ViewBinding implements Unbinder {
  private LoyaltyPointRedemptionRewardListFragment target;

  @UiThread
  public LoyaltyPointRedemptionRewardListFragment_ViewBinding(
      LoyaltyPointRedemptionRewardListFragment target, View source) {
    this.target = target;

    target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_redeemed_rewards, "field 'rvRewards'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyPointRedemptionRewardListFragment target = this.target;
    // target is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewards = null;
    target.progressBar = null;
  }
}
