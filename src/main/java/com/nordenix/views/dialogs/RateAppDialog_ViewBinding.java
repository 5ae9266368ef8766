/*
 * Connects RateAppDialog's inflated layout to its click handlers. Five views are looked up by id,
 * and each gets a debouncing listener that forwards to onRootClick, onButtonContinue or
 * onButtonLater. Each view is also kept in a field so unbind can detach its listener.
 * ButterKnife.bind in RateAppDialog.onCreateView constructs this binder, and unbind clears the
 * target and every listener; it may run only once.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class RateAppDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the marker that unbind has
     * already run.
     */
    private RateAppDialog target;

    /**
     * Held only so unbind can remove the listener set on this view.
     */
    private View view7f0a03c3;

    private View view7f0a01dc;

    private View view7f0a00b2;

    private View view7f0a01f2;

    private View view7f0a00c4;

    @UiThread
    public RateAppDialog_ViewBinding(final RateAppDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no view with this id; the string names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootClick'");
        view7f0a03c3 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-arms, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        // The clear image and the root layout both close the dialog through onRootClick.
        view = Utils.findRequiredView(source, R.id.image_clear, "method 'onRootClick'");
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_continue, "method 'onButtonContinue'");
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonContinue();
            }
        });
        // The main image shares onButtonContinue with the continue button, so tapping it also
        // reports onContinue.
        view = Utils.findRequiredView(source, R.id.image_main, "method 'onButtonContinue'");
        view7f0a01f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_later, "method 'onButtonLater'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonLater();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // target.
        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
        view7f0a01f2.setOnClickListener(null);
        view7f0a01f2 = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
    }
}
