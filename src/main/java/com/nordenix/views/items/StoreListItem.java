/*
 * Represents one store as a FastAdapter row showing its name, address, image and selected state.
 * The factory methods turn a list of StoreData into items, and one of them marks each store whose
 * id matches a given store. The selected flag goes from the item into its ViewHolder when the
 * holder is created and again on each item bind. The holder's bindView then switches the row's
 * outline background and check icon from that flag.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.models.StoreData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class StoreListItem extends AbstractItem<StoreListItem, StoreListItem.ViewHolder> {
    public final StoreData store;
    /**
     * Mutable, but the row only reflects a change the next time the item is bound.
     */
    public boolean isSelected;

    public StoreListItem(StoreData store, boolean isSelected) {
        this.store = store;
        this.isSelected = isSelected;
    }

    /**
     * Items built here use the one-argument constructor, so isSelected keeps its default of false.
     * An empty input gives an empty list.
     */
    public static List<StoreListItem> createItems(List<StoreData> products) {
        List<StoreListItem> items = new ArrayList<>();
        for (StoreData store : products) {
            items.add(new StoreListItem(store));
        }
        return items;
    }

    public static List<StoreListItem> createItemsWithSelected(List<StoreData> stores, StoreData selected) {
        List<StoreListItem> items = new ArrayList<>();
        for (StoreData store : stores) {
            // selected and its id must be non-null or this throws. Every store with an equal id is
            // marked, so duplicate ids mark several rows.
            items.add(new StoreListItem(store, selected.getId().equals(store.getId())));
        }
        return items;
    }

    public StoreListItem(StoreData store) {
        this.store = store;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Recycled holders keep the flag of whichever item created them, so the holder's copy is
        // refreshed from this item on every bind.
        holder.isSelected = isSelected;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // The flag passed here only sets the holder's starting state. The item's bindView keeps it
        // current afterwards.
        return new ViewHolder(v, isSelected);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_restaurant_grid_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_store_list;
    }

    static class ViewHolder extends FastAdapter.ViewHolder<StoreListItem> {
        RoundedImageView imageRestaurant;
        TextView txtRestaurantName;
        TextView txtAddress;
        ConstraintLayout layoutParent;
        ImageView imageCheck;
        private boolean isSelected;

        ViewHolder(View view, boolean isSelected) {
            super(view);
            ButterKnife.bind(this, view);
            this.isSelected = isSelected;
        }

        @Override
        public void bindView(StoreListItem item, List<Object> payloads) {
            Context ctx = itemView.getContext();

            txtRestaurantName.setText(item.store.getName());
            txtAddress.setText(item.store.getAddress());
            GlideApp.with(ctx).load(item.store.getImage())
                    .placeholder(R.drawable.placeholder_store)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageRestaurant);

            // Both branches set the background and the check icon, so a recycled row never keeps
            // the previous store's look. Resource 0 removes the background.
            if (isSelected) {
                layoutParent.setBackgroundResource(R.drawable.bg_cardview_accent_outline);
                imageCheck.setVisibility(View.VISIBLE);
            } else {
                layoutParent.setBackgroundResource(0);
                imageCheck.setVisibility(View.GONE);
            }
        }

        /**
         * Left empty because the next bindView overwrites every view it touches.
         */
        @Override
        public void unbindView(StoreListItem item) {

        }
    }
}
