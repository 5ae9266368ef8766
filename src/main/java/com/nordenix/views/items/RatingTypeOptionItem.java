/*
 * Wraps RatingTypeData records as FastAdapter rows that each show the record's type text.
 * createItems builds the rows. The adapter inflates the layout and creates a holder whose text
 * view ButterKnife fills, and bindView writes the type into that view.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.RatingTypeData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class RatingTypeOptionItem extends AbstractItem<RatingTypeOptionItem,
        RatingTypeOptionItem.ViewHolder> {
    public final RatingTypeData ratingTypeData;

    public RatingTypeOptionItem(RatingTypeData ratingTypeData) {
        this.ratingTypeData = ratingTypeData;
    }

    /**
     * Creates one row per record, in input order.
     */
    public static List<RatingTypeOptionItem> createItems(List<RatingTypeData> ratingTypes) {
        List<RatingTypeOptionItem> items = new ArrayList<>();
        for (RatingTypeData ratingType : ratingTypes) {
            items.add(new RatingTypeOptionItem(ratingType));
        }
        return items;
    }

    @Override
    public void bindView(RatingTypeOptionItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Overwrites the text on every bind, so a recycled holder never keeps another row's type.
        holder.txtRatingType.setText(ratingTypeData.getType());
    }

    @Override
    public RatingTypeOptionItem.ViewHolder getViewHolder(View v) {
        return new RatingTypeOptionItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rating_type_option;
    }

    @Override
    public int getType() {
        // FastAdapter uses this as the view type, and rows that return the same id share recycled
        // holders, so they must also share this layout and holder class.
        return R.id.fastadapter_sub_category_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRatingType;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
