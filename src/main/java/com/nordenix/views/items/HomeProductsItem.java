/*
 * Renders one home-screen section as a horizontally scrolling product row inside an outer
 * FastAdapter list. One of four factories fixes the section type, and each bindView uses it to set
 * the title texts, the background image, the spacers, the leading view-all entry and the row's
 * tag. updateData and setHideItem only store values, so they show on the next bind. The ViewHolder
 * owns the inner adapters and forwards product clicks to the outer listener. The show-all button
 * pushes the bound item through its PublishSubject, and both paths log an analytics event.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.ProductData;
import com.nordenix.views.decorators.HomeProductsSpacingDecoration;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.List;

public class HomeProductsItem extends AbstractItem<HomeProductsItem, HomeProductsItem.ViewHolder> {

    /**
     * Tag put on the inner RecyclerView of the recommended section only; every other section gets
     * an empty tag, so code reading the tag can tell that row apart.
     */
    public static final String TAG_PRODUCTS_RECOMMENDED = "products_recommended";

    /**
     * Section type codes held in itemType; bindView and its helpers branch on them. A code outside
     * these four gets no title text, a visible background and hidden spacers.
     */
    private static final int PRODUCTS_NEW = 1;
    private static final int PRODUCTS_HOT = 3;
    private static final int PRODUCTS_RECOMMENDED = 0;
    private static final int PRODUCTS_POPULAR = 2;

    private final int itemType;
    /**
     * One pool handed to every inner product RecyclerView, so product views can be reused across
     * sections.
     */
    private final RecyclerView.RecycledViewPool parentViewPool;
    /**
     * Each item has its own subject; the holder bound to this item emits the item itself on it
     * when show-all is tapped, and callers subscribe via getAllProductsSubject.
     */
    private final io.reactivex.subjects.PublishSubject<HomeProductsItem> allProductsSubject = io.reactivex.subjects.PublishSubject.create();
    private final OnClickListener<HomeProductListItem> onClickListener;
    private final CartManager.GlobalCartSystem globalCartSystem;
    /**
     * When true, bindView shrinks the row's root layout to 0 by 0 instead of removing the item
     * from the list.
     */
    private boolean hideItem = false;

    /**
     * Null until updateData runs; while null, bindView fills the row with placeholder items.
     */
    private List<ProductData> products;

    public HomeProductsItem(RecyclerView.RecycledViewPool recycledViewPool,
                            CartManager.GlobalCartSystem globalCartSystem,
                            OnClickListener<HomeProductListItem> onClickListener,
                            int itemType) {

        this.parentViewPool = recycledViewPool;
        this.globalCartSystem = globalCartSystem;
        this.onClickListener = onClickListener;
        this.itemType = itemType;
    }

    /**
     * The four factories differ only in the type code they pass, e.g. createForHotProducts stores
     * 3 so isTypeHot returns true.
     */
    public static HomeProductsItem createForNewProducts(RecyclerView.RecycledViewPool recycledViewPool,
                                                        CartManager.GlobalCartSystem globalCartSystem,
                                                        OnClickListener<HomeProductListItem> onClickListener) {
        return new HomeProductsItem(recycledViewPool, globalCartSystem, onClickListener, PRODUCTS_NEW);
    }

    public static HomeProductsItem createForHotProducts(RecyclerView.RecycledViewPool recycledViewPool,
                                                        CartManager.GlobalCartSystem globalCartSystem,
                                                        OnClickListener<HomeProductListItem> onClickListener) {
        return new HomeProductsItem(recycledViewPool, globalCartSystem, onClickListener, PRODUCTS_HOT);
    }

    public static HomeProductsItem createForPopularProducts(RecyclerView.RecycledViewPool recycledViewPool,
                                                            CartManager.GlobalCartSystem globalCartSystem,
                                                            OnClickListener<HomeProductListItem> onClickListener) {
        return new HomeProductsItem(recycledViewPool, globalCartSystem, onClickListener, PRODUCTS_POPULAR);
    }

    public static HomeProductsItem createForRecommendedProducts(RecyclerView.RecycledViewPool recycledViewPool,
                                                                CartManager.GlobalCartSystem globalCartSystem,
                                                                OnClickListener<HomeProductListItem> onClickListener) {
        return new HomeProductsItem(recycledViewPool, globalCartSystem, onClickListener, PRODUCTS_RECOMMENDED);
    }

    public io.reactivex.subjects.PublishSubject<HomeProductsItem> getAllProductsSubject() {
        return allProductsSubject;
    }

    public List<ProductData> getProducts() {
        return products;
    }

    public boolean isTypeHot() {
        return itemType == PRODUCTS_HOT;
    }

    public boolean isTypePopular() {
        return itemType == PRODUCTS_POPULAR;
    }

    public boolean isTypeRecommended() {
        return itemType == PRODUCTS_RECOMMENDED;
    }

    public void setHideItem(boolean hideItem) {
        this.hideItem = hideItem;
    }

    /**
     * Stores the list only; the row shows it once the item is bound again.
     */
    public void updateData(List<ProductData> products) {
        this.products = products;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Layout params are set on every bind because holders are recycled: a holder last used for
        // a hidden item would otherwise stay at 0 by 0.
        if (hideItem) {
            holder.layoutItemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.layoutItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Holders are recycled across items, so the back reference and subject are reassigned on
        // every bind; setButtonShowAllProducts and onClick read them.
        holder.homeProductsItem = this;
        holder.allProductsSubject = allProductsSubject;

        setSectionTitle(holder);
        showBackgroundImage(holder.imageBgRv);
        setProducts(products, holder.productsAdapter);
        setSpacing(holder);

        // The header adapter is cleared on every bind so a holder recycled from the new-products
        // section does not carry its view-all entry into another section. Only that section gets
        // one VIEW_ALL_NEW_PRODUCTS entry, and its row scrolls back to the start.
        holder.headerAdapter.clear();
        if (itemType == PRODUCTS_NEW) {
            holder.headerAdapter.add(0, new HomeProductListItem[]{new HomeProductListItem(HomeProductListItem.TYPE.VIEW_ALL_NEW_PRODUCTS)});
            holder.rvProducts.scrollToPosition(0);
        }

        if (itemType == PRODUCTS_RECOMMENDED) {
            holder.rvProducts.setTag(TAG_PRODUCTS_RECOMMENDED);
        } else {
            holder.rvProducts.setTag("");
        }
    }

    private void setSectionTitle(ViewHolder holder) {
        // New products hide the title block entirely; hot, recommended and popular each set their
        // own title and subtitle and show the block.
        if (itemType == PRODUCTS_NEW) {
            holder.layoutSection.setVisibility(View.GONE);
        } else {
            if (itemType == PRODUCTS_HOT) {
                holder.txtTitleSection.setText(R.string.fragment_home_label_hot_products);
                holder.txtSubTitleSection.setText(R.string.fragment_home_label_subtitle_hot_products);
            } else if (itemType == PRODUCTS_RECOMMENDED) {
                holder.txtTitleSection.setText(R.string.fragment_home_label_recommended_products);
                holder.txtSubTitleSection.setText(R.string.fragment_home_label_subtitle_recommended_products);
            } else if (itemType == PRODUCTS_POPULAR) {
                holder.txtTitleSection.setText(R.string.fragment_home_label_popular_products);
                holder.txtSubTitleSection.setText(R.string.fragment_home_label_subtitle_popular_products);
            }

            holder.layoutSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the adapter's whole content: one item per product built with the cart system, or
     * placeholder items when products is null.
     */
    private void setProducts(List<ProductData> products, com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<HomeProductListItem> adapter) {
        if (products != null) {
            List<HomeProductListItem> homeProductListItems = HomeProductListItem.createItems(products, globalCartSystem);
            adapter.set(homeProductListItems);
        } else {
            List<HomeProductListItem> placeholderItems = HomeProductListItem.createPlaceholderItems();
            adapter.set(placeholderItems);
        }
    }

    /**
     * The extra top and bottom spacers inside the row are shown for the new-products section only.
     */
    private void setSpacing(ViewHolder holder) {
        if (itemType == PRODUCTS_NEW) {
            holder.viewRvSpaceTop.setVisibility(View.VISIBLE);
            holder.viewRvSpaceBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewRvSpaceTop.setVisibility(View.GONE);
            holder.viewRvSpaceBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The background image is hidden for the three titled sections and shown for new products or
     * any other type code.
     */
    private void showBackgroundImage(ImageView imageBgRv) {
        if (itemType == PRODUCTS_HOT ||
                itemType == PRODUCTS_RECOMMENDED ||
                itemType == PRODUCTS_POPULAR) {
            imageBgRv.setVisibility(View.GONE);
        } else {
            imageBgRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // Holders are recycled across items of this type, so a holder keeps the listener and pool
        // of whichever item created it.
        return new ViewHolder(v, onClickListener, parentViewPool);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_products;
    }

    @Override
    public int getType() {
        // All four section types share this id, which is why a holder from one section can be
        // rebound to another and bindView resets everything.
        return R.id.fastadapter_item_home_products;
    }

    @SuppressWarnings("WeakerAccess")
    static class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener<HomeProductListItem> {
        TextView txtTitleSection;

        TextView txtSubTitleSection;

        LinearLayout buttonShowAllProducts;

        RelativeLayout layoutSection;

        ImageView imageBgRv;

        RecyclerView rvProducts;

        View viewSpaceBottom;

        View viewRvSpaceTop;

        View viewRvSpaceBottom;

        LinearLayout layoutItemView;

        final Context context;
        final OnClickListener<HomeProductListItem> onClickListener;
        /**
         * Raw type, assigned in bindView; null until the first bind.
         */
        io.reactivex.subjects.PublishSubject allProductsSubject;
        /**
         * Inner adapter of the product row; initRv attaches headerAdapter to it at index 0, so
         * header entries come before products.
         */
        final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<HomeProductListItem> productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        final com.mikepenz.fastadapter.adapters.ItemAdapter<HomeProductListItem> headerAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        private HomeProductsItem homeProductsItem;

        /**
         * ButterKnife.bind must run before initRv, which uses the bound rvProducts.
         */
        ViewHolder(View view, OnClickListener<HomeProductListItem> onClickListener, RecyclerView.RecycledViewPool recycledViewPool) {
            super(view);

            this.context = view.getContext();
            this.onClickListener = onClickListener;
            ButterKnife.bind(this, view);
            initRv(this, recycledViewPool);
        }

        /**
         * The holder passes itself as the listener, so product clicks pass through onClick below
         * for logging before reaching the outer listener. Orientation 0 is horizontal, and nested
         * scrolling is disabled on the inner row. Fixed size tells RecyclerView that adapter
         * changes do not resize it.
         */
        private void initRv(OnClickListener<HomeProductListItem> onClickListener, RecyclerView.RecycledViewPool recycledViewPool) {
            // orientation 0 = horizontal
            rvProducts.setLayoutManager(new LinearLayoutManager(context, 0, false));
            rvProducts.addItemDecoration(new HomeProductsSpacingDecoration(context));
            rvProducts.setNestedScrollingEnabled(false);
            rvProducts.setRecycledViewPool(recycledViewPool);
            rvProducts.setHasFixedSize(true);
            rvProducts.setAdapter(productsAdapter);

            productsAdapter.withSelectable(true);
            productsAdapter.withOnClickListener(onClickListener);
            productsAdapter.addAdapter(0, headerAdapter);
        }

        /**
         * Called through the binding's click listener on the show-all button, and it needs a prior
         * bind to set homeProductsItem and the subject. It emits first, then logs an event chosen
         * by checking popular, hot and recommended in that order. Any other type, such as new
         * products, falls through to the last name.
         */
        public void setButtonShowAllProducts() {
            allProductsSubject.onNext(homeProductsItem);
            AmplitudeManager.logEvent(homeProductsItem.isTypePopular()
                    ? "Home_P-Populer_Semua"
                    : homeProductsItem.isTypeHot()
                    ? "Home_P-Pilihan_Semua"
                    : homeProductsItem.isTypeRecommended()
                    ? "Home_P-Rekomen_Semua"
                    : "Home_P-Baru_Semua");
        }

        @Override
        public boolean onClick(View v, IAdapter<HomeProductListItem> fastAdapter, HomeProductListItem item, int position) {
            onClickListener.onClick(v, fastAdapter, item, position);
            AmplitudeManager.logEvent(homeProductsItem.isTypePopular()
                    ? "Home_P-Populer_Item"
                    : homeProductsItem.isTypeHot()
                    ? "Home_P-Pilihan_Item"
                    : homeProductsItem.isTypeRecommended()
                    ? "Home_P-Rekomen_Item"
                    : "Home_P-Baru_Item");
            // Returns false, reporting the click to FastAdapter as not consumed.
            return false;
        }
    }
}
