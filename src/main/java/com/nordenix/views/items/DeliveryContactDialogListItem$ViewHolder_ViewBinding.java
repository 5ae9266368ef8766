/*
 * Binds the radio check image, the contact text and the edit icon of a
 * DeliveryContactDialogListItem.ViewHolder from a row view, and clears them in unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class DeliveryContactDialogListItem$ViewHolder_ViewBinding implements Unbinder {

    private DeliveryContactDialogListItem.ViewHolder target;

    public DeliveryContactDialogListItem$ViewHolder_ViewBinding(DeliveryContactDialogListItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or the view has another type, so
        // the row layout must define all three ids.
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
        target.textContact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'textContact'", TextView.class);
        target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeliveryContactDialogListItem.ViewHolder target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCheck = null;
        target.textContact = null;
        target.imageEdit = null;
    }
}
