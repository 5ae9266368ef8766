/*
 * ButterKnife binding for the orders list: the constructor assigns the list, progress bar and
 * empty layout from the inflated view and wires the start-shopping button to startShoppingClicked,
 * and unbind clears those fields and the button's listener. Every lookup is required, so a layout
 * missing any of these ids fails as soon as the fragment binds.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class OrdersListFragment_ViewBinding implements Unbinder {
    private OrdersListFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View startShoppingButton;

    public OrdersListFragment_ViewBinding(final OrdersListFragment target, View source) {
        this.target = target;

        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layoutOrdersEmpty = Utils.findRequiredViewAsType(source, R.id.layout_orders_empty, "field 'layoutOrdersEmpty'", ConstraintLayout.class);

        View view;
        // Utils.findRequiredView requires the view to exist, so the layout must contain button_start_shopping.
        view = Utils.findRequiredView(source, R.id.button_start_shopping, "method 'startShoppingClicked'");
        startShoppingButton = view;
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so one
        // tap starts one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startShoppingClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrdersListFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrders = null;
        target.progressBar = null;
        target.layoutOrdersEmpty = null;

        // Removes the listener so the button no longer holds a reference to the fragment.
        startShoppingButton.setOnClickListener(null);
        startShoppingButton = null;
    }
}
