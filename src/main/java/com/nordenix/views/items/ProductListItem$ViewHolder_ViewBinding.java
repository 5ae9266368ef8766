/*
 * Connects a ProductListItem.ViewHolder to its inflated row. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It also reads one dimension and
 * one string from the row's resources, and sets a debounced click listener on the bounds view that
 * forwards to the holder's onBoundsClick. unbind reverses this by nulling each view field it set
 * and detaching that listener, so it is valid only once per binding.
 */
package com.nordenix.views.items;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;

public class ProductListItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and a null here is how a second unbind is
   * detected.
   */
  private ProductListItem.ViewHolder target;

  /**
   * Keeps the bounds view separately so unbind can still remove its click listener after the
   * holder's own field has been nulled.
   */
  private View view7f0a00a6;

  public ProductListItem$ViewHolder_ViewBinding(final ProductListItem.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception that names the quoted field when
    // the id is absent from source or the view is not of the given class.
    target.imageTrash = Utils.findRequiredViewAsType(source, R.id.image_trash, "field 'imageTrash'", ImageView.class);
    target.txtOutOfStock = Utils.findRequiredViewAsType(source, R.id.txt_out_of_stock, "field 'txtOutOfStock'", TextView.class);
    target.txtOutOfStockPlaceHolder = Utils.findRequiredViewAsType(source, R.id.txt_out_of_stock_placeholder, "field 'txtOutOfStockPlaceHolder'", TextView.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtUnitMetric = Utils.findRequiredViewAsType(source, R.id.txt_unit_metric, "field 'txtUnitMetric'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.iconAddToTroli = Utils.findRequiredViewAsType(source, R.id.icon_add_to_troli, "field 'iconAddToTroli'", ImageView.class);
    target.textAddToTroli = Utils.findRequiredViewAsType(source, R.id.text_add_to_troli, "field 'textAddToTroli'", TextView.class);
    target.buttonAddToTroli = Utils.findRequiredViewAsType(source, R.id.button_add_to_troli, "field 'buttonAddToTroli'", LinearLayout.class);
    target.layoutAddQuantity = Utils.findRequiredViewAsType(source, R.id.layout_add_quantity, "field 'layoutAddQuantity'", AddQuantityLayout.class);
    target.layoutProductDetails = Utils.findRequiredViewAsType(source, R.id.layout_product_details, "field 'layoutProductDetails'", ConstraintLayout.class);
    target.imageSale = Utils.findRequiredViewAsType(source, R.id.image_sale, "field 'imageSale'", ImageView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    target.txtQuantityMetric = Utils.findRequiredViewAsType(source, R.id.txt_quantity_metric, "field 'txtQuantityMetric'", TextView.class);
    target.imageQuantityArrow = Utils.findRequiredViewAsType(source, R.id.image_quantity_arrow, "field 'imageQuantityArrow'", ImageView.class);
    // divider is looked up as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // One lookup feeds both the field and the click binding, which is why the description text
    // names both.
    view = Utils.findRequiredView(source, R.id.button_add_to_troli_bounds, "field 'buttonAddTroliBounds' and method 'onBoundsClick'");
    target.buttonAddTroliBounds = view;
    view7f0a00a6 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap on the bounds area reaches onBoundsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoundsClick();
      }
    });

    // Resources come from the row's own context. The height and label therefore follow that
    // context's configuration, and the holder later uses both for the total-weight line.
    Resources resources = source.getContext().getResources();
    target.quantityMetricHeight = resources.getDimension(R.dimen.dimen_height_product_list_item_total_weight);
    target.totalWeightLabel = resources.getString(R.string.label_total_weight);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing lets the fields below still be nulled. A second call
    // fails fast instead of silently doing nothing.
    ProductListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTrash = null;
    target.txtOutOfStock = null;
    target.txtOutOfStockPlaceHolder = null;
    target.imageProduct = null;
    target.txtProductTitle = null;
    target.txtUnitMetric = null;
    target.txtPrice = null;
    target.iconAddToTroli = null;
    target.textAddToTroli = null;
    target.buttonAddToTroli = null;
    target.layoutAddQuantity = null;
    target.layoutProductDetails = null;
    target.imageSale = null;
    target.txtOldPrice = null;
    target.txtLimit = null;
    target.txtQuantityMetric = null;
    target.imageQuantityArrow = null;
    target.divider = null;
    target.buttonAddTroliBounds = null;

    // Removing the listener drops the anonymous class's captured reference to the holder.
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
  }
}
