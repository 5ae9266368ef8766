/*
 * Binds the default-address label, the address line, the city and postal code text, the delete
 * icon and the parent ConstraintLayout of a DeliveryAddressListItem.ViewHolder, and clears all
 * five in unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class DeliveryAddressListItem$ViewHolder_ViewBinding implements Unbinder {

    private DeliveryAddressListItem.ViewHolder target;

    public DeliveryAddressListItem$ViewHolder_ViewBinding(DeliveryAddressListItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or names a view of another type;
        // txtCityAndPostalCode is looked up under the txt_city_and_post_code id.
        target.txtDefaultAddress = Utils.findRequiredViewAsType(source, R.id.txt_default_address, "field 'txtDefaultAddress'", TextView.class);
        target.txtLine1Address = Utils.findRequiredViewAsType(source, R.id.txt_line1_address, "field 'txtLine1Address'", TextView.class);
        target.txtCityAndPostalCode = Utils.findRequiredViewAsType(source, R.id.txt_city_and_post_code, "field 'txtCityAndPostalCode'", TextView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        // layoutParent must be bound because bindView changes its background to mark the default
        // address.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryAddressListItem.ViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultAddress = null;
        target.txtLine1Address = null;
        target.txtCityAndPostalCode = null;
        target.imageDelete = null;
        target.layoutParent = null;
    }
}
