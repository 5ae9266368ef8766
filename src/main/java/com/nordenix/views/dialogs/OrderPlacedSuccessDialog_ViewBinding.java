/*
 * Binds three views of OrderPlacedSuccessDialog's layout to its click handlers. The root layout
 * and the clear icon both close the dialog through onRootClick, and the order-details button calls
 * onButtonViewOrderDetailsClicked. The dialog receives no view fields, so unbind only removes the
 * listeners and the references held here.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class OrderPlacedSuccessDialog_ViewBinding implements Unbinder {
    private OrderPlacedSuccessDialog target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View viewRootLayout;

    private View viewImageClear;

    private View viewButtonViewOrderDetails;

    @UiThread
    public OrderPlacedSuccessDialog_ViewBinding(final OrderPlacedSuccessDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the string names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootClick'");
        viewRootLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        // Bound to the same handler as the root, so the clear icon and a tap on the background
        // both close the dialog.
        view = Utils.findRequiredView(source, R.id.image_clear, "method 'onRootClick'");
        viewImageClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        // The only binding that does not close the dialog from here; what follows is up to the
        // dialog's handler.
        view = Utils.findRequiredView(source, R.id.button_view_order_details, "method 'onButtonViewOrderDetailsClicked'");
        viewButtonViewOrderDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewOrderDetailsClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, as the target is already null after the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog once it is gone.
        viewRootLayout.setOnClickListener(null);
        viewRootLayout = null;
        viewImageClear.setOnClickListener(null);
        viewImageClear = null;
        viewButtonViewOrderDetails.setOnClickListener(null);
        viewButtonViewOrderDetails = null;
    }
}
