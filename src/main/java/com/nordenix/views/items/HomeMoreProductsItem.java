/*
 * A fixed "see more products" row that carries no data of its own. It supplies only the layout,
 * the type id and a holder whose button is exposed through getButtonSeeMore, so callers can attach
 * behavior. Because bindView is not overridden, binding does no more than AbstractItem's default.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

public class HomeMoreProductsItem extends AbstractItem<HomeMoreProductsItem, HomeMoreProductsItem.ViewHolder> {
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_more_products;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_home_more_products;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button buttonSeeMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The getter is the only way this item offers for reaching the button; it is non-null only
         * while bound.
         */
        public Button getButtonSeeMore() {
            return buttonSeeMore;
        }
    }

}
