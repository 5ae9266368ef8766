/*
 * Represents one order line that can be complained about as a row in a FastAdapter list, showing
 * the product image, the title with brand, the unit metric and the quantity. createItems keeps
 * only the lines that allow incident reports, and each resulting item fills a ViewHolder in
 * bindView when the adapter binds a row. The holder also keeps the bound order line, and
 * getOrderLine lets click handlers, such as the nested adapter in ComplaintableProductsListItem,
 * read the line behind a tapped row.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.models.OrderLineData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintableOrderLineListItem extends AbstractItem<ComplaintableOrderLineListItem, ComplaintableOrderLineListItem.ViewHolder> {

    private final OrderLineData orderLine;

    public ComplaintableOrderLineListItem(OrderLineData orderLine) {
        super();
        this.orderLine = orderLine;
    }

    /**
     * Keeps input order and skips each line whose isCanReportIncident is false, so three lines
     * where only the second allows reporting give a one-element list; an empty input gives an
     * empty list.
     */
    public static List<ComplaintableOrderLineListItem> createItems(final List<OrderLineData> orderLines) {
        List<ComplaintableOrderLineListItem> items = new ArrayList<>();
        for (OrderLineData orderLine : orderLines) {
            if (!orderLine.isCanReportIncident()) {
                continue;
            }
            items.add(new ComplaintableOrderLineListItem(orderLine));
        }
        return items;
    }

    public OrderLineData getOrderLine() {
        return orderLine;
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Rebinding overwrites this field, so a recycled holder always refers to the line it
        // currently shows.
        holder.orderLine = orderLine;
        // Glide loads the product image asynchronously into imageProduct and shows the placeholder
        // drawable until the image arrives; AUTOMATIC lets Glide choose what to keep in its disk
        // cache.
        GlideApp.with(holder.itemView.getContext()).load(orderLine.getCartLine().getProduct().getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.placeholder_product).into(holder.imageProduct);
        holder.txtProductTitle.setText(orderLine.getCartLine().getProduct().getFormattedTitleAndBrand());
        holder.txtUnitMetric.setText(orderLine.getCartLine().getProduct().getFormattedUnitMetric());
        // setText is given a String so that a numeric quantity is never taken as a resource id; a
        // quantity of 3 shows as "3".
        holder.txtItemAmount.setText(String.valueOf(orderLine.getCartLine().getQuantity()));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_supplier_complaintable_order_line_list;
    }

    @Override
    public int getType() {
        // The id resource serves as the adapter view type, which FastAdapter uses to match this
        // item to its layout and holder.
        return R.id.fastadapter_item_supplier_complaintable_order_line_list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        OrderLineData orderLine;
        ImageView imageProduct;
        TextView txtProductTitle;
        TextView txtUnitMetric;
        TextView txtItemAmount;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through the ButterKnife binding class; orderLine stays null
            // until bindView sets it.
            ButterKnife.bind(this, itemView);
        }
    }
}
