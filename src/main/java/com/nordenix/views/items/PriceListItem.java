/*
 * Shows one label/price pair as a row of two TextViews, drawn either in a custom text colour or in
 * the app's normal text colour. Items are made one at a time, or from a whole list of pairs
 * through createItems. bindView copies pair.first into the label and pair.second into the price,
 * then chooses the colour.
 */
package com.nordenix.views.items;

import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class PriceListItem extends AbstractItem<PriceListItem, PriceListItem.ViewHolder> {
    private final Pair<String, Spanned> pair;
    /**
     * -1 means no custom colour. As an ARGB int, -1 is opaque white, so passing Color.WHITE to the
     * second constructor gives the default colour instead.
     */
    private int textColor = -1;

    public PriceListItem(Pair<String, Spanned> pair) {
        this.pair = pair;
    }

    public PriceListItem(Pair<String, Spanned> pair, int textColor) {
        this.pair = pair;
        this.textColor = textColor;
    }


    /**
     * Keeps the input order and gives every item the default colour; an empty list yields an empty
     * list.
     */
    public static List<PriceListItem> createItems(List<Pair<String, Spanned>> pairs) {
        List<PriceListItem> items = new ArrayList<>();
        for (Pair<String, Spanned> pair : pairs) {
            items.add(new PriceListItem(pair));
        }
        return items;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtPriceLabel.setText(pair.first);
        holder.txtPrice.setText(pair.second);
        // Both branches set the colour, so a recycled row never keeps a custom colour from an item
        // it showed earlier.
        if (textColor != -1) {
            holder.txtPriceLabel.setTextColor(this.textColor);
            holder.txtPrice.setTextColor(this.textColor);
        } else {
            holder.txtPriceLabel.setTextColor(ResourcesUtils.getColorResource(holder.itemView.getContext(),R.color.colorNormalText));
            holder.txtPrice.setTextColor(ResourcesUtils.getColorResource(holder.itemView.getContext(),R.color.colorNormalText));
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_price_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_price_list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtPriceLabel;
        TextView txtPrice;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }
}
