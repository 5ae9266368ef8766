/*
 * Looks up the store name text, the total points text and the layout for the loyalty point page in
 * a loyalty row and assigns them to HomeLoyaltyPointInfoItem.ViewHolder. Construction throws
 * IllegalStateException if one is missing or of the wrong type. unbind clears the three fields; a
 * second call throws. No click listener is attached here.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;

public class HomeLoyaltyPointInfoItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeLoyaltyPointInfoItem.ViewHolder target;

  public HomeLoyaltyPointInfoItem$ViewHolder_ViewBinding(HomeLoyaltyPointInfoItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    // The total points view must be a VectorCompatTextView in the layout, or the type check
    // throws.
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txt_total_points, "field 'txtTotalPoints'", VectorCompatTextView.class);
    target.layoutSeeLoyaltyPointPage = Utils.findRequiredViewAsType(source, R.id.layout_see_loyalty_point_page, "field 'layoutSeeLoyaltyPointPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLoyaltyPointInfoItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoreName = null;
    target.txtTotalPoints = null;
    target.layoutSeeLoyaltyPointPage = null;
  }
}
