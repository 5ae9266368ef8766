/*
 * ButterKnife binding for the orders tab screen: the constructor assigns the TabLayout and the
 * custom pager from the inflated view, failing if either id is missing, and unbind nulls both
 * fields. OrdersTabFragment stores it and calls unbind in onDestroyView.
 */
package com.nordenix.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;

public class OrdersTabFragment_ViewBinding implements Unbinder {
    private OrdersTabFragment target;

    public OrdersTabFragment_ViewBinding(OrdersTabFragment target, View source) {
        this.target = target;

        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
        target.vpOrderList = Utils.findRequiredViewAsType(source, R.id.vp_order_list, "field 'vpOrderList'", NordenixViewPager.class);
    }

    @Override
    public void unbind() {
        OrdersTabFragment target = this.target;
        // unbind is one-shot; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabs = null;
        target.vpOrderList = null;
    }
}
