/*
 * Shows a header line above the loyalty-point transaction history. The text is given when the item
 * is constructed and written to the holder's single view on each bind.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointTransactionHistoryListHeaderItem
        extends AbstractItem<LoyaltyPointTransactionHistoryListHeaderItem, LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder> {
    String text;

    public LoyaltyPointTransactionHistoryListHeaderItem(String text) {
        this.text = text;
    }

    @Override
    public void bindView(LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The text is set as plain text, unlike the footer and total rows, so any markup in it
        // appears literally.
        holder.txtLoyaltyPointTransactionHeader.setText(text);
    }

    @Override
    public LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointTransactionHistoryListHeaderItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_transaction_history_list_header;
    }

    @Override
    public int getType() {
        // A separate type id stops header holders from being reused for transaction rows.
        return R.id.fastadapter_item_loyalty_point_transaction_history_list_header;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLoyaltyPointTransactionHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
