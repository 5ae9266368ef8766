/*
 * Shows the price breakdown and grand total at the end of a cart review, in one of two modes
 * chosen by the constructor. With a CartData, it computes a products total and a delivery fee
 * derived from it, and shows both as rows plus their sum. With only a PriceDetailData, it shows
 * that object's price rows, colours and total as given. bindView rebuilds the rows, label and
 * total from the current data on every bind, and the holder owns a nested price list that shares
 * the parent's view pool.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.manager.ProductLimitUsageManager;
import com.nordenix.models.CartData;
import com.nordenix.models.PriceData;
import com.nordenix.models.PriceDetailData;
import com.nordenix.models.ProductData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class ReviewCartGrandTotalItem extends AbstractItem<ReviewCartGrandTotalItem,
        ReviewCartGrandTotalItem.ViewHolder> {

    private RecyclerView.RecycledViewPool parentPool;
    private CartData cart;
    private ProductLimitUsageManager limitUsageManager;
    /**
     * Used only when cart is null; cart mode ignores it even after setPriceDetailData.
     */
    private PriceDetailData priceDetailData;

    public ReviewCartGrandTotalItem(CartData cart, RecyclerView.RecycledViewPool parentPool, ProductLimitUsageManager limitUsageManager) {
        this.parentPool = parentPool;
        this.cart = cart;
        this.limitUsageManager = limitUsageManager;
    }

    public ReviewCartGrandTotalItem(PriceDetailData priceDetailData, RecyclerView.RecycledViewPool parentPool) {
        this.parentPool = parentPool;
        this.priceDetailData = priceDetailData;
    }

    /**
     * In cart mode, a products total of 100.0 and a fee of 15.0 computed from it give 115.0;
     * otherwise the total is taken as given. Both paths are formatted the same way.
     */
    private Spanned getFormattedGrandTotal() {
        double grandTotal = 0.0;
        if (cart != null) {
            double productsTotalPrice = cart.getCalculatedTotal();
            double deliveryFee = cart.getShippingInfo().getCalculatedDeliveryFee(productsTotalPrice);
            grandTotal = (productsTotalPrice + deliveryFee);
        } else {
            grandTotal = priceDetailData.getTotalPrice();
        }

        return getFormattedPrice(grandTotal);
    }

    private Spanned getFormattedPrice(double priceAmount) {
        return ProductData.formatPrice(priceAmount, false);
    }

    private Spanned getGrandTotalLabel() {
        String totalTitle = "";
        if (cart != null) {
            totalTitle = cart.getGrandTotalLabel();
        } else {
            totalTitle = priceDetailData.getTotalTitle();
        }
        return new SpannableStringBuilder(totalTitle);
    }

    private List<PriceListItem> getPricesListItems() {
        List<PriceListItem> priceListItems = new ArrayList<>();
        if (cart != null) {
            double productsTotal = cart.getCalculatedTotal();
            double deliveryFee = cart.getShippingInfo().getCalculatedDeliveryFee(productsTotal);
            // These rows use the same totals as getFormattedGrandTotal, so in cart mode the two
            // rows add up to the grand total shown.
            priceListItems.add(new PriceListItem(Pair.create(cart.getProductsTotalLabel(), getFormattedPrice(productsTotal))));
            priceListItems.add(new PriceListItem(Pair.create(cart.getDeliveryFeeLabel(), getFormattedPrice(deliveryFee))));
        } else {
            for (PriceData price : priceDetailData.getPriceList()) {
                // Creates one row per price entry in list order. Color.parseColor throws
                // IllegalArgumentException if an entry's colour string is not a recognised colour.
                priceListItems.add(new PriceListItem(Pair.create(price.getTitle(), getFormattedPrice(price.getTotalPrice())),
                        Color.parseColor(price.getColor())));
            }

        }
        return priceListItems;
    }

    public void setPriceDetailData(PriceDetailData priceDetailData) {
        this.priceDetailData = priceDetailData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Recomputes everything from the current cart or price data, so changes show on the next
        // bind.
        holder.pricesAdapter.set(getPricesListItems());
        holder.txtGrandTotalLabel.setText(getGrandTotalLabel());
        holder.txtGrandTotal.setText(getFormattedGrandTotal());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // The pool is taken when the holder is created, so a recycled holder keeps the pool of the
        // item that created it.
        return new ReviewCartGrandTotalItem.ViewHolder(v, parentPool);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_review_cart_grand_total;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_review_cart_grand_total;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtGrandTotalLabel;
        TextView txtGrandTotal;
        RecyclerView rvPrices;

        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<PriceListItem> pricesAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        ViewHolder(View v, RecyclerView.RecycledViewPool parentPool) {
            super(v);
            ButterKnife.bind(this, v);
            initRvProducts(parentPool);
        }

        private void initRvProducts(RecyclerView.RecycledViewPool parentPool) {
            rvPrices.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Turns off the price list's own scrolling so it moves with the outer list, and shares
            // recycled row holders through parentPool.
            rvPrices.setNestedScrollingEnabled(false);
            rvPrices.setRecycledViewPool(parentPool);
            rvPrices.setAdapter(pricesAdapter);
        }
    }
}
