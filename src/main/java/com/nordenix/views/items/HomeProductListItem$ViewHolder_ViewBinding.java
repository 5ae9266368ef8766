/*
 * Looks up each view field of HomeProductListItem.ViewHolder in an inflated row by resource id,
 * casts it to the declared widget type, and reads two colors from the row's context into the
 * holder. The constructor does all of this binding at once. unbind later drops the same view
 * references, so the two calls must run in that order and unbind only once.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;

/**
 * Keeps the bound holder so that unbind can clear it. A null target means the bindings were
 * already cleared.
 */
public class HomeProductListItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeProductListItem.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if source has no view with that id, and the quoted
   * field name is what that error message reports. source must therefore be the row view that
   * contains every listed id.
   */
  public HomeProductListItem$ViewHolder_ViewBinding(HomeProductListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtOutOfStock = Utils.findRequiredViewAsType(source, R.id.txt_out_of_stock, "field 'txtOutOfStock'", TextView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    target.layoutImageProduct = Utils.findRequiredViewAsType(source, R.id.layout_image_product, "field 'layoutImageProduct'", FrameLayout.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtUnitMetric = Utils.findRequiredViewAsType(source, R.id.txt_unit_metric, "field 'txtUnitMetric'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.buttonAddToTroli = Utils.findRequiredViewAsType(source, R.id.button_add_to_troli, "field 'buttonAddToTroli'", LinearLayout.class);
    target.layoutAddQuantity = Utils.findRequiredViewAsType(source, R.id.layout_add_quantity, "field 'layoutAddQuantity'", AddQuantityLayout.class);
    target.layoutCardViewProductDetails = Utils.findRequiredViewAsType(source, R.id.layout_cart_view_product_details, "field 'layoutCardViewProductDetails'", CardView.class);
    target.layoutProductDetails = Utils.findRequiredViewAsType(source, R.id.layout_product_details, "field 'layoutProductDetails'", ConstraintLayout.class);
    target.txtPopularProducts = Utils.findRequiredViewAsType(source, R.id.txt_popular_products, "field 'txtPopularProducts'", TextView.class);
    target.buttonShowAllNewProducts = Utils.findRequiredViewAsType(source, R.id.button_show_all_new_products, "field 'buttonShowAllNewProducts'", LinearLayout.class);
    target.buttonAllNewProducts = Utils.findRequiredViewAsType(source, R.id.button_all_new_products, "field 'buttonAllNewProducts'", ConstraintLayout.class);
    target.iconAddToTroli = Utils.findRequiredViewAsType(source, R.id.icon_add_to_troli, "field 'iconAddToTroli'", ImageView.class);
    target.textAddToTroli = Utils.findRequiredViewAsType(source, R.id.text_add_to_troli, "field 'textAddToTroli'", TextView.class);
    target.imageSale = Utils.findRequiredViewAsType(source, R.id.image_sale, "field 'imageSale'", ImageView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);

    // colorPlaceholder fills the grey placeholder overlay in bindView. colorNormal, a transparent
    // color, is the background that unbindView puts back on reused views.
    Context context = source.getContext();
    target.colorPlaceholder = ContextCompat.getColor(context, R.color.colorPlaceholder);
    target.colorNormal = ContextCompat.getColor(context, R.color.colorTransparent);
  }

  @Override
  public void unbind() {
    HomeProductListItem.ViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly here instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; the int color fields and the holder's other fields stay as
    // they were.
    target.txtOutOfStock = null;
    target.imageProduct = null;
    target.layoutImageProduct = null;
    target.txtProductTitle = null;
    target.txtUnitMetric = null;
    target.txtPrice = null;
    target.buttonAddToTroli = null;
    target.layoutAddQuantity = null;
    target.layoutCardViewProductDetails = null;
    target.layoutProductDetails = null;
    target.txtPopularProducts = null;
    target.buttonShowAllNewProducts = null;
    target.buttonAllNewProducts = null;
    target.iconAddToTroli = null;
    target.textAddToTroli = null;
    target.imageSale = null;
    target.txtOldPrice = null;
    target.txtLimit = null;
  }
}
