/*
 * Wires a CartConfirmProductsItem.ViewHolder to its row. It finds fourteen views by id and stores
 * each in a field of the holder. It also gives the button_wrt and button_show_all views click
 * handlers that call the holder's onWrtClick and onShowAllClick. Those two views are kept in this
 * binding as well, so that unbind can remove their listeners after it nulls the holder's fields.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;

public class CartConfirmProductsItem$ViewHolder_ViewBinding implements Unbinder {
  private CartConfirmProductsItem.ViewHolder target;

  /**
   * This is kept apart from target.buttonWrt because that field is nulled first, and unbind still
   * needs the view to remove its listener.
   */
  private View buttonWrtClick;

  private View buttonShowAllClick;

  public CartConfirmProductsItem$ViewHolder_ViewBinding(CartConfirmProductsItem.ViewHolder target, View source) {
    this.target = target;

    // Reused for the two clickable views: each is found once, then cast into its field and given a
    // listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.txtLabelWrt = Utils.findRequiredViewAsType(source, R.id.txt_label_wrt, "field 'txtLabelWrt'", TextView.class);
    target.txtWrt = Utils.findRequiredViewAsType(source, R.id.txt_wrt, "field 'txtWrt'", TextView.class);
    target.txtShowAll = Utils.findRequiredViewAsType(source, R.id.txt_show_all, "field 'txtShowAll'", TextView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_wrt, "field 'buttonWrt' and method 'onWrtClick'");
    // castView checks that the found view is a LinearLayout, so any other type in the layout makes
    // the constructor fail.
    target.buttonWrt = Utils.castView(view, R.id.button_wrt, "field 'buttonWrt'", LinearLayout.class);
    buttonWrtClick = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // released, so a quick double tap does not run onWrtClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onWrtClick anchors its popup to it.
        target.onWrtClick(v);
      }
    });
    target.layoutWrt = Utils.findRequiredViewAsType(source, R.id.layout_wrt, "field 'layoutWrt'", RelativeLayout.class);
    target.dividerWrt = Utils.findRequiredView(source, R.id.divider_wrt, "field 'dividerWrt'");
    view = Utils.findRequiredView(source, R.id.button_show_all, "field 'buttonShowAll' and method 'onShowAllClick'");
    target.buttonShowAll = Utils.castView(view, R.id.button_show_all, "field 'buttonShowAll'", LinearLayout.class);
    buttonShowAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onShowAllClick takes no argument, so the clicked view is not forwarded.
        target.onShowAllClick();
      }
    });
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.layoutWrtOptions = Utils.findRequiredViewAsType(source, R.id.layout_wrt_options, "field 'layoutWrtOptions'", MaterialCardView.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.imageClock = Utils.findRequiredViewAsType(source, R.id.image_clock, "field 'imageClock'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartConfirmProductsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.divider = null;
    target.txtLabelWrt = null;
    target.txtWrt = null;
    target.txtShowAll = null;
    target.imageArrow = null;
    target.buttonWrt = null;
    target.layoutWrt = null;
    target.dividerWrt = null;
    target.buttonShowAll = null;
    target.rvProducts = null;
    target.layoutWrtOptions = null;
    target.imageDropdown = null;
    target.imageClock = null;

    // The anonymous listeners capture target, so removing them stops the row's views from keeping
    // the holder reachable after unbind.
    buttonWrtClick.setOnClickListener(null);
    buttonWrtClick = null;
    buttonShowAllClick.setOnClickListener(null);
    buttonShowAllClick = null;
  }
}
