/*
 * Connects SwitchStoreActivity's view fields to its layout and sends taps on the register-store
 * button to onRegisterStoreClick. Binding happens in the constructors. unbind releases everything
 * and may run only once.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SwitchStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SwitchStoreActivity target;
    private View buttonRegisterStoreView;

    public SwitchStoreActivity_ViewBinding(SwitchStoreActivity target) {
        // Lookups run against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }
    @Override
    public void unbind() {
        SwitchStoreActivity target = this.target;
        if (target == null) {
            // A second call finds target null, because the first call already cleared the fields.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvStores = null;
            target.progressStores = null;
            target.buttonRegisterStore = null;
            // The button view is kept here so its listener can be removed.
            this.buttonRegisterStoreView.setOnClickListener(null);
            this.buttonRegisterStoreView = null;
            super.unbind();
        }
    }

    public SwitchStoreActivity_ViewBinding(final SwitchStoreActivity target, View source) {
        super(target, source);

        this.target = target;
        target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
        target.progressStores = Utils.findRequiredViewAsType(source, R.id.progress_stores, "field 'progressStores'", ProgressBar.class);
        // A missing id or a view of the wrong type fails with the quoted name.
        View registerStoreView = Utils.findRequiredView(source, R.id.button_register_store, "field 'buttonRegisterStore' and method 'onRegisterStoreClick'");
        target.buttonRegisterStore = Utils.castView(registerStoreView, R.id.button_register_store, "field 'buttonRegisterStore'", LinearLayout.class);
        this.buttonRegisterStoreView = registerStoreView;

        // Further taps are ignored until the first is handled, so a double tap opens the create
        // screen only once.
        registerStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRegisterStoreClick();
            }
        });
    }
}
