/*
 * Binds SendCatalogDialog's six view fields and routes its clicks. The clear icon and root layout
 * go to onImageClearClick, the edit icon to onEditClick, and the send button to onSendClick. The
 * views that have a handler are kept in fields so unbind can remove their listeners. unbind also
 * nulls every bound field on the dialog and throws on a second call.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;

public class SendCatalogDialog_ViewBinding implements Unbinder {
    private SendCatalogDialog target;

    private View view7f0a01dc;

    private View view7f0a01e3;

    private View view7f0a00dd;

    private View view7f0a03c3;

    @UiThread
    public SendCatalogDialog_ViewBinding(final SendCatalogDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method. findRequiredView finds the view
        // for the listener, and the typed lookup then searches from that view itself, which
        // carries the id, and casts it. If the view is not an ImageView, binding fails there.
        view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClearClick'");
        target.imageClear = Utils.findRequiredViewAsType(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClearClick();
            }
        });
        // Fields without a click handler need only the typed lookup from the root.
        target.layoutInputEmail = Utils.findRequiredViewAsType(source, R.id.layout_input_email, "field 'layoutInputEmail'", NordenixTextInputLayout.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onEditClick'");
        target.imageEdit = Utils.findRequiredViewAsType(view, R.id.image_edit, "field 'imageEdit'", ImageView.class);
        view7f0a01e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through as onEditClick's argument.
                target.onEditClick(p0);
            }
        });
        // Bound as a field only, with no click handler attached.
        target.progressSend = Utils.findRequiredViewAsType(source, R.id.progress_send, "field 'progressSend'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.button_send, "field 'buttonSend' and method 'onSendClick'");
        // Like the clear icon, the send button is both a field and a click source, cast from the
        // view found just above.
        target.buttonSend = Utils.findRequiredViewAsType(view, R.id.button_send, "field 'buttonSend'", Button.class);
        view7f0a00dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        // Taps on the root layout close the dialog the same way the clear icon does.
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onImageClearClick'");
        view7f0a03c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClearClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first while the dialog's fields stay
        // reachable for nulling.
        SendCatalogDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the dialog holds no view references, so any code in it that touches
        // these fields afterwards sees null.
        target.imageClear = null;
        target.layoutInputEmail = null;
        target.inputEmail = null;
        target.imageEdit = null;
        target.progressSend = null;
        target.buttonSend = null;

        // Each listener is removed before its field is dropped, so the views stop holding the
        // anonymous classes that capture the dialog.
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a01e3.setOnClickListener(null);
        view7f0a01e3 = null;
        view7f0a00dd.setOnClickListener(null);
        view7f0a00dd = null;
        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
    }
}
