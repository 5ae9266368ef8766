/*
 * Binds ViewEditProfileActivity's views and handlers. The constructor finds each required view in
 * the source, assigns it to the activity's package-visible fields, and attaches click listeners
 * and text watchers that call the activity's methods. Each view that carries a listener is also
 * kept in a private field so unbind can detach exactly that listener. unbind clears the fields,
 * removes the listeners and then delegates to the base binding, and it can run only once.
 */
package com.nordenix.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;

public class ViewEditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ViewEditProfileActivity target;

    /**
     * These views are kept only so unbind can remove the listeners attached to them. The two
     * TextWatcher fields hold the exact watcher instances, because removal needs the same object.
     */
    private View view7f0a01e5;
    private View view7f0a0155;
    private View view7f0a0227;
    private TextWatcher view7f0a0227TextWatcher;
    private View view7f0a0228;
    private TextWatcher view7f0a0228TextWatcher;
    private View view7f0a00da;
    private View view7f0a028d;

    public ViewEditProfileActivity_ViewBinding(ViewEditProfileActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ViewEditProfileActivity_ViewBinding(final ViewEditProfileActivity target,
                                               View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a layout missing any of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.image_edit_profile, "field 'imageEditProfile' and method 'onEditProfileClick'");
        target.imageEditProfile = Utils.castView(view, R.id.image_edit_profile, "field 'imageEditProfile'", ImageView.class);
        view7f0a01e5 = view;
        // Debounced click handler: rapid repeat taps are dropped, and the clicked view is not
        // passed on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditProfileClick();
            }
        });
        // imageUser is bound without a handler; it only displays the picture.
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fabButton, "field 'fabButton' and method 'onFabClick'");
        target.fabButton = Utils.castView(view, R.id.fabButton, "field 'fabButton'", FloatingActionButton.class);
        view7f0a0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.inputFirstName, "field 'inputFirstName' and method 'onFirstNameTextChange'");
        target.inputFirstName = Utils.castView(view, R.id.inputFirstName, "field 'inputFirstName'", EditText.class);
        view7f0a0227 = view;
        // Only onTextChanged forwards to the activity, passing the new text, the start, the
        // replaced length and the inserted length; the before and after callbacks are empty.
        view7f0a0227TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onFirstNameTextChange(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0227TextWatcher);
        target.layoutInputFirstName = Utils.findRequiredViewAsType(source, R.id.layoutInputFirstName, "field 'layoutInputFirstName'", NordenixTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.inputLastName, "field 'inputLastName' and method 'onLastNameTextChange'");
        target.inputLastName = Utils.castView(view, R.id.inputLastName, "field 'inputLastName'", EditText.class);
        view7f0a0228 = view;
        view7f0a0228TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onLastNameTextChange(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0228TextWatcher);
        target.layoutInputLastName = Utils.findRequiredViewAsType(source, R.id.layoutInputLastName, "field 'layoutInputLastName'", NordenixTextInputLayout.class);
        // The telephone field and its layout are bound as plain fields, with no watcher or click
        // handler.
        target.inputTelephone = Utils.findRequiredViewAsType(source, R.id.inputTelephone, "field 'inputTelephone'", EditText.class);
        target.layoutInputTelephone = Utils.findRequiredViewAsType(source, R.id.layoutInputTelephone, "field 'layoutInputTelephone'", NordenixTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSaveClick'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        view7f0a00da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.progressSave = Utils.findRequiredViewAsType(source, R.id.progress_save, "field 'progressSave'", ProgressBar.class);
        // The exit row has no field on the activity; only its click handler is bound.
        view7f0a028d = Utils.findRequiredView(source, R.id.layout_exit, "method 'onSignOutClicked'");
        view7f0a028d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignOutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ViewEditProfileActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference listener views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor assigned is nulled, so any later use of them in the
        // activity fails fast.
        target.imageEditProfile = null;
        target.imageUser = null;
        target.fabButton = null;
        target.inputFirstName = null;
        target.layoutInputFirstName = null;
        target.inputLastName = null;
        target.layoutInputLastName = null;
        target.inputTelephone = null;
        target.layoutInputTelephone = null;
        target.buttonSave = null;
        target.progressSave = null;

        // Listeners are removed before the view references are dropped, because removal needs the
        // view and, for the text fields, the original watcher.
        view7f0a01e5.setOnClickListener(null);
        view7f0a01e5 = null;
        view7f0a0155.setOnClickListener(null);
        view7f0a0155 = null;
        ((TextView) view7f0a0227).removeTextChangedListener(view7f0a0227TextWatcher);
        view7f0a0227TextWatcher = null;
        view7f0a0227 = null;
        ((TextView) view7f0a0228).removeTextChangedListener(view7f0a0228TextWatcher);
        view7f0a0228TextWatcher = null;
        view7f0a0228 = null;
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
        view7f0a028d.setOnClickListener(null);
        view7f0a028d = null;

        // The base binding is unbound last, after this class's own cleanup.
        super.unbind();
    }
}
