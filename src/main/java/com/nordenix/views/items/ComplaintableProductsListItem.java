/*
 * Shows one supplier per row, with its name above a nested list of that supplier's order lines
 * that can be complained about. createItems wraps each SupplierOrderLineData, and bindView refills
 * the holder's own FastItemAdapter through ComplaintableOrderLineListItem.createItems, which drops
 * the lines that do not allow incident reports. A tap on a nested row sends that row's
 * OrderLineData to the OnOrderLineClickListener that the item copied into its holder during
 * binding.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.SupplierOrderLineData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintableProductsListItem extends AbstractItem<ComplaintableProductsListItem, ComplaintableProductsListItem.ViewHolder> {

    private final SupplierOrderLineData supplierOrderLine;
    private final OnOrderLineClickListener onOrderLineClickListener;

    public ComplaintableProductsListItem(SupplierOrderLineData supplierOrderLine, OnOrderLineClickListener onOrderLineClickListener) {
        super();
        this.supplierOrderLine = supplierOrderLine;
        this.onOrderLineClickListener = onOrderLineClickListener;
    }

    /**
     * Builds one item per supplier entry in input order, all sharing the same listener; no entry
     * is dropped here, even one whose lines are all filtered out later.
     */
    public static List<ComplaintableProductsListItem> createItems(List<SupplierOrderLineData> supplierOrderLines, OnOrderLineClickListener listener) {
        List<ComplaintableProductsListItem> items = new ArrayList<>();
        for (SupplierOrderLineData orderLine : supplierOrderLines) {
            items.add(new ComplaintableProductsListItem(orderLine, listener));
        }
        return items;
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The nested click lambda is created once per holder and reads the listener from this
        // field, so rebinding a recycled holder swaps in this item's listener.
        holder.onOrderLineClickListener = onOrderLineClickListener;
        holder.txtSupplierName.setText(supplierOrderLine.getSupplier().getName());
        // Clearing first stops the lines of the supplier that a recycled holder showed before from
        // staying in the nested list.
        holder.orderLineItem.clear();
        holder.orderLineItem.add(ComplaintableOrderLineListItem.createItems(supplierOrderLine.getOrderLines()));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_supplier_complaintable_order_products_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_supplier_complaintable_order_products_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        OnOrderLineClickListener onOrderLineClickListener;
        /**
         * Created once per holder and reused on every bind; only its contents change.
         */
        final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ComplaintableOrderLineListItem> orderLineItem;

        TextView txtSupplierName;
        RecyclerView rvOrderLines;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The nested list needs a layout manager before it can show rows; a vertical
            // LinearLayoutManager stacks the lines.
            rvOrderLines.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            orderLineItem = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
            rvOrderLines.setAdapter(orderLineItem);
            // With nested scrolling turned off, the inner list does not scroll on its own inside
            // the outer list.
            rvOrderLines.setNestedScrollingEnabled(false);

            orderLineItem.withOnClickListener((view, adapter, item, position) -> {
                // Reads the listener field when the click happens, so it uses whichever listener
                // the latest bindView set; returning false marks the click as not consumed.
                onOrderLineClickListener.onOrderLineClicked(item.getOrderLine());
                return false;
            });
        }
    }

    /**
     * Receives the OrderLineData of the nested row that was tapped.
     */
    public interface OnOrderLineClickListener {

        void onOrderLineClicked(OrderLineData orderLine);
    }
}
