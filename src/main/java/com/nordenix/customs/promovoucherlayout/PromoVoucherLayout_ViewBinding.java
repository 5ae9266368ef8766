/*
 * Wires the child views of an inflated promo voucher row into a PromoVoucherLayout's fields and
 * routes taps on the cancel icon to its onCancelClick. The constructor fills the fields and sets
 * the click listener, and unbind undoes both, only once.
 */
package com.nordenix.customs.promovoucherlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class PromoVoucherLayout_ViewBinding implements Unbinder {
  private PromoVoucherLayout target;

  private View imageCancelView;

  public PromoVoucherLayout_ViewBinding(PromoVoucherLayout target) {
    this(target, target);
  }

  /**
   * Each lookup throws if source has no view with that id or the view has another type; the
   * message names the field it was for.
   */
  public PromoVoucherLayout_ViewBinding(final PromoVoucherLayout target, View source) {
    this.target = target;

    target.txtPromoTitle = Utils.findRequiredViewAsType(source, R.id.txt_promo_title, "field 'txtPromoTitle'", TextView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.imageArrow, "field 'imageArrow'", ImageView.class);
    View cancelView;
    cancelView = Utils.findRequiredView(source, R.id.image_cancel, "field 'imageCancel' and method 'onCancelClick'");
    target.imageCancel = Utils.castView(cancelView, R.id.image_cancel, "field 'imageCancel'", ImageView.class);
    imageCancelView = cancelView;
    // The debouncing listener drops closely repeated taps before they reach onCancelClick.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.progressRemoveVoucher = Utils.findRequiredViewAsType(source, R.id.progress_remove_voucher, "field 'progressRemoveVoucher'", ProgressBar.class);

  }

  /**
   * A second call throws because target is cleared first; removing the click listener drops the
   * cancel view's reference back to the layout.
   */
  @Override
  public void unbind() {
    PromoVoucherLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPromoTitle = null;
    target.imageArrow = null;
    target.imageCancel = null;
    target.progressRemoveVoucher = null;

    imageCancelView.setOnClickListener(null);
    imageCancelView = null;

  }
}
