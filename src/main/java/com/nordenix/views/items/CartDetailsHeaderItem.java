/*
 * Shows a single text title as a header row in a FastAdapter list; bindView writes the stored
 * title into the holder's one TextView on each bind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class CartDetailsHeaderItem extends AbstractItem<CartDetailsHeaderItem, CartDetailsHeaderItem.ViewHolder> {
    /**
     * Package-private with no setter in this class. bindView writes it as given, so null leaves
     * the TextView empty.
     */
    String title;

    public CartDetailsHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_details_header;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_cart_details_header;
    }

    @Override
    public void bindView(ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtTitle.setText(title);
    }

    /**
     * Its only view field is filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }
}
