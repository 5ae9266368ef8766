/*
 * Binds the supplier name view and the nested order-line RecyclerView of a
 * ComplaintableProductsListItem.ViewHolder from a row, and clears both again in unbind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ComplaintableProductsListItem$ViewHolder_ViewBinding implements Unbinder {

    private ComplaintableProductsListItem.ViewHolder target;

    public ComplaintableProductsListItem$ViewHolder_ViewBinding(ComplaintableProductsListItem.ViewHolder target, View source) {
        this.target = target;

        target.txtSupplierName = Utils.findRequiredViewAsType(source, R.id.txt_supplier_name, "field 'txtSupplierName'", TextView.class);
        // Both lookups throw if an id is missing or names a view of another type; the holder's
        // constructor uses rvOrderLines right after binding, so it must be set here.
        target.rvOrderLines = Utils.findRequiredViewAsType(source, R.id.rv_complaintable_order_lines, "field 'rvOrderLines'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ComplaintableProductsListItem.ViewHolder target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSupplierName = null;
        target.rvOrderLines = null;
    }
}
