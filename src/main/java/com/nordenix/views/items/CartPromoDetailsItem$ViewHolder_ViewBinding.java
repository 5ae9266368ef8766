/*
 * Wires the nine views of the promo row onto a CartPromoDetailsItem.ViewHolder. The constructor
 * looks up each view by id and casts it to the declared widget type, and the required lookup fails
 * if an id is absent from the layout. unbind() nulls every field so the holder no longer keeps the
 * inflated views alive.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CartPromoDetailsItem$ViewHolder_ViewBinding implements Unbinder {

    private CartPromoDetailsItem.ViewHolder target;

    public CartPromoDetailsItem$ViewHolder_ViewBinding(CartPromoDetailsItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a failure message names the holder field. The
        // order of the calls does not matter, because each one reads only the source view.
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
        target.txtPromoTitle = Utils.findRequiredViewAsType(source, R.id.txt_promo_title, "field 'txtPromoTitle'", TextView.class);
        target.imageCancel = Utils.findRequiredViewAsType(source, R.id.image_cancel, "field 'imageCancel'", ImageView.class);
        target.progressRemoveVoucher = Utils.findRequiredViewAsType(source, R.id.progress_remove_voucher, "field 'progressRemoveVoucher'", ProgressBar.class);
        target.layoutPromoApplied = Utils.findRequiredViewAsType(source, R.id.layout_promo_applied, "field 'layoutPromoApplied'", RelativeLayout.class);
        target.iconPromo = Utils.findRequiredViewAsType(source, R.id.icon_promo, "field 'iconPromo'", ImageView.class);
        target.txtLabelPromo = Utils.findRequiredViewAsType(source, R.id.txt_label_promo, "field 'txtLabelPromo'", TextView.class);
        target.buttonApplyPromo = Utils.findRequiredViewAsType(source, R.id.button_apply_promo, "field 'buttonApplyPromo'", Button.class);
        target.layoutApplyPromo = Utils.findRequiredViewAsType(source, R.id.layout_apply_promo, "field 'layoutApplyPromo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields, so a
        // second unbind() hits the null check and throws instead of clearing the fields twice.
        CartPromoDetailsItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCheck = null;
        target.txtPromoTitle = null;
        target.imageCancel = null;
        target.progressRemoveVoucher = null;
        target.layoutPromoApplied = null;
        target.iconPromo = null;
        target.txtLabelPromo = null;
        target.buttonApplyPromo = null;
        target.layoutApplyPromo = null;
    }

}
