/*
 * Shows one supplier's price breakdown as a row holding a nested list of price lines and a
 * subtotal. On bind, each PriceData of the SupplierOrderPriceData becomes a PriceListItem with a
 * formatted amount and a parsed colour. Those items replace the contents of the nested adapter,
 * and then the header and subtotal are filled. Each holder's inner RecyclerView uses the
 * RecycledViewPool given to this item.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.PriceData;
import com.nordenix.models.ProductData;
import com.nordenix.models.SupplierOrderPriceData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class SupplierOrderPriceItem extends AbstractItem<SupplierOrderPriceItem, SupplierOrderPriceItem.ViewHolder> {
    private SupplierOrderPriceData supplierOrderPriceData;
    /**
     * Handed to every holder this item creates. If callers give several items the same pool, all
     * their nested lists reuse one set of price-line views.
     */
    private RecyclerView.RecycledViewPool parentPool;

    public SupplierOrderPriceItem(SupplierOrderPriceData supplierOrderPriceData, RecyclerView.RecycledViewPool parentPool) {
        this.supplierOrderPriceData = supplierOrderPriceData;
        this.parentPool = parentPool;
    }

    /**
     * Delegates to ProductData.formatPrice with its flag set to false. The line amounts and the
     * subtotal both go through here, so they share one format.
     */
    private Spanned getFormattedPrice(double price) {
        return ProductData.formatPrice(price,false);
    }

    private Spanned getFormattedSubTotal() {
        return getFormattedPrice(supplierOrderPriceData.getTotalPrice().getTotalPrice());
    }

    /**
     * Builds a fresh list on each call. Each PriceData colour must be a string that
     * Color.parseColor accepts, because a missing or malformed one throws and aborts the bind.
     */
    private List<PriceListItem> getPricesListItems() {
        List<PriceListItem> priceListItems = new ArrayList<>();
        for (PriceData priceData : supplierOrderPriceData.getItems()) {
            priceListItems.add(new PriceListItem(Pair.create(priceData.getTitle(), getFormattedPrice(priceData.getTotalPrice())), Color.parseColor(priceData.getColor())));
        }
        return priceListItems;
    }

    private String getSubTotalLabel() {
        return  supplierOrderPriceData.getTotalPrice().getTitle();
    }

    @Override
    public void bindView(SupplierOrderPriceItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.txtSupplierName.setText(supplierOrderPriceData.getDeliveryTitle());

        // set replaces everything in the nested adapter, so a recycled holder drops the previous
        // supplier's lines.
        holder.pricesAdapter.set(getPricesListItems());

        holder.txtSubTotal.setText(getFormattedSubTotal());
        holder.txtSubTotalLabel.setText(getSubTotalLabel());
        // The colour is applied only when one is given. Otherwise the text colour of both views is
        // left untouched.
        if (!TextUtils.isEmpty(supplierOrderPriceData.getTotalPrice().getColor())) {
            holder.txtSubTotalLabel.setTextColor(Color.parseColor(supplierOrderPriceData.getTotalPrice().getColor()));
            holder.txtSubTotal.setTextColor(Color.parseColor(supplierOrderPriceData.getTotalPrice().getColor()));
        }
    }

    @Override
    public SupplierOrderPriceItem.ViewHolder getViewHolder(View v) {
        return new SupplierOrderPriceItem.ViewHolder(v, parentPool);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_supplier_order_price;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_supplier_order_price;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSupplierName;
        TextView txtSubTotalLabel;
        TextView txtSubTotal;
        RecyclerView rvPrices;

        /**
         * Created together with the holder, so each row owns its own nested adapter. Only the view
         * pool can be shared.
         */
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<PriceListItem> pricesAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        public ViewHolder(View view, RecyclerView.RecycledViewPool parentPool) {
            super(view);
            ButterKnife.bind(this, view);
            initRvPrice(parentPool);
        }

        /**
         * Nested scrolling is turned off so the inner list moves with the outer one. The adapter
         * is attached last, after the layout manager and the pool are in place.
         */
        private void initRvPrice(RecyclerView.RecycledViewPool parentPool) {
            rvPrices.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvPrices.setNestedScrollingEnabled(false);
            rvPrices.setRecycledViewPool(parentPool);
            rvPrices.setAdapter(pricesAdapter);
        }
    }
}
