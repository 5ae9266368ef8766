/*
 * Binds ViewBusinessProfileActivity's views and two buttons to its fields and methods. It also
 * undoes that binding. The constructor looks up each required view under the given root and stores
 * it in the activity's fields. It attaches the edit and send-catalogue clicks. unbind nulls the
 * same fields and listeners, then hands over to the parent binding.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

/**
 * Binds the views and the edit button of ViewBusinessProfileActivity to the fields of its target.
 */
public class ViewBusinessProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private ViewBusinessProfileActivity target;
    private View buttonEditView;
    private View buttonSendCatalogView;

    public ViewBusinessProfileActivity_ViewBinding(ViewBusinessProfileActivity target) {
        // Without a given root, the activity's whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ViewBusinessProfileActivity_ViewBinding(final ViewBusinessProfileActivity target, View source) {
        super(target, source);

        this.target = target;
        // The string names the field in the error raised when the view is missing or of another
        // type.
        target.imageRestaurant = Utils.findRequiredViewAsType(source, R.id.image_restaurant, "field 'imageRestaurant'", ImageView.class);
        target.txtBusinessName = Utils.findRequiredViewAsType(source, R.id.txt_business_name, "field 'txtBusinessName'", TextView.class);
        target.progressProfile = Utils.findRequiredViewAsType(source, R.id.progress_profile, "field 'progressProfile'", ProgressBar.class);
        target.txtBusinessType = Utils.findRequiredViewAsType(source, R.id.txt_business_type, "field 'txtBusinessType'", TextView.class);
        target.txtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'txtTelephone'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        View buttonEdit = Utils.findRequiredView(source, R.id.button_edit, "method 'onEditClick'");
        this.buttonEditView = buttonEdit;
        // A debouncing listener drops a second click that arrives while the first is still being
        // handled, so the edit screen is not opened twice.
        buttonEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditClick();
            }
        });
        // The send-catalogue button is bound the same way and calls onSendCatalogClick.
        View buttonSendCatalog = Utils.findRequiredView(source, R.id.button_send_catalog, "method 'onSendCatalogClick'");
        this.buttonSendCatalogView = buttonSendCatalog;
        buttonSendCatalog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendCatalogClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewBusinessProfileActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imageRestaurant = null;
        target.txtBusinessName = null;
        target.progressProfile = null;
        target.txtBusinessType = null;
        target.txtTelephone = null;
        target.txtEmail = null;
        target.txtAddress = null;
        // Clearing the listeners stops the buttons from keeping a reference to the activity.
        this.buttonEditView.setOnClickListener(null);
        this.buttonEditView = null;
        this.buttonSendCatalogView.setOnClickListener(null);
        this.buttonSendCatalogView = null;
        // Called last, after this class has cleared its own fields.
        super.unbind();
    }
}
