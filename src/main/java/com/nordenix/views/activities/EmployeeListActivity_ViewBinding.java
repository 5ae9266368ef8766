/*
 * Looks up by id each view that EmployeeListActivity uses, assigns it to the activity's
 * package-private fields, and sends invite-button clicks to onInviteClick. unbind clears every
 * field and the click listener, then hands over to the base binding. Only one unbind is allowed
 * per binding.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;

/**
 * Binds the list, the invite form and its button of EmployeeListActivity to the fields of its
 * target.
 */
public class EmployeeListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private EmployeeListActivity target;
    /**
     * Kept so unbind can remove the click listener even after the activity's field is cleared.
     */
    private View buttonInviteView;

    public EmployeeListActivity_ViewBinding(EmployeeListActivity target) {
        // The window's decor view is the root in which every id below is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeeListActivity_ViewBinding(final EmployeeListActivity target, View source) {
        super(target, source);

        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so a broken layout fails here rather than later.
        target.rvEmployees = Utils.findRequiredViewAsType(source, R.id.rv_employees, "field 'rvEmployees'", RecyclerView.class);
        target.progressEmployees = Utils.findRequiredViewAsType(source, R.id.progress_employees, "field 'progressEmployees'", ProgressBar.class);
        target.layoutInvite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
        target.layoutInputPhone = Utils.findRequiredViewAsType(source, R.id.layout_input_phone, "field 'layoutInputPhone'", NordenixTextInputLayout.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
        // Found untyped first because the same view also gets the click listener below.
        View buttonInvite = Utils.findRequiredView(source, R.id.button_invite, "field 'buttonInvite' and method 'onInviteClick'");
        target.buttonInvite = Utils.castView(buttonInvite, R.id.button_invite, "field 'buttonInvite'", Button.class);
        this.buttonInviteView = buttonInvite;
        // The debouncing listener drops a second click that arrives before the first one is done,
        // so a double tap sends one invitation.
        buttonInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInviteClick();
            }
        });
        target.progressInvite = Utils.findRequiredViewAsType(source, R.id.progress_invite, "field 'progressInvite'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EmployeeListActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of nulling fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvEmployees = null;
        target.progressEmployees = null;
        target.layoutInvite = null;
        target.layoutInputPhone = null;
        target.inputPhone = null;
        target.buttonInvite = null;
        target.progressInvite = null;
        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        this.buttonInviteView.setOnClickListener(null);
        this.buttonInviteView = null;
        super.unbind();
    }
}
