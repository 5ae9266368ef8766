/*
 * Binds the radio check image, the address text and the edit icon of a
 * DeliveryAddressDialogListItem.ViewHolder from a row view, and clears them in unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class DeliveryAddressDialogListItem$ViewHolder_ViewBinding implements Unbinder {

    private DeliveryAddressDialogListItem.ViewHolder target;

    public DeliveryAddressDialogListItem$ViewHolder_ViewBinding(DeliveryAddressDialogListItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has another type, so the
        // row layout must hold all three ids.
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeliveryAddressDialogListItem.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCheck = null;
        target.textAddress = null;
        target.imageEdit = null;
    }
}
