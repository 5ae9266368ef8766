/*
 * Binds SimpleAlertDialog's five view fields and routes clicks: the button goes to onButtonClick
 * with the clicked view, and both the root layout and the clear image go to onRootClick. The three
 * clickable views are kept so unbind can detach their listeners. unbind then nulls the dialog's
 * fields and refuses a second call.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SimpleAlertDialog_ViewBinding implements Unbinder {
    private SimpleAlertDialog target;

    private View view7f0a009c;

    private View view7f0a03c3;

    private View view7f0a01dc;

    @UiThread
    public SimpleAlertDialog_ViewBinding(final SimpleAlertDialog target, View source) {
        this.target = target;

        View view;
        // Typed lookups fail if an id is missing or the view is not of the expected class.
        target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
        // The button is both a field and a click source, so the found view is searched from itself
        // and cast to Button.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onButtonClick'");
        target.button = Utils.findRequiredViewAsType(view, R.id.button, "field 'button'", Button.class);
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes p0 through so the dialog's listener receives the button view.
                target.onButtonClick(p0);
            }
        });
        // The root layout is bound as a FrameLayout field and also closes the dialog when tapped.
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onRootClick'");
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
        view7f0a03c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
        // The clear image has no field; only its view is kept, for unbind.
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
        // The local copy lets this.target be cleared first while the dialog's fields can still be
        // nulled.
        SimpleAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageMain = null;
        target.textTitle = null;
        target.textSubtitle = null;
        target.button = null;
        target.rootLayout = null;

        // Each listener is removed before its view reference is dropped, releasing the anonymous
        // classes that capture the dialog.
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
    }
}
