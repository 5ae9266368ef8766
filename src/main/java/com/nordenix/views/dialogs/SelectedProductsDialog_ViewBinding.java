/*
 * Binds SelectedProductsDialog's RecyclerView field and routes clicks on both the root layout and
 * the clear image to onRootClick. It keeps those two views so unbind can detach their listeners.
 * unbind also nulls the dialog's field and throws if called twice.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SelectedProductsDialog_ViewBinding implements Unbinder {
    private SelectedProductsDialog target;

    private View view7f0a03c3;

    private View view7f0a01dc;

    @UiThread
    public SelectedProductsDialog_ViewBinding(final SelectedProductsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootClick'");
        view7f0a03c3 = view;
        // Debounced, so rapid repeat taps trigger onRootClick, and thus the dismiss emission,
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_clear, "method 'onRootClick'");
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the dialog's rvProducts is
        // still reachable.
        SelectedProductsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProducts = null;

        // Detaching the listeners drops the anonymous classes that capture the dialog.
        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
    }
}
