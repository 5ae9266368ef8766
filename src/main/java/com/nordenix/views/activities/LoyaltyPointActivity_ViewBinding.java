/*
 * Binds LoyaltyPointActivity's view fields and the history link's click handler, then undoes both.
 * Each lookup is required, so a missing id or mismatched type fails in the constructor with the
 * quoted field name. The history text view is kept in its own field so unbind can still remove its
 * listener after the activity's field is nulled. Clicks go through DebouncingOnClickListener,
 * which suppresses rapid repeat clicks, and call OnSeeLoyaltyPointHistoryClick on the target.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;
import com.nordenix.customs.VectorCompatTextView;

public class LoyaltyPointActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoyaltyPointActivity target;

  /**
   * Holds the clickable view separately from the target's field, because unbind needs it after
   * that field is cleared.
   */
  private View txtSeeLoyaltyPointHistoryView;

  public LoyaltyPointActivity_ViewBinding(LoyaltyPointActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyPointActivity_ViewBinding(final LoyaltyPointActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayoutLoyaltyPointAwards = Utils.findRequiredViewAsType(source, R.id.tab_layout_loyalty_point_rewards, "field 'tabLayoutLoyaltyPointAwards'", TabLayout.class);
    target.vpRewardList = Utils.findRequiredViewAsType(source, R.id.vp_reward_list, "field 'vpRewardList'", NordenixViewPager.class);
    target.txtLoyaltyPointValidityReminder = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_validity_reminder, "field 'txtLoyaltyPointValidityReminder'", VectorCompatTextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txt_total_points, "field 'txtTotalPoints'", VectorCompatTextView.class);
    View view;
    // The raw view is found first so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.txt_see_loyalty_point_history, "field 'txtSeeLoyaltyPointHistory' and method 'OnSeeLoyaltyPointHistoryClick'");
    target.txtSeeLoyaltyPointHistory = Utils.castView(view, R.id.txt_see_loyalty_point_history, "field 'txtSeeLoyaltyPointHistory'", TextView.class);
    txtSeeLoyaltyPointHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSeeLoyaltyPointHistoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyPointActivity target = this.target;
    // A second unbind fails loudly instead of running again on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutLoyaltyPointAwards = null;
    target.vpRewardList = null;
    target.txtLoyaltyPointValidityReminder = null;
    target.txtStoreName = null;
    target.txtTotalPoints = null;
    target.txtSeeLoyaltyPointHistory = null;

    // Removing the listener drops its reference to the target activity, which the anonymous class
    // captured.
    txtSeeLoyaltyPointHistoryView.setOnClickListener(null);
    txtSeeLoyaltyPointHistoryView = null;

    super.unbind();
  }
}
