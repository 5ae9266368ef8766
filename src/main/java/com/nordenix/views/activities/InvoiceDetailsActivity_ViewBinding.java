/*
 * Assigns the due-date text and the product list of InvoiceDetailsActivity to its fields by id,
 * and clears both again in unbind before the base binding.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nordenix.R;

/**
 * Binds the views of InvoiceDetailsActivity to the fields of its target.
 */
public class InvoiceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks a second unbind as an error.
     */
    private InvoiceDetailsActivity target;

    public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
        // Searches the ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target, View source) {
        super(target, source);

        this.target = target;
        target.txtInvoiceDueDate = Utils.findRequiredViewAsType(source, R.id.txt_invoice_due_date, "field 'txtInvoiceDueDate'", TextView.class);
        target.rvUnpaidProducts = Utils.findRequiredViewAsType(source, R.id.rv_unpaid_products, "field 'rvUnpaidProducts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InvoiceDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind throws rather than clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtInvoiceDueDate = null;
        target.rvUnpaidProducts = null;
        super.unbind();
    }
}
