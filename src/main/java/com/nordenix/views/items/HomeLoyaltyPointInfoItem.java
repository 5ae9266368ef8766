/*
 * Displays one store's name and loyalty point total as a FastAdapter row. The total string is
 * parsed as HTML, so any markup in it renders as styled text rather than literal tags. The holder
 * exposes the loyalty page layout through a getter, so code outside this item can reach it;
 * nothing here attaches behavior to it.
 */
package com.nordenix.views.items;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.models.StoreLoyaltyPointData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class HomeLoyaltyPointInfoItem extends AbstractItem<HomeLoyaltyPointInfoItem, HomeLoyaltyPointInfoItem.ViewHolder>{

    private StoreLoyaltyPointData storeLoyaltyPointData;

    public HomeLoyaltyPointInfoItem(StoreLoyaltyPointData storeLoyaltyPointData) {
        this.storeLoyaltyPointData = storeLoyaltyPointData;
    }

    public StoreLoyaltyPointData getStoreLoyaltyPointData() {
        return storeLoyaltyPointData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.txtStoreName.setText(storeLoyaltyPointData.getStoreName());

        // Html.fromHtml(String) is deprecated from API 24 (N), so newer devices use the flagged
        // form in compact mode, and older ones fall back to the one-argument call.
        // getLoyaltyPoint() must be non-null.
        Spanned totalPoints = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(storeLoyaltyPointData.getLoyaltyPoint().getTotal(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(storeLoyaltyPointData.getLoyaltyPoint().getTotal());
        holder.txtTotalPoints.setText(totalPoints);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_loyalty_point_info;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_home_loyalty_point_info;
    }

    /**
     * Public, unlike some sibling holders, so outside code can call getLayoutSeeLoyaltyPointPage.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView txtStoreName;

        VectorCompatTextView txtTotalPoints;

        LinearLayout layoutSeeLoyaltyPointPage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public LinearLayout getLayoutSeeLoyaltyPointPage() {
            return layoutSeeLoyaltyPointPage;
        }
    }

}
