/*
 * Binds the fragment's progress bar, its two RecyclerViews and its shadow view from the inflated
 * layout by id, and clears them again on unbind.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ExploreProductListFragment_ViewBinding implements Unbinder {
    private ExploreProductListFragment target;

    public ExploreProductListFragment_ViewBinding(ExploreProductListFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails here, at binding time,
        // instead of leaving a null field.
        target.progressProductsList = Utils.findRequiredViewAsType(source, R.id.progress_products_list, "field 'progressProductsList'", ProgressBar.class);
        target.rvSubCategories = Utils.findRequiredViewAsType(source, R.id.rv_sub_categories, "field 'rvSubCategories'", RecyclerView.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    }

    @Override
    public void unbind() {
        ExploreProductListFragment target = this.target;
        // A second unbind call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressProductsList = null;
        target.rvSubCategories = null;
        target.rvProducts = null;
        target.viewShadow = null;
    }
}
