/*
 * ButterKnife binding for the rewards list fragment: the constructor looks up the RecyclerView and
 * progress bar in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them again; the empty-state layout is not bound here.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class LoyaltyPointRewardListFragment_ViewBinding implements Unbinder {
    private LoyaltyPointRewardListFragment target;

    public LoyaltyPointRewardListFragment_ViewBinding(LoyaltyPointRewardListFragment target, View source) {
        this.target = target;

        target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoyaltyPointRewardListFragment target = this.target;
        // unbind may run only once; clearing target first makes a second call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRewards = null;
        target.progressBar = null;
    }
}
