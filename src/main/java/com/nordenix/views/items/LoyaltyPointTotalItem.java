/*
 * Displays a store name and its loyalty-point total in a single row. Both strings are fixed when
 * the item is constructed and applied again on every bind. The name is set as plain text, while
 * the total is parsed as HTML, so markup inside it is rendered.
 */
package com.nordenix.views.items;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointTotalItem
        extends AbstractItem<LoyaltyPointTotalItem, LoyaltyPointTotalItem.ViewHolder> {
    String storeName;
    String total;

    public LoyaltyPointTotalItem(String storeName, String total) {
        this.storeName = storeName;
        this.total = total;
    }

    @Override
    public void bindView(LoyaltyPointTotalItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtLoyaltyPointStoreName.setText(storeName);
        // On Android N and later, fromHtml is called with the COMPACT mode flag; earlier versions
        // take the single-argument call.
        holder.txtLoyaltyPointTotal.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(total, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(total));
    }

    @Override
    public LoyaltyPointTotalItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointTotalItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_total;
    }

    @Override
    public int getType() {
        // The only rule on this id is that it differs from the other row classes' type ids, so the
        // adapter can tell their views apart.
        return R.id.fastadapter_item_total_points;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLoyaltyPointStoreName;
        VectorCompatTextView txtLoyaltyPointTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
