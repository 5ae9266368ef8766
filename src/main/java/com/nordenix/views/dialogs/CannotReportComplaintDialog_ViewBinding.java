/*
 * Wires two views of the inflated dialog layout, the root layout and the clear icon, to the
 * target's onRootClick through debounced click listeners, so a tap on either closes the dialog.
 * The constructor needs the inflated view, because findRequiredView throws when an id is missing.
 * It keeps both views so unbind can detach their listeners. unbind may run only once.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CannotReportComplaintDialog_ViewBinding implements Unbinder {
    private CannotReportComplaintDialog target;
    private View rootLayoutView;
    private View imageClearView;

    public CannotReportComplaintDialog_ViewBinding(CannotReportComplaintDialog target, View view) {
        this.target = target;
        (this.rootLayoutView = Utils.findRequiredView(view, R.id.rootLayout, "method 'onRootClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onRootClick();
                    }
                });
        (this.imageClearView = Utils.findRequiredView(view, R.id.image_clear, "method 'onRootClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onRootClick();
                    }
                });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws; removing the listeners as well as
        // dropping the fields stops the views from holding the dialog through their listeners.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.rootLayoutView.setOnClickListener(null);
            this.rootLayoutView = null;
            this.imageClearView.setOnClickListener(null);
            this.imageClearView = null;
        }
    }
}
