/*
 * Wraps CategoryData entries as FastAdapter rows that show only the category name. createItems
 * adds one extra entry, built locally, ahead of the supplied ones. bindView writes each entry's
 * name into the holder's text view.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.CategoryData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryItem extends AbstractItem<SubCategoryItem, SubCategoryItem.ViewHolder> {
    public final CategoryData subCategory;

    public SubCategoryItem(CategoryData subCategory) {
        this.subCategory = subCategory;
    }

    public static List<SubCategoryItem> createItems(List<CategoryData> subCategories) {
        List<SubCategoryItem> items = new ArrayList<>();
        for (CategoryData subCategory : subCategories) {
            items.add(new SubCategoryItem(subCategory));
        }

        // Inserted at index 0 after the loop so it always heads the list, even when subCategories
        // is empty. The result therefore has one more item than the input. Its second constructor
        // argument is null.
        items.add(0, new SubCategoryItem(new CategoryData("Semua", null)));
        return items;
    }

    @Override
    public void bindView(SubCategoryItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The holder's field is filled by ButterKnife.bind in its constructor, so it is set before
        // any bind reaches this line.
        holder.txtSubCategoryName.setText(subCategory.getName());
    }

    @Override
    public SubCategoryItem.ViewHolder getViewHolder(View v) {
        return new SubCategoryItem.ViewHolder(v);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_sub_category_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sub_category;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSubCategoryName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
