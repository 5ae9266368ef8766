/*
 * Looks up the title, subtitle and nested product list of a ReviewCartDeliveryItem row by id and
 * stores them on its holder. unbind sets all three to null and drops the holder.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ReviewCartDeliveryItem$ViewHolder_ViewBinding implements Unbinder {
    private ReviewCartDeliveryItem.ViewHolder target;

    public ReviewCartDeliveryItem$ViewHolder_ViewBinding(ReviewCartDeliveryItem.ViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
        // These lookups run inside ButterKnife.bind in the holder's constructor, so rvProducts is
        // set before that constructor configures it.
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReviewCartDeliveryItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail above instead of touching the holder
        // again.
        this.target = null;

        target.txtTitle = null;
        target.txtSubTitle = null;
        target.rvProducts = null;
    }
}
