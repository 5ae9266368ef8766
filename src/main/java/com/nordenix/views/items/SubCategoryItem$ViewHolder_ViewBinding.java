/*
 * Looks up the single sub-category name text view in a SubCategoryItem row, assigns it to the
 * holder, and clears it on unbind. A second unbind throws.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SubCategoryItem$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryItem.ViewHolder target;

  public SubCategoryItem$ViewHolder_ViewBinding(SubCategoryItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView.
    target.txtSubCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_sub_category_name, "field 'txtSubCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubCategoryName = null;
  }
}
