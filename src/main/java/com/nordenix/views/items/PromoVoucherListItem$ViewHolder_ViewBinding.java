/*
 * Looks up the four views of a voucher list row by id: the image, name, validity text and use
 * button. It stores them on a PromoVoucherListItem holder, and unbind sets them all to null and
 * drops the holder reference.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class PromoVoucherListItem$ViewHolder_ViewBinding implements Unbinder {
    private PromoVoucherListItem.ViewHolder target;

    public PromoVoucherListItem$ViewHolder_ViewBinding(PromoVoucherListItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is missing from the row
        // or the view has a different type.
        target.imageVoucher = Utils.findRequiredViewAsType(source, R.id.image_voucher, "field 'imageVoucher'", RoundedImageView.class);
        target.txtVoucherName = Utils.findRequiredViewAsType(source, R.id.txt_voucher_name, "field 'txtVoucherName'", TextView.class);
        target.txtVoucherValidity = Utils.findRequiredViewAsType(source, R.id.txt_voucher_validity, "field 'txtVoucherValidity'", TextView.class);
        target.buttonUseIt = Utils.findRequiredViewAsType(source, R.id.button_use_it, "field 'buttonUseIt'", Button.class);
    }

    @Override
    public void unbind() {
        PromoVoucherListItem.ViewHolder target = this.target;
        // Guards against a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageVoucher = null;
        target.txtVoucherName = null;
        target.txtVoucherValidity = null;
        target.buttonUseIt = null;
    }
}
