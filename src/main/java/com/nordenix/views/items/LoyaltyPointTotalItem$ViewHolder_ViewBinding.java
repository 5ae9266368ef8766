/*
 * Connects a loyalty-point total row's holder to its store name and total views, found by id in
 * the inflated layout. unbind clears both fields and throws if it runs a second time.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;

public class LoyaltyPointTotalItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointTotalItem.ViewHolder target;

  public LoyaltyPointTotalItem$ViewHolder_ViewBinding(LoyaltyPointTotalItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtLoyaltyPointStoreName = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_store_name, "field 'txtLoyaltyPointStoreName'", TextView.class);
    // The typed lookup requires a VectorCompatTextView here; a plain TextView at this id would
    // fail.
    target.txtLoyaltyPointTotal = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_total, "field 'txtLoyaltyPointTotal'", VectorCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointTotalItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoyaltyPointStoreName = null;
    target.txtLoyaltyPointTotal = null;
  }
}
