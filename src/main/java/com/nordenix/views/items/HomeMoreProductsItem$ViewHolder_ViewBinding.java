/*
 * Assigns the "see more products" button to HomeMoreProductsItem.ViewHolder and throws
 * IllegalStateException at construction if the id is missing or the view is not a Button. unbind
 * clears it and throws if repeated. No click listener is attached here.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class HomeMoreProductsItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeMoreProductsItem.ViewHolder target;

  public HomeMoreProductsItem$ViewHolder_ViewBinding(HomeMoreProductsItem.ViewHolder target,
      View source) {
    this.target = target;

    target.buttonSeeMore = Utils.findRequiredViewAsType(source, R.id.button_see_more_products, "field 'buttonSeeMore'", Button.class);
  }

  @Override
  public void unbind() {
    HomeMoreProductsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSeeMore = null;
  }
}
