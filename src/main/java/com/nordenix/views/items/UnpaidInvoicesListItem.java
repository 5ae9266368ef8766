/*
 * Displays one unpaid invoice: its number, a preview line built from a string resource with the
 * formatted price and due date, and one of two indicators chosen by whether the invoice is
 * overdue. The item also stores its InvoiceData on the holder, so code that has only the holder
 * can reach the invoice shown.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.InvoiceData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class UnpaidInvoicesListItem extends AbstractItem<UnpaidInvoicesListItem, UnpaidInvoicesListItem.ViewHolder> {
    public final InvoiceData invoice;

    public UnpaidInvoicesListItem(InvoiceData invoice) {
        this.invoice = invoice;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Replaced on every bind, so a recycled holder always points at the invoice it currently
        // displays.
        holder.invoice = invoice;

        holder.txtInvoiceNumber.setText(invoice.getInvoiceNumber());
        // The resource text is used as a format pattern that takes the price first and the due
        // date second. String.format applies the default locale.
        holder.txtInvoicePreview.setText(String.format(ResourcesUtils.getStringResource(holder.itemView.getContext(), R.string.activity_unpaid_invoices_preview), invoice.getFormattedPrice(), invoice.getFormattedDueDate()));
        // Each branch sets both indicators, so exactly one stays visible even on a recycled row.
        if (invoice.isOverdue()) {
            holder.invoicePastDueIndicator.setVisibility(View.VISIBLE);
            holder.invoiceUnpaidIndicator.setVisibility(View.GONE);
        } else {
            holder.invoicePastDueIndicator.setVisibility(View.GONE);
            holder.invoiceUnpaidIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_unpaid_invoices_list_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_unpaid_invoices_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public InvoiceData invoice;
        TextView txtInvoiceNumber;
        TextView txtInvoicePreview;
        View invoicePastDueIndicator;
        View invoiceUnpaidIndicator;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
