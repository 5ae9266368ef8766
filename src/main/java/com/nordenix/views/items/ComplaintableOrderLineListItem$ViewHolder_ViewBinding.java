/*
 * Fills the four view fields of a ComplaintableOrderLineListItem.ViewHolder from an inflated row
 * and clears them again later. ButterKnife.bind, called in that holder's constructor, finds this
 * class by name and runs its constructor, and unbind undoes that work once.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ComplaintableOrderLineListItem$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; null means the bindings have been cleared.
     */
    private ComplaintableOrderLineListItem.ViewHolder target;

    public ComplaintableOrderLineListItem$ViewHolder_ViewBinding(ComplaintableOrderLineListItem.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // type, so the row layout must contain all four ids.
        target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
        target.txtUnitMetric = Utils.findRequiredViewAsType(source, R.id.txt_unit_metric, "field 'txtUnitMetric'", TextView.class);
        target.txtItemAmount = Utils.findRequiredViewAsType(source, R.id.txt_item_amount, "field 'txtItemAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintableOrderLineListItem.ViewHolder target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageProduct = null;
        target.txtProductTitle = null;
        target.txtUnitMetric = null;
        target.txtItemAmount = null;
    }
}
