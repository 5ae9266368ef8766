/*
 * A list row that shows one price-change alert line. It is built from a PriceChangeInfoData and
 * implements the FastAdapter item contract: the layout to inflate, a view-type id, a holder
 * factory, and a bind step. The adapter inflates the layout, wraps it in ViewHolder, and then
 * calls bindView to fill in the text.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.PriceChangeInfoData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class CartPriceChangesAlertItem extends AbstractItem<CartPriceChangesAlertItem, CartPriceChangesAlertItem.ViewHolder> {

    PriceChangeInfoData priceChangeInfoData;

    public CartPriceChangesAlertItem(PriceChangeInfoData priceChangeInfoData) {
        this.priceChangeInfoData = priceChangeInfoData;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // The text is the model's preformatted alert string, so the row itself does no formatting.
        viewHolder.txtPriceChange.setText(priceChangeInfoData.getFormattedPriceChangeAlert());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_price_changes_alert;
    }

    @Override
    public int getType() {
        // The adapter uses this id to tell this row type apart from other item types, so rows of
        // different kinds never reuse each other's holders.
        return R.id.fastadapter_item_cart_price_change;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPriceChange;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills txtPriceChange through the generated binding class, so the field
            // is set once the constructor returns.
            ButterKnife.bind(this, view);
        }

    }

}
