/*
 * Attaches the promo-voucher layout from an inflated row to a PromoVoucherLabelItem holder, and
 * detaches it again on unbind.
 */
package com.nordenix.views.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.promovoucherlayout.PromoVoucherLayout;

public class PromoVoucherLabelItem$ViewHolder_ViewBinding implements Unbinder {
    private PromoVoucherLabelItem.ViewHolder target;

    public PromoVoucherLabelItem$ViewHolder_ViewBinding(PromoVoucherLabelItem.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming this field if the row has no view with this id or that
        // view is not a PromoVoucherLayout.
        target.layoutPromoVoucher = Utils.findRequiredViewAsType(source, R.id.layout_promo_voucher, "field 'layoutPromoVoucher'", PromoVoucherLayout.class);
    }

    @Override
    public void unbind() {
        PromoVoucherLabelItem.ViewHolder target = this.target;
        // A second unbind fails here because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPromoVoucher = null;
    }
}
