/*
 * ButterKnife binding for the order confirmation dialog. It fills the four TextView fields that
 * updateViews writes to and wires debounced clicks: Cancel calls onCancelClick and Order calls
 * onOrderClick. unbind() clears the fields and listeners, and throws on a second call.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class OrderConfirmationDialog_ViewBinding implements Unbinder {
  private OrderConfirmationDialog target;

  private View cancelClickable;

  private View orderClickable;

  public OrderConfirmationDialog_ViewBinding(final OrderConfirmationDialog target, View view) {
    this.target = target;

    // The dialog's onCreateView calls updateViews right after binding, so these lookups must
    // succeed first or the text cannot be set.
    target.txtGrandTotalLabel = Utils.findRequiredViewAsType(view, R.id.txt_grand_total_label, "field 'txtGrandTotalLabel'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(view, R.id.txt_grand_total, "field 'txtGrandTotal'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(view, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    // The buttons have no fields; they are looked up only to attach listeners.
    View view2 = Utils.findRequiredView(view, R.id.button_cancel, "method 'onCancelClick'");
    cancelClickable = view2;
    view2.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onCancelClick();
      }
    });
    // DebouncingOnClickListener keeps a fast double tap from calling onOrderClick twice.
    View view3 = Utils.findRequiredView(view, R.id.button_order, "method 'onOrderClick'");
    orderClickable = view3;
    view3.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationDialog target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.txtGrandTotalLabel = null;
    target.txtGrandTotal = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    // Detached so the anonymous listeners no longer hold the dialog.
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    orderClickable.setOnClickListener(null);
    orderClickable = null;
  }
}
