/*
 * Looks up the grand total label, the grand total value and the nested price list of a
 * ReviewCartGrandTotalItem row by id and stores them on its holder. unbind sets all three to null.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ReviewCartGrandTotalItem$ViewHolder_ViewBinding implements Unbinder {
    private ReviewCartGrandTotalItem.ViewHolder target;

    public ReviewCartGrandTotalItem$ViewHolder_ViewBinding(ReviewCartGrandTotalItem.ViewHolder target, View source) {
        this.target = target;

        target.txtGrandTotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_grand_total_label, "field 'txtGrandTotalLabel'", TextView.class);
        target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txtGrandTotal'", TextView.class);
        // rvPrices must be found here, inside the holder's ButterKnife.bind call, before the
        // holder's constructor sets up that list.
        target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReviewCartGrandTotalItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind fails above because target is now null.
        this.target = null;

        target.txtGrandTotalLabel = null;
        target.txtGrandTotal = null;
        target.rvPrices = null;
    }
}
