/*
 * Binds the change-order terms layout to the dialog: three display fields, plus the change button
 * and root layout, which are both stored as fields and given click listeners. The clear icon gets
 * a listener but no field. All listeners are debounced; the button calls onChangeButtonClick,
 * while the root and clear icon call onRootClick with the tapped view so the dialog can tell them
 * apart. unbind nulls the dialog's fields and removes every listener, and may run only once.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ChangeOrderTermsDialog_ViewBinding implements Unbinder {
    private ChangeOrderTermsDialog target;
    private View buttonChangeView;
    private View rootLayoutView;
    private View imageClearView;

    public ChangeOrderTermsDialog_ViewBinding(final ChangeOrderTermsDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given type, so layout
        // and field types must agree.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'txtSubtitle'", TextView.class);
        target.rvTerms = Utils.findRequiredViewAsType(source, R.id.rv_terms, "field 'rvTerms'", RecyclerView.class);
        // One lookup serves both the field and the click listener, so the same view object is
        // stored and listened to.
        View view = Utils.findRequiredView(source, R.id.button_change, "field 'buttonChange' and method 'onChangeButtonClick'");
        // castView checks the found view against Button before assigning; a mismatched layout
        // fails here with the field named in the message.
        target.buttonChange = Utils.castView(view, R.id.button_change, "field 'buttonChange'", Button.class);
        this.buttonChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onRootClick'");
        target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
        this.rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on; the dialog compares its id with the clear icon's.
                target.onRootClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_clear, "method 'onRootClick'");
        this.imageClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Same handler as the root; here the id matches the clear icon, so the cancel
                // event is logged.
                target.onRootClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the method clear the field first while still reaching the dialog's
        // views.
        ChangeOrderTermsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The dialog's view fields are nulled so it holds no views once unbound.
            target.textTitle = null;
            target.txtSubtitle = null;
            target.rvTerms = null;
            target.buttonChange = null;
            target.rootLayout = null;
            this.buttonChangeView.setOnClickListener(null);
            this.buttonChangeView = null;
            this.rootLayoutView.setOnClickListener(null);
            this.rootLayoutView = null;
            this.imageClearView.setOnClickListener(null);
            this.imageClearView = null;
        }
    }
}
