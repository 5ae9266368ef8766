/*
 * Finds the price-change text view in an inflated row and stores it on the holder, and the
 * required lookup fails if the layout has no such id. unbind() clears that reference so the holder
 * stops pointing at the view.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CartPriceChangesAlertItem$ViewHolder_ViewBinding implements Unbinder {

    private CartPriceChangesAlertItem.ViewHolder target;

    public CartPriceChangesAlertItem$ViewHolder_ViewBinding(CartPriceChangesAlertItem.ViewHolder target, View source) {
        this.target = target;

        target.txtPriceChange = Utils.findRequiredViewAsType(source, R.id.txt_price_change, "field 'txtPriceChange'", TextView.class);
    }

    @Override
    public void unbind() {
        CartPriceChangesAlertItem.ViewHolder target = this.target;
        // A second unbind() on the same binding throws here, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPriceChange = null;
    }

}
