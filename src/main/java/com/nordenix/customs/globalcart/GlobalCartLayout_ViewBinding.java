/*
 * Connects the cart bar's four view fields to views in the inflated layout by id, and clears them
 * again. The constructor looks up each id under source and casts it, failing when a view is
 * missing or of another type. unbind nulls the fields and may run only once.
 */
package com.nordenix.customs.globalcart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class GlobalCartLayout_ViewBinding implements Unbinder {
  private GlobalCartLayout target;

  public GlobalCartLayout_ViewBinding(GlobalCartLayout target) {
    // Uses the target itself as the root the ids are searched under.
    this(target, target);
  }

  public GlobalCartLayout_ViewBinding(GlobalCartLayout target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup or cast fails.
    target.buttonProcess = Utils.findRequiredViewAsType(source, R.id.button_process, "field 'buttonProcess'", Button.class);
    target.txtMyTroli = Utils.findRequiredViewAsType(source, R.id.txt_my_troli, "field 'txtMyTroli'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtLabelDeliveryFee = Utils.findRequiredViewAsType(source, R.id.txt_label_delivery_fee, "field 'txtLabelDeliveryFee'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalCartLayout target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonProcess = null;
    target.txtMyTroli = null;
    target.txtTotalPrice = null;
    target.txtLabelDeliveryFee = null;
  }
}
