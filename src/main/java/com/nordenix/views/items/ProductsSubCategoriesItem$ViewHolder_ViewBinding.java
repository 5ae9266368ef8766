/*
 * Connects ProductsSubCategoriesItem.ViewHolder to its row. The constructor looks up the
 * sub-category RecyclerView and the shadow view by id, failing if either is missing or the list
 * has another type. unbind clears both fields and throws if called a second time.
 */
package com.nordenix.views.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ProductsSubCategoriesItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductsSubCategoriesItem.ViewHolder target;

  public ProductsSubCategoriesItem$ViewHolder_ViewBinding(ProductsSubCategoriesItem.ViewHolder target,
      View source) {
    this.target = target;

    target.rvSubCategories = Utils.findRequiredViewAsType(source, R.id.rv_sub_categories, "field 'rvSubCategories'", RecyclerView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
  }

  @Override
  public void unbind() {
    ProductsSubCategoriesItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubCategories = null;
    target.viewShadow = null;
  }
}
