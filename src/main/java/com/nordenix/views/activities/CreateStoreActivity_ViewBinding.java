/*
 * Binds the views of the store-creation screen into a CreateStoreActivity and wires its three
 * tappable views to the activity's handlers. The constructor looks up every view by id under a
 * root view, assigns it to the matching package-visible activity field, and installs a debounced
 * click listener where a handler is needed. The bound clickable views are also kept here so that
 * unbind can detach their listeners. unbind reverses the work: it nulls the activity's fields,
 * removes the listeners and then lets the base binding clear its own part.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.customs.widgets.VectorCompatEditText;

public class CreateStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private CreateStoreActivity target;

    /**
     * Views that received click listeners are remembered here so unbind can detach those exact
     * listeners.
     */
    private View buttonStoreTypeView;
    private View buttonHaveInviteView;
    private View buttonSignupView;

    /**
     * Uses the window's decor view as the root, so every id is searched for across the whole
     * activity window.
     */
    public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public CreateStoreActivity_ViewBinding(final CreateStoreActivity target, View source) {
        // The base binding runs first, so fields declared on the base activity are bound before
        // this class's own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type; the quoted string names the field in that error.
        target.imageNordenix = Utils.findRequiredViewAsType(source, R.id.image_nordenix, "field 'imageNordenix'", ImageView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
        target.inputStoreName = Utils.findRequiredViewAsType(source, R.id.input_store_name, "field 'inputStoreName'", EditText.class);
        target.layoutInputStoreName = Utils.findRequiredViewAsType(source, R.id.layout_input_store_name, "field 'layoutInputStoreName'", NordenixTextInputLayout.class);
        // Looks the view up once and uses it both for the typed field and for the click listener;
        // the description mentions both so a missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.button_store_type, "field 'buttonStoreType' and method 'onStoreTypeClick'");
        target.buttonStoreType = Utils.castView(view, R.id.button_store_type, "field 'buttonStoreType'", VectorCompatEditText.class);
        buttonStoreTypeView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has finished dispatching, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Of the three handlers, only this one receives the clicked view.
                target.onStoreTypeClick(v);
            }
        });
        target.layoutButtonStoreType = Utils.findRequiredViewAsType(source, R.id.layout_input_phone_number, "field 'layoutButtonStoreType'", NordenixTextInputLayout.class);
        target.inputStoreEmail = Utils.findRequiredViewAsType(source, R.id.input_store_email, "field 'inputStoreEmail'", EditText.class);
        target.layoutInputStoreEmail = Utils.findRequiredViewAsType(source, R.id.layout_input_store_email, "field 'layoutInputStoreEmail'", NordenixTextInputLayout.class);
        target.progressSignUp = Utils.findRequiredViewAsType(source, R.id.progress_sign_up, "field 'progressSignUp'", ProgressBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.txtButtonHaveInvite = Utils.findRequiredViewAsType(source, R.id.txt_button_have_invite, "field 'txtButtonHaveInvite'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.button_have_invite, "field 'buttonHaveInvite' and method 'onHaveInviteClick'");
        target.buttonHaveInvite = Utils.castView(view2, R.id.button_have_invite, "field 'buttonHaveInvite'", LinearLayout.class);
        buttonHaveInviteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHaveInviteClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_signup, "field 'buttonSignup' and method 'onSignUpClick'");
        target.buttonSignup = Utils.castView(view3, R.id.button_signup, "field 'buttonSignup'", LinearLayout.class);
        buttonSignupView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSignUpClick();
            }
        });
        target.layoutButtonSignup = Utils.findRequiredViewAsType(source, R.id.layout_button_signup, "field 'layoutButtonSignup'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is used so the activity's fields can still be cleared after the member has
        // been set to null.
        CreateStoreActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here, because the first call already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields keeps the activity from holding views after unbinding.
        target.imageNordenix = null;
        target.txtHeader = null;
        target.inputStoreName = null;
        target.layoutInputStoreName = null;
        target.buttonStoreType = null;
        target.layoutButtonStoreType = null;
        target.inputStoreEmail = null;
        target.layoutInputStoreEmail = null;
        target.progressSignUp = null;
        target.scrollView = null;
        target.txtButtonHaveInvite = null;
        target.buttonHaveInvite = null;
        target.buttonSignup = null;
        target.layoutButtonSignup = null;

        // Detaching the listeners stops these views from keeping the anonymous listeners alive,
        // since those listeners capture the activity.
        buttonStoreTypeView.setOnClickListener(null);
        buttonStoreTypeView = null;
        buttonHaveInviteView.setOnClickListener(null);
        buttonHaveInviteView = null;
        buttonSignupView.setOnClickListener(null);
        buttonSignupView = null;

        // The base binding is cleared last, after this class has released everything it set up.
        super.unbind();
    }
}
