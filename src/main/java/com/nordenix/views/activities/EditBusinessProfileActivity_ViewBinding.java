/*
 * Binds EditBusinessProfileActivity's views and forwards their events to the activity. Views are
 * looked up by id under a root view and assigned to the activity's fields. The email field's text
 * changes are routed to onEmailChanged, and taps on the save button and the floating button go
 * through debounced listeners. The watcher and the clickable views are kept here so unbind can
 * detach exactly what was attached, clear the activity's fields and then hand over to the base
 * binding.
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

import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;

public class EditBusinessProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which makes a second unbind call fail.
     */
    private EditBusinessProfileActivity target;

    private View inputEmailView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is stored
     * rather than recreated.
     */
    private TextWatcher inputEmailWatcher;
    private View buttonSaveView;
    private View fabButtonView;

    /**
     * With the decor view as the root, the ids are searched across the whole window.
     */
    public EditBusinessProfileActivity_ViewBinding(EditBusinessProfileActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public EditBusinessProfileActivity_ViewBinding(final EditBusinessProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imageRestaurant = Utils.findRequiredViewAsType(source, R.id.image_restaurant, "field 'imageRestaurant'", ImageView.class);
        target.layoutInputBusinessName = Utils.findRequiredViewAsType(source, R.id.layout_input_business_name, "field 'layoutInputBusinessName'", NordenixTextInputLayout.class);
        target.inputBusinessName = Utils.findRequiredViewAsType(source, R.id.input_business_name, "field 'inputBusinessName'", EditText.class);
        target.layoutInputTelephone = Utils.findRequiredViewAsType(source, R.id.layout_input_telephone, "field 'layoutInputTelephone'", NordenixTextInputLayout.class);
        target.inputTelephone = Utils.findRequiredViewAsType(source, R.id.input_telephone, "field 'inputTelephone'", EditText.class);
        target.layoutInputEmail = Utils.findRequiredViewAsType(source, R.id.layout_input_email, "field 'layoutInputEmail'", NordenixTextInputLayout.class);
        // A missing email view fails here with a message naming both the field and its handler.
        View view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail' and method 'onEmailChanged'");
        target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", EditText.class);
        inputEmailView = view;
        inputEmailWatcher = new TextWatcher() {
            // Only onTextChanged is forwarded; the two other TextWatcher callbacks are left empty.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailChanged(s, start, before, count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(inputEmailWatcher);
        View view2 = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSaveClick'");
        target.buttonSave = Utils.castView(view2, R.id.button_save, "field 'buttonSave'", Button.class);
        buttonSaveView = view2;
        // Debouncing drops a second tap that arrives before the first has been dispatched, so one
        // double tap cannot start two saves.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        target.progressSave = Utils.findRequiredViewAsType(source, R.id.progress_save, "field 'progressSave'", ProgressBar.class);
        // The floating button is bound only for its click, so no activity field is assigned; the
        // view is kept here just for unbinding.
        View view3 = Utils.findRequiredView(source, R.id.fabButton, "method 'onFabClick'");
        fabButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditBusinessProfileActivity target = this.target;
        // Throws when the bindings were already cleared, so unbind works only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views held by the activity.
        target.imageRestaurant = null;
        target.layoutInputBusinessName = null;
        target.inputBusinessName = null;
        target.layoutInputTelephone = null;
        target.inputTelephone = null;
        target.layoutInputEmail = null;
        target.inputEmail = null;
        target.buttonSave = null;
        target.progressSave = null;

        ((TextView) inputEmailView).removeTextChangedListener(inputEmailWatcher);
        // The watcher is removed before its reference is dropped; after that, later text changes
        // no longer reach the activity.
        inputEmailWatcher = null;
        inputEmailView = null;
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
        fabButtonView.setOnClickListener(null);
        fabButtonView = null;

        // The base binding is cleared last, after this class has undone its own listeners.
        super.unbind();
    }
}
