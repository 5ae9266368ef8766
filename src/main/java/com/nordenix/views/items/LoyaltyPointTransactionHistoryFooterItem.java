/*
 * Shows a single footer message below the loyalty-point transaction history. The message is given
 * at construction and parsed as HTML on every bind, so markup such as links or bold text is
 * rendered rather than shown as tags.
 */
package com.nordenix.views.items;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointTransactionHistoryFooterItem
        extends AbstractItem<LoyaltyPointTransactionHistoryFooterItem, LoyaltyPointTransactionHistoryFooterItem.ViewHolder> {
    String message;

    public LoyaltyPointTransactionHistoryFooterItem(String message) {
        this.message = message;
    }

    @Override
    public void bindView(LoyaltyPointTransactionHistoryFooterItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // On Android N and later, the COMPACT mode separates block elements with single line
        // breaks; older versions use the one-argument fromHtml.
        holder.txtLoyaltyPointTransactionFooterMessage.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(message));
    }

    @Override
    public LoyaltyPointTransactionHistoryFooterItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointTransactionHistoryFooterItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_transaction_history_footer;
    }

    @Override
    public int getType() {
        // This id keeps the footer a view type of its own, so it is never recycled into the holder
        // of another row class.
        return R.id.fastadapter_item_loyalty_point_transaction_history_footer;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLoyaltyPointTransactionFooterMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
