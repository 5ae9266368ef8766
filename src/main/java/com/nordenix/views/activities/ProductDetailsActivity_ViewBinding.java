/*
 * Connects ProductDetailsActivity's fields to its layout views. The constructor runs the base
 * binding first, then looks up each required view in the source view, casts it and writes it into
 * the matching field. It also attaches debounced listeners that call onFavoriteClick and
 * onProcessClicked. unbind undoes this: it nulls every field, removes both listeners, then calls
 * the base unbind.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;
import com.nordenix.customs.globalcart.GlobalCartLayout;

/**
 * Binds the views, the favorite button and the cart bar's process button of
 * ProductDetailsActivity; unbind must run once.
 */
public class ProductDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private ProductDetailsActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners; the process button has no
   * field on the activity.
   */
  private View buttonFavoriteView;

  private View buttonProcessView;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.imageQuantityArrow = Utils.findRequiredViewAsType(source, R.id.imageQuantityArrow, "field 'imageQuantityArrow'", ImageView.class);
    target.txtEconomyDescription = Utils.findRequiredViewAsType(source, R.id.txtEconomyDescription, "field 'txtEconomyDescription'", TextView.class);
    target.txtLabelEconomy = Utils.findRequiredViewAsType(source, R.id.txtLabelEconomy, "field 'txtLabelEconomy'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txtLimit, "field 'txtLimit'", TextView.class);
    target.txtEstimatedPrice = Utils.findRequiredViewAsType(source, R.id.txtEstimatedPrice, "field 'txtEstimatedPrice'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtUnitMetric = Utils.findRequiredViewAsType(source, R.id.txtUnitMetric, "field 'txtUnitMetric'", TextView.class);
    target.txtQuantityMetric = Utils.findRequiredViewAsType(source, R.id.txtQuantityMetric, "field 'txtQuantityMetric'", TextView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
    target.buttonOutOfStock = Utils.findRequiredViewAsType(source, R.id.buttonOutOfStock, "field 'buttonOutOfStock'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
    target.layoutEconomyProduct = Utils.findRequiredViewAsType(source, R.id.layoutEconomyProduct, "field 'layoutEconomyProduct'", RelativeLayout.class);
    target.layoutAddToCart = Utils.findRequiredViewAsType(source, R.id.layoutAddToCart, "field 'layoutAddToCart'", ConstraintLayout.class);
    target.layoutAddQuantity = Utils.findRequiredViewAsType(source, R.id.layoutAddQuantity, "field 'layoutAddQuantity'", AddQuantityLayout.class);
    // The field and the layout id are spelled differently; each must keep matching its own
    // declaration.
    target.buttonAddToTroli = Utils.findRequiredViewAsType(source, R.id.buttonAddToTroil, "field 'buttonAddToTroli'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Found once and then cast, because the same view is both the buttonFavorite field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.buttonFavorite, "field 'buttonFavorite' and method 'onFavoriteClick'");
    target.buttonFavorite = Utils.castView(view, R.id.buttonFavorite, "field 'buttonFavorite'", FloatingActionButton.class);
    buttonFavoriteView = view;
    // A debounced listener drops a rapid second tap rather than calling onFavoriteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    target.progressMakeFavorite = Utils.findRequiredViewAsType(source, R.id.progressMakeFavorite, "field 'progressMakeFavorite'", ProgressBar.class);
    target.imageSale = Utils.findRequiredViewAsType(source, R.id.imageSale, "field 'imageSale'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.globalCartLayout = Utils.findRequiredViewAsType(source, R.id.globalCartLayout, "field 'globalCartLayout'", GlobalCartLayout.class);
    // Only a click binding: the view is looked up but assigned to no field.
    view = Utils.findRequiredView(source, R.id.buttonProcess, "method 'onProcessClicked'");
    buttonProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must be nulled
    // here too.
    target.imageProduct = null;
    target.imageQuantityArrow = null;
    target.txtEconomyDescription = null;
    target.txtLabelEconomy = null;
    target.txtDescription = null;
    target.txtLimit = null;
    target.txtEstimatedPrice = null;
    target.txtOldPrice = null;
    target.txtUnitMetric = null;
    target.txtQuantityMetric = null;
    target.txtProductTitle = null;
    target.buttonOutOfStock = null;
    target.layoutContent = null;
    target.layoutEconomyProduct = null;
    target.layoutAddToCart = null;
    target.layoutAddQuantity = null;
    target.buttonAddToTroli = null;
    target.progressBar = null;
    target.buttonFavorite = null;
    target.progressMakeFavorite = null;
    target.imageSale = null;
    target.nestedScrollView = null;
    target.globalCartLayout = null;

    // Listeners are removed so the views keep no listener that refers to the activity.
    buttonFavoriteView.setOnClickListener(null);
    buttonFavoriteView = null;
    buttonProcessView.setOnClickListener(null);
    buttonProcessView = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
