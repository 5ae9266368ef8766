/*
 * Binds the category image, the category name and the parent layout of a category grid cell onto
 * the holder by id. unbind() clears all three fields and throws if it is called a second time.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CategoryGridItem$ViewHolder_ViewBinding implements Unbinder {

    private CategoryGridItem.ViewHolder target;

    public CategoryGridItem$ViewHolder_ViewBinding(CategoryGridItem.ViewHolder target, View source) {
        this.target = target;

        target.imageCategory = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'imageCategory'", ImageView.class);
        target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txtCategoryName'", TextView.class);
        // The parent layout is needed as a ConstraintLayout because CategoryGridItem sets its
        // background on every bind.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CategoryGridItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCategory = null;
        target.txtCategoryName = null;
        target.layoutParent = null;
    }

}
