/*
 * Connects a CartDeliveryDateItem.ViewHolder to its layout's views and routes taps on the date
 * block to the holder. The constructor assigns four view fields and attaches a click listener to
 * layoutDeliveryDate that calls onDeliveryDateClick. unbind clears the fields, detaches that
 * listener, and throws if called a second time.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;

public class CartDeliveryDateItem$ViewHolder_ViewBinding implements Unbinder {
  private CartDeliveryDateItem.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's own field has been set to
   * null.
   */
  private View layoutDeliveryDateView;

  public CartDeliveryDateItem$ViewHolder_ViewBinding(final CartDeliveryDateItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDeliveryDate = Utils.findRequiredViewAsType(source, R.id.txt_delivery_date, "field 'txtDeliveryDate'", TextView.class);
    target.layoutCardView = Utils.findRequiredViewAsType(source, R.id.layout_card_view, "field 'layoutCardView'", MaterialCardView.class);
    // Looked up once and then cast, because the same view is both the layoutDeliveryDate field and
    // the click source.
    View view = Utils.findRequiredView(source, R.id.layout_delivery_date, "field 'layoutDeliveryDate' and method 'onDeliveryDateClick'");
    target.layoutDeliveryDate = Utils.castView(view, R.id.layout_delivery_date, "field 'layoutDeliveryDate'", ConstraintLayout.class);
    layoutDeliveryDateView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a fast double tap reaches onDeliveryDateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDateClick(p0);
      }
    });
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartDeliveryDateItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeliveryDate = null;
    target.layoutCardView = null;
    target.layoutDeliveryDate = null;
    target.imageDropdown = null;

    layoutDeliveryDateView.setOnClickListener(null);
    layoutDeliveryDateView = null;
  }
}
