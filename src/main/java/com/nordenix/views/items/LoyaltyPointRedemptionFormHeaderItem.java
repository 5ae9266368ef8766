/*
 * A list row that shows one header string above a loyalty point redemption form. The string comes
 * from the constructor and is written to the holder's text view on each bind. getType returns an
 * id kept for this row kind, so FastAdapter reuses holders only among these headers.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRedemptionFormHeaderItem extends AbstractItem<LoyaltyPointRedemptionFormHeaderItem, LoyaltyPointRedemptionFormHeaderItem.ViewHolder> {

    String header;

    public LoyaltyPointRedemptionFormHeaderItem(String header) {
        this.header = header;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Set on every bind because holders are recycled between rows with different headers; a
        // null header leaves the text empty.
        holder.txtLoyaltyPointRedemptionFormHeader.setText(header);
    }


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_redemption_form_header;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_redemption_form_header;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLoyaltyPointRedemptionFormHeader;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
