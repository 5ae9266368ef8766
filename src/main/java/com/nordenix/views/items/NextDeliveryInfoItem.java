/*
 * Shows one NextDeliveryInfoData as a single list row whose content string is rendered as HTML in
 * one TextView. FastAdapter inflates getLayoutRes, builds the holder through getViewHolder, which
 * binds the TextView with ButterKnife, and then calls bindView to fill it. The data is passed in
 * at construction and read on every bind.
 */
package com.nordenix.views.items;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.NextDeliveryInfoData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class NextDeliveryInfoItem extends AbstractItem<NextDeliveryInfoItem, NextDeliveryInfoItem.ViewHolder> {

    public NextDeliveryInfoData nextDeliveryInfoData;

    public NextDeliveryInfoItem(NextDeliveryInfoData nextDeliveryInfoData) {
        this.nextDeliveryInfoData = nextDeliveryInfoData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The two-argument fromHtml with compact mode exists only from API 24 (N). Older devices
        // use the one-argument form, so both branches turn the same content into styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtDeliveryInfoTitle.setText(Html.fromHtml(nextDeliveryInfoData.getContent(),Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.txtDeliveryInfoTitle.setText(Html.fromHtml(nextDeliveryInfoData.getContent()));
        }

    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_next_delivery_info;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the row's view type, so holders of this layout are only
        // recycled for items of this class.
        return R.id.fastadapter_item_next_delivery_info;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDeliveryInfoTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
