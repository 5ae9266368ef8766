package com.nordenix.views.items;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CategoryData;

import f.e.a.o_2;
import f.e.a.v.a;

import java.util.List;

/**
 * Row holding a horizontal list of sub categories with single selection that is reported to the
 * given listener.
 */
public class ProductsSubCategoriesItem extends a<ProductsSubCategoriesItem, ProductsSubCategoriesItem.ViewHolder> {
    private final o_2<SubCategoryItem> subCategorySelectionListener;
    /**
     * A pool shared by the caller lets nested sub category lists reuse each other's item views.
     */
    private final RecyclerView.r recycledViewPool;
    private final List<CategoryData> subCategories;
    private final boolean filterCartItems;

    public ProductsSubCategoriesItem(boolean filterCartItems, RecyclerView.r recycledViewPool, final List<CategoryData> subCategories, final o_2<SubCategoryItem> subCategorySelectionListener) {
        this.filterCartItems = filterCartItems;

        this.recycledViewPool = recycledViewPool;
        this.subCategories = subCategories;
        this.subCategorySelectionListener = subCategorySelectionListener;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // The sub category items are rebuilt from the list on every bind.
        holder.subCategoryAdapter.a(SubCategoryItem.createItems(subCategories));

        holder.subCategorySelectExtension.a(subCategorySelectionListener);

        // With nothing selected yet, position 0 is selected, so the list always starts with a
        // selection.
        if (holder.subCategorySelectExtension.d().isEmpty()) {
            holder.subCategorySelectExtension.b(0);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvSubCategories;
        View viewShadow;

        private final f.e.a.u.a.a<SubCategoryItem> subCategoryAdapter = new f.e.a.u.a.a<>();
        private final f.e.a.x.a<SubCategoryItem> subCategorySelectExtension = new f.e.a.x.a<>();

        private LinearLayoutManager linearLayoutManager;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            initViews();
        }

        private void initViews() {
            subCategorySelectExtension.d(true);
            subCategorySelectExtension.b(false);
            subCategorySelectExtension.a(false);

            subCategoryAdapter.a(subCategorySelectExtension);

            linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvSubCategories.setLayoutManager(linearLayoutManager);
            rvSubCategories.setAdapter(subCategoryAdapter);
            // Must be set before items are attached to use the shared pool from the start.
            rvSubCategories.setRecycledViewPool(recycledViewPool);
            rvSubCategories.a(new RecyclerView.q() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if(filterCartItems){
                        // The event name tells apart scrolling from the cart add-more screen and
                        // the product screen; it fires on every scroll callback, so many times per
                        // gesture.
                        AmplitudeManager.logEvent("Troli_tambah-SubKategori-Scroll");
                    }else{
                        AmplitudeManager.logEvent("Produk_Subkategori_Scroll");
                    }

                    // Hide the shadow once the last sub category is fully visible
                    if (linearLayoutManager.T() < subCategoryAdapter.g() - 1) {
                        viewShadow.setVisibility(View.VISIBLE);
                    } else {
                        viewShadow.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
