/*
 * Connects a CartDeliveryPriceItem.ViewHolder to its layout's views and releases them. The
 * constructor assigns nine fields: the grand total label and amount, the nested price list, and
 * two parallel loyalty-point blocks. One block is plain and one is bordered, and each has a
 * layout, an icon and a text. unbind sets the same nine fields to null.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CartDeliveryPriceItem$ViewHolder_ViewBinding implements Unbinder {
  private CartDeliveryPriceItem.ViewHolder target;

  public CartDeliveryPriceItem$ViewHolder_ViewBinding(CartDeliveryPriceItem.ViewHolder target,
      View source) {
    this.target = target;

    // Runs inside the holder's constructor before initRvSupplierOrders, which needs rvPrices set
    // here. A missing id throws IllegalStateException instead of leaving a null field.
    target.txtGrandTotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_grand_total_label, "field 'txtGrandTotalLabel'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txtGrandTotal'", TextView.class);
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_so_prices, "field 'rvPrices'", RecyclerView.class);
    target.layoutLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.layout_loyalty_point_info, "field 'layoutLoyaltyPointInfo'", LinearLayout.class);
    target.imgLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.img_loyalty_point_info, "field 'imgLoyaltyPointInfo'", ImageView.class);
    target.txtLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_info, "field 'txtLoyaltyPointInfo'", TextView.class);
    // This layout's background must be a GradientDrawable, because updateLoyaltyPoint casts it to
    // one when drawing the border.
    target.layoutBorderedLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.layout_bordered_loyalty_point_info, "field 'layoutBorderedLoyaltyPointInfo'", LinearLayout.class);
    target.imgBorderedLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.img_bordered_loyalty_point_info, "field 'imgBorderedLoyaltyPointInfo'", ImageView.class);
    target.txtBorderedLoyaltyPointInfo = Utils.findRequiredViewAsType(source, R.id.txt_bordered_loyalty_point_info, "field 'txtBorderedLoyaltyPointInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CartDeliveryPriceItem.ViewHolder target = this.target;
    // A second call throws instead of returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGrandTotalLabel = null;
    target.txtGrandTotal = null;
    target.rvPrices = null;
    target.layoutLoyaltyPointInfo = null;
    target.imgLoyaltyPointInfo = null;
    target.txtLoyaltyPointInfo = null;
    target.layoutBorderedLoyaltyPointInfo = null;
    target.imgBorderedLoyaltyPointInfo = null;
    target.txtBorderedLoyaltyPointInfo = null;
  }
}
