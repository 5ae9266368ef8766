/*
 * Connects ProductsFragment's view fields to the views in its layout by resource id, failing if a
 * required view is missing or of the wrong type. The drop-down button gets a debounced click
 * listener that calls onCategoriesDropDown. The shadow, white background and label are also
 * gathered into categoryGridViews, the group the fragment fades during expansion. unbind reverses
 * this exactly once by nulling the fields and detaching the listener.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.expandablelayout.ExpandableLinearLayout;

public class ProductsFragment_ViewBinding implements Unbinder {
    private ProductsFragment target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View viewButtonDropDown;

    public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
        this.target = target;

        target.viewWhiteBg = Utils.findRequiredView(source, R.id.view_white_bg, "field 'viewWhiteBg'");
        View view;
        view = Utils.findRequiredView(source, R.id.button_drop_down, "field 'buttonDropDown' and method 'onCategoriesDropDown'");
        target.buttonDropDown = Utils.castView(view, R.id.button_drop_down, "field 'buttonDropDown'", FrameLayout.class);
        viewButtonDropDown = view;
        // The debouncing listener drops taps that follow each other too quickly, so one burst of
        // taps toggles the grid once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoriesDropDown();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
        target.pagerProducts = Utils.findRequiredViewAsType(source, R.id.pager_products, "field 'pagerProducts'", ViewPager.class);
        target.progressCategories = Utils.findRequiredViewAsType(source, R.id.progress_categories, "field 'progressCategories'", ProgressBar.class);
        target.txtLabelCategoriesList = Utils.findRequiredViewAsType(source, R.id.txt_label_categories_list, "field 'txtLabelCategoriesList'", TextView.class);
        target.layoutRvCategories = Utils.findRequiredViewAsType(source, R.id.layout_rv_categories, "field 'layoutRvCategories'", ExpandableLinearLayout.class);
        target.imageArrowExpandCollapse = Utils.findRequiredViewAsType(source, R.id.image_arrow_expand_collapse, "field 'imageArrowExpandCollapse'", ImageView.class);

        // view_white_bg and txt_label_categories_list are bound both as single fields and as
        // members of this list; the list is what ProductsFragment fades.
        target.categoryGridViews = Utils.listFilteringNull(new View[]{
                Utils.findRequiredView(source, R.id.layout_rv_categories_shadow, "field 'categoryGridViews'"),
                Utils.findRequiredView(source, R.id.view_white_bg, "field 'categoryGridViews'"),
                Utils.findRequiredView(source, R.id.txt_label_categories_list, "field 'categoryGridViews'")
        });
    }

    @Override
    public void unbind() {
        ProductsFragment target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one onDestroyView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these lets ProductsFragment detect a destroyed view through its null checks.
        target.viewWhiteBg = null;
        target.buttonDropDown = null;
        target.tabLayout = null;
        target.rvCategories = null;
        target.pagerProducts = null;
        target.progressCategories = null;
        target.txtLabelCategoriesList = null;
        target.layoutRvCategories = null;
        target.imageArrowExpandCollapse = null;
        target.categoryGridViews = null;

        viewButtonDropDown.setOnClickListener(null);
        viewButtonDropDown = null;
    }
}
