/*
 * Renders one entry of the loyalty-point transaction history: its date, a title, an optional
 * subtitle and the point amount. bindView picks what the title shows from the transaction's type.
 * Spent entries show a description, and other entries show an order number above the order's grand
 * total. The amount is parsed as HTML on every bind.
 */
package com.nordenix.views.items;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.LoyaltyPointTransactionData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointTransactionHistoryListItem
        extends AbstractItem<LoyaltyPointTransactionHistoryListItem, LoyaltyPointTransactionHistoryListItem.ViewHolder> {
    LoyaltyPointTransactionData loyaltyPointTransactionData;

    public LoyaltyPointTransactionHistoryListItem(LoyaltyPointTransactionData loyaltyPointTransactionData) {
        this.loyaltyPointTransactionData = loyaltyPointTransactionData;
    }

    @Override
    public void bindView(LoyaltyPointTransactionHistoryListItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtTransactionDate.setText(loyaltyPointTransactionData.getDate());
        // A spent transaction shows its description and no subtitle; every other type shows the
        // order number, with the grand total as a subtitle.
        if (loyaltyPointTransactionData.isTypeSpent()) {
            holder.txtTransactionTitle.setText(loyaltyPointTransactionData.getDescription());
            // GONE, not INVISIBLE, lets the title row close up. Because holders are recycled, the
            // other branch has to set VISIBLE again.
            holder.txtTransactionSubtitle.setVisibility(View.GONE);
        } else {
            holder.txtTransactionTitle.setText(loyaltyPointTransactionData.getOrderNumber());
            holder.txtTransactionSubtitle.setText(loyaltyPointTransactionData.getOrderGrandTotal());
            holder.txtTransactionSubtitle.setVisibility(View.VISIBLE);
        }
        // The amount is parsed as HTML in both branches, so markup in it is rendered; from Android
        // N the COMPACT flag is passed.
        holder.txtAmount.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(loyaltyPointTransactionData.getAmount(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(loyaltyPointTransactionData.getAmount()));
    }

    @Override
    public LoyaltyPointTransactionHistoryListItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointTransactionHistoryListItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_transaction_history_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_transaction_history_list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTransactionDate;
        TextView txtTransactionTitle;
        TextView txtTransactionSubtitle;
        TextView txtAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
