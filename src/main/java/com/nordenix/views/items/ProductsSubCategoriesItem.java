/*
 * Renders one list row that contains a horizontal, single-select list of sub-categories. Each
 * holder builds its own FastItemAdapter with a SelectExtension, uses the recycled view pool passed
 * to the item, logs a scroll event, and toggles an edge shadow. On each bind the item replaces the
 * inner items with ones created from its category list, attaches its selection listener, and
 * selects the first entry when nothing is selected.
 */
package com.nordenix.views.items;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CategoryData;

import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class ProductsSubCategoriesItem extends AbstractItem<ProductsSubCategoriesItem, ProductsSubCategoriesItem.ViewHolder> {
    private final ISelectionListener<SubCategoryItem> subCategorySelectionListener;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final List<CategoryData> subCategories;
    /**
     * Chooses which analytics event name a scroll logs.
     */
    private final boolean filterCartItems;

    public ProductsSubCategoriesItem(boolean filterCartItems, RecyclerView.RecycledViewPool recycledViewPool, final List<CategoryData> subCategories, final ISelectionListener<SubCategoryItem> subCategorySelectionListener) {
        this.filterCartItems = filterCartItems;

        this.recycledViewPool = recycledViewPool;
        this.subCategories = subCategories;
        this.subCategorySelectionListener = subCategorySelectionListener;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Clearing before adding makes a recycled holder show only this item's categories.
        holder.subCategoryAdapter.clear();
        holder.subCategoryAdapter.add(SubCategoryItem.createItems(subCategories));

        // Set on every bind so selections report to the listener of the item now bound.
        holder.subCategorySelectExtension.withSelectionListener(subCategorySelectionListener);

        // Gives the row a default sub-category when the extension reports no selection, leaving an
        // existing choice in place.
        if (holder.subCategorySelectExtension.getSelections().isEmpty()) {
            holder.subCategorySelectExtension.select(0);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_products_sub_categories;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_products_sub_categories_item;
    }

    /**
     * An inner class, so it reads recycledViewPool and filterCartItems from the item instance that
     * created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvSubCategories;
        View viewShadow;

        /**
         * Each holder owns its adapter and select extension for its whole lifetime.
         */
        private final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<SubCategoryItem> subCategoryAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        private final com.mikepenz.fastadapter.select.SelectExtension<SubCategoryItem> subCategorySelectExtension = new com.mikepenz.fastadapter.select.SelectExtension<>();

        private LinearLayoutManager linearLayoutManager;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            initViews();
        }

        private void initViews() {
            // Single selection without deselection: tapping the selected entry keeps it selected,
            // so once one is chosen exactly one stays chosen.
            subCategorySelectExtension.withSelectable(true);
            subCategorySelectExtension.withMultiSelect(false);
            subCategorySelectExtension.withAllowDeselection(false);

            subCategoryAdapter.addExtension(subCategorySelectExtension);

            linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvSubCategories.setLayoutManager(linearLayoutManager);
            rvSubCategories.setAdapter(subCategoryAdapter);
            // Sharing the pool lets inner lists in different holders reuse each other's item
            // views.
            rvSubCategories.setRecycledViewPool(recycledViewPool);
            rvSubCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if(filterCartItems){
                        AmplitudeManager.logEvent("Troli_tambah-SubKategori-Scroll");
                    }else{
                        AmplitudeManager.logEvent("Produk_Subkategori_Scroll");
                    }

                    // Hide the shadow once the last sub category is fully visible
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < subCategoryAdapter.getItemCount() - 1) {
                        // Example: with 6 entries the last index is 5, so a last fully visible
                        // position of 3 shows the shadow and 5 hides it. With an empty adapter
                        // both sides are -1, so the shadow hides.
                        viewShadow.setVisibility(View.VISIBLE);
                    } else {
                        viewShadow.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
