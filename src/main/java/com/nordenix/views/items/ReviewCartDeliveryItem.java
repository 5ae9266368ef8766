/*
 * Shows one delivery group on the cart review screen: a title, a subtitle and a nested list of its
 * products, with available ones first. The item is built from a CartDeliveryData and then
 * configured with the with* methods. The holder reads the shared view pool and the delete hook
 * when it is created, and bindView reads the cart system for each product row. Each holder owns
 * its own FastItemAdapter for the nested list, which is set up once in the constructor and
 * refilled on every bind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.ProductData;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cart Summary Delivery item
 */
public class ReviewCartDeliveryItem extends AbstractItem<ReviewCartDeliveryItem,
        ReviewCartDeliveryItem.ViewHolder> {

    private CartDeliveryData delivery;
    private CartManager.GlobalCartSystem globalCartSystem;
    private RecyclerView.RecycledViewPool parentPool;
    private com.mikepenz.fastadapter.listeners.ClickEventHook<ProductListItem> deleteEventHook;
    /**
     * Passed unchanged to every product row this item creates, with is_cart_review set to true;
     * all those rows share this one map instance.
     */
    private HashMap<String, Boolean> productListItemFlagsMap = new HashMap<String, Boolean>() {{
        put("is_cart_review", true);
    }};

    public ReviewCartDeliveryItem(CartDeliveryData delivery) {
        this.delivery = delivery;
    }

    /**
     * Splits products by availability while keeping the order within each group, then puts the
     * unavailable ones last: lines A (available), B (unavailable) and C (available) give A, C, B.
     * Each ProductData is changed in place to be deletable and to hold its line's quantity before
     * its row is built. A null delivery leaves the adapter as it was, while null cart lines empty
     * it.
     */
    private void setProducts(CartDeliveryData cartDeliveryData,
                             com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ProductListItem> rvProductsAdapter) {
        if (cartDeliveryData != null) {
            List<ProductListItem> items = new ArrayList<>();
            List<ProductListItem> unavaItems = new ArrayList<>();
            ProductData product;
            for (CartLineData cartLine : cartDeliveryData.getCartLines() != null
                    ? cartDeliveryData.getCartLines() : new ArrayList<CartLineData>()) {
                product = cartLine.getProduct();
                product.setDeleteAble(true);
                product.setQuantity(cartLine.getQuantity());
                if (product.isAvailable()) {
                    items.add(ProductListItem.createItem(
                            product, globalCartSystem, productListItemFlagsMap));
                } else {
                    unavaItems.add(ProductListItem.createItem(
                            product, globalCartSystem, productListItemFlagsMap));
                }


            }
            items.addAll(unavaItems);
            rvProductsAdapter.set(items);
        }
    }

    private void setTitles(CartDeliveryData cartDeliveryData, ReviewCartDeliveryItem.ViewHolder holder) {
        holder.txtTitle.setText(cartDeliveryData.getTitle());
        holder.txtSubTitle.setText(cartDeliveryData.getSubtitle());
    }

    @Override
    public long getIdentifier() {
        // The delivery index serves as the FastAdapter identifier, so two deliveries in the same
        // list need different indexes.
        return delivery.getIndex();
    }

    /**
     * Must be called before the adapter creates this item's holder, since only getViewHolder reads
     * the hook.
     */
    public ReviewCartDeliveryItem withDeleteEventHook(com.mikepenz.fastadapter.listeners.ClickEventHook<ProductListItem> deleteEventHook) {
        this.deleteEventHook = deleteEventHook;
        return this;
    }

    public ReviewCartDeliveryItem withGloabCart(CartManager.GlobalCartSystem globalCartSystem) {
        this.globalCartSystem = globalCartSystem;
        return this;
    }

    public ReviewCartDeliveryItem withRecycledViewPool(RecyclerView.RecycledViewPool parentPool) {
        this.parentPool = parentPool;
        return this;
    }

    @Override
    public void bindView(ReviewCartDeliveryItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Empty or missing cart lines hide the whole row with GONE, yet the titles and products
        // are still bound below.
        if (delivery.getCartLines() != null && !delivery.getCartLines().isEmpty()) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        setTitles(delivery, holder);
        setProducts(delivery, holder.productsAdapter);
    }

    @Override
    public ReviewCartDeliveryItem.ViewHolder getViewHolder(View v) {
        // The hook and pool are fixed into the holder here, so a recycled holder keeps those of
        // the item that created it, not those of the item it is rebound to.
        return new ReviewCartDeliveryItem.ViewHolder(v, parentPool, deleteEventHook);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_review_cart_delivery;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_review_cart_delivery;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtSubTitle;
        RecyclerView rvProducts;

        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ProductListItem> productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        public com.mikepenz.fastadapter.listeners.ClickEventHook<ProductListItem> clickEventHook;

        ViewHolder(View v, RecyclerView.RecycledViewPool parentPool, com.mikepenz.fastadapter.listeners.ClickEventHook<ProductListItem> clickEventHook) {
            super(v);
            ButterKnife.bind(this, v);
            // Stored before initRvProducts, which attaches it to the nested adapter.
            this.clickEventHook = clickEventHook;
            initRvProducts(parentPool);
        }

        private void initRvProducts(RecyclerView.RecycledViewPool parentPool) {
            rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvProducts.addItemDecoration(new HorizontalDividerItemDecoration(itemView.getContext()));
            // Disables the nested list's own scrolling so it moves with the outer list; the next
            // line lets nested lists share product row holders through parentPool.
            rvProducts.setNestedScrollingEnabled(false);
            rvProducts.setRecycledViewPool(parentPool);
            rvProducts.setAdapter(productsAdapter);
            // Product rows are not selectable on click, and the delete hook receives click events
            // from the views it targets.
            productsAdapter.withSelectable(false);
            productsAdapter.withEventHook(clickEventHook);
        }
    }
}
