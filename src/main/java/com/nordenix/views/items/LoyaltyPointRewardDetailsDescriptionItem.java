/*
 * A reward-details row that shows only a description string. The constructor stores the string,
 * and bindView puts it into the holder's text view, which is inflated from the layout named by
 * getLayoutRes.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRewardDetailsDescriptionItem extends AbstractItem<LoyaltyPointRewardDetailsDescriptionItem, LoyaltyPointRewardDetailsDescriptionItem.ViewHolder> {
    String description;

    public LoyaltyPointRewardDetailsDescriptionItem(String description) {
        this.description = description;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Set on every bind, so a recycled holder never keeps its previous item's text. A null
        // description shows as empty text.
        holder.txtRewardDescription.setText(description);

    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_reward_details_description;
    }

    /**
     * FastAdapter uses this id as the view type for this row, so it must not be shared with
     * another item class.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_reward_details_description_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRewardDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
