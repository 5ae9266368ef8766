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

import butterknife.c.b;
import butterknife.c.d;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;
import com.nordenix.customs.globalcart.GlobalCartLayout;

/**
 * Binds the views, the favorite button and the cart bar's process button of
 * ProductDetailsActivity; unbind must run once.
 */
public class ProductDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductDetailsActivity target;

  private View buttonFavoriteView;

  private View buttonProcessView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageProduct = d.c(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.imageQuantityArrow = d.c(source, R.id.imageQuantityArrow, "field 'imageQuantityArrow'", ImageView.class);
    target.txtEconomyDescription = d.c(source, R.id.txtEconomyDescription, "field 'txtEconomyDescription'", TextView.class);
    target.txtLabelEconomy = d.c(source, R.id.txtLabelEconomy, "field 'txtLabelEconomy'", TextView.class);
    target.txtDescription = d.c(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtLimit = d.c(source, R.id.txtLimit, "field 'txtLimit'", TextView.class);
    target.txtEstimatedPrice = d.c(source, R.id.txtEstimatedPrice, "field 'txtEstimatedPrice'", TextView.class);
    target.txtOldPrice = d.c(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtUnitMetric = d.c(source, R.id.txtUnitMetric, "field 'txtUnitMetric'", TextView.class);
    target.txtQuantityMetric = d.c(source, R.id.txtQuantityMetric, "field 'txtQuantityMetric'", TextView.class);
    target.txtProductTitle = d.c(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
    target.buttonOutOfStock = d.c(source, R.id.buttonOutOfStock, "field 'buttonOutOfStock'", Button.class);
    target.layoutContent = d.c(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
    target.layoutEconomyProduct = d.c(source, R.id.layoutEconomyProduct, "field 'layoutEconomyProduct'", RelativeLayout.class);
    target.layoutAddToCart = d.c(source, R.id.layoutAddToCart, "field 'layoutAddToCart'", ConstraintLayout.class);
    target.layoutAddQuantity = d.c(source, R.id.layoutAddQuantity, "field 'layoutAddQuantity'", AddQuantityLayout.class);
    target.buttonAddToTroli = d.c(source, R.id.buttonAddToTroil, "field 'buttonAddToTroli'", LinearLayout.class);
    target.progressBar = d.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = d.a(source, R.id.buttonFavorite, "field 'buttonFavorite' and method 'onFavoriteClick'");
    target.buttonFavorite = d.a(view, R.id.buttonFavorite, "field 'buttonFavorite'", FloatingActionButton.class);
    // The clickable view is kept so unbind can remove its listener.
    buttonFavoriteView = view;
    view.setOnClickListener(new b() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    target.progressMakeFavorite = d.c(source, R.id.progressMakeFavorite, "field 'progressMakeFavorite'", ProgressBar.class);
    target.imageSale = d.c(source, R.id.imageSale, "field 'imageSale'", ImageView.class);
    target.nestedScrollView = d.c(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.globalCartLayout = d.c(source, R.id.globalCartLayout, "field 'globalCartLayout'", GlobalCartLayout.class);
    // The process button gets no field on the activity, only a click listener; its view is kept so
    // that listener can be removed.
    view = d.a(source, R.id.buttonProcess, "method 'onProcessClicked'");
    buttonProcessView = view;
    view.setOnClickListener(new b() {
      @Override
      public void doClick(View p0) {
        target.onProcessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again on the emptied
    // activity.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed so the views no longer hold callbacks into the activity once it is
    // unbound.
    buttonFavoriteView.setOnClickListener(null);
    buttonFavoriteView = null;
    buttonProcessView.setOnClickListener(null);
    buttonProcessView = null;

    // The base binding is released last, after every field this class set.
    super.unbind();
  }
}
