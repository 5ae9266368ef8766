/*
 * Connects a VoucherErrorDialog to its layout. Ten views are looked up by id and stored in the
 * dialog's fields, and eight views get click listeners that forward taps to four dialog handlers.
 * The clear icon and the root layout both call onClearClick, three buttons call
 * onRemoveVoucherClick, both add-products buttons call onAddProductsClick, and only the contact
 * button reaches onChatCSClick. unbind nulls the ten fields, detaches all eight listeners, and
 * throws if called a second time.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class VoucherErrorDialog_ViewBinding implements Unbinder {
  private VoucherErrorDialog target;

  /**
   * Each view with a listener is kept here so that unbind can detach it; views bound only as
   * fields are not kept.
   */
  private View imageClearView;

  private View removeVoucherView;

  private View addMoreProductsView;

  private View addMoreProductsChangeOrderView;

  private View rootLayoutView;

  private View continueWithoutPromoView;

  private View continueWithoutPromoV2View;

  private View contactCsView;

  public VoucherErrorDialog_ViewBinding(final VoucherErrorDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The clear icon is both a field, whose visibility the dialog sets, and a click target, so one
    // lookup serves both roles. castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearClick'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // post has run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    // The field layoutButtons is filled from the layout_button_add_more_products id, and the
    // dialog toggles this whole group.
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_button_add_more_products, "field 'layoutButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_remove_voucher, "field 'buttonRemoveVoucher' and method 'onRemoveVoucherClick'");
    target.buttonRemoveVoucher = Utils.castView(view, R.id.button_remove_voucher, "field 'buttonRemoveVoucher'", Button.class);
    removeVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveVoucherClick();
      }
    });
    target.layoutChangeOrderButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons_change_order, "field 'layoutChangeOrderButtons'", LinearLayout.class);
    target.layoutButtonSelfOrder = Utils.findRequiredViewAsType(source, R.id.layout_buttons_self_order, "field 'layoutButtonSelfOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_add_more_products, "field 'buttonAddMoreProducts' and method 'onAddProductsClick'");
    target.buttonAddMoreProducts = Utils.castView(view, R.id.button_add_more_products, "field 'buttonAddMoreProducts'", Button.class);
    addMoreProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductsClick();
      }
    });
    // This id is cast to a Button, so the view it names must be a Button or castView throws.
    view = Utils.findRequiredView(source, R.id.layout_button_add_more_products_change_order, "field 'buttonAddMoreProductsChangeOrder' and method 'onAddProductsClick'");
    target.buttonAddMoreProductsChangeOrder = Utils.castView(view, R.id.layout_button_add_more_products_change_order, "field 'buttonAddMoreProductsChangeOrder'", Button.class);
    addMoreProductsChangeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductsClick();
      }
    });
    target.rvErroros = Utils.findRequiredViewAsType(source, R.id.rv_errors, "field 'rvErroros'", RecyclerView.class);
    // The root layout has no field; it only forwards taps to onClearClick, which dismisses the
    // dialog only when it is cancelable.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClearClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // Two more buttons share onRemoveVoucherClick with button_remove_voucher, so each of them logs
    // the same event.
    view = Utils.findRequiredView(source, R.id.button_continue_without_promo, "method 'onRemoveVoucherClick'");
    continueWithoutPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveVoucherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue_without_promo_v2, "method 'onRemoveVoucherClick'");
    continueWithoutPromoV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveVoucherClick();
      }
    });
    // This is the only path to onChatCSClick, which logs an event, notifies the listener and
    // dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.button_contact_cs, "method 'onChatCSClick'");
    contactCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatCSClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherErrorDialog target = this.target;
    // target is cleared before anything else, so a second unbind fails here rather than
    // dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imageClear = null;
    target.txtBody = null;
    target.layoutButtons = null;
    target.buttonRemoveVoucher = null;
    target.layoutChangeOrderButtons = null;
    target.layoutButtonSelfOrder = null;
    target.buttonAddMoreProducts = null;
    target.buttonAddMoreProductsChangeOrder = null;
    target.rvErroros = null;

    imageClearView.setOnClickListener(null);
    imageClearView = null;
    removeVoucherView.setOnClickListener(null);
    removeVoucherView = null;
    addMoreProductsView.setOnClickListener(null);
    addMoreProductsView = null;
    addMoreProductsChangeOrderView.setOnClickListener(null);
    addMoreProductsChangeOrderView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    continueWithoutPromoView.setOnClickListener(null);
    continueWithoutPromoView = null;
    continueWithoutPromoV2View.setOnClickListener(null);
    continueWithoutPromoV2View = null;
    contactCsView.setOnClickListener(null);
    contactCsView = null;
  }
}
