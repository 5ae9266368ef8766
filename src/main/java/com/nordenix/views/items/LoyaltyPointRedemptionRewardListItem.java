/*
 * Shows one redeemed reward as a list row. bindView loads the reward image into the holder's image
 * view with Glide and copies the title, subtitle and redemption date into its text views. The item
 * holds the LoyaltyPointRedemptionRewardData given to its constructor, while the holder holds only
 * views, found through ButterKnife when it is created.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.customs.imagetransformation.HalfRightTransformation;
import com.nordenix.models.LoyaltyPointRedemptionRewardData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRedemptionRewardListItem extends AbstractItem<LoyaltyPointRedemptionRewardListItem, LoyaltyPointRedemptionRewardListItem.ViewHolder> {
    LoyaltyPointRedemptionRewardData loyaltyPointRedemptionRewardData;

    public LoyaltyPointRedemptionRewardListItem(LoyaltyPointRedemptionRewardData loyaltyPointRedemptionRewardData) {
        this.loyaltyPointRedemptionRewardData = loyaltyPointRedemptionRewardData;
    }

    /**
     * Every view is set again on each bind, so a recycled holder never shows text or an image from
     * its previous item.
     */
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The request is tied to the row's context and so follows its lifecycle. Loading into a
        // recycled image view replaces any request still pending for it. AUTOMATIC lets Glide
        // choose what to cache on disk for each source, and HalfRightTransformation is applied to
        // the loaded image before it is shown.
        GlideApp.with(holder.itemView.getContext())
                .load(loyaltyPointRedemptionRewardData.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new HalfRightTransformation())
                .into(holder.imgRedemptionRewardList);
        holder.txtRedemptionRewardListTitle.setText(loyaltyPointRedemptionRewardData.getTitle());
        holder.txtRedemptionRewardListSubtitle.setText(loyaltyPointRedemptionRewardData.getSubtitle());
        holder.txtRedemptionRewardListDate.setText(loyaltyPointRedemptionRewardData.getRedemptionDate());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_redemption_reward_list;
    }

    /**
     * FastAdapter uses this id as the view type, so it must differ from other item classes;
     * otherwise this row could receive a holder made from another layout.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_redemption_reward_list;
    }

    /**
     * Construction binds the fields through the matching ViewBinding class, which throws if the
     * inflated layout lacks any of them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgRedemptionRewardList;
        TextView txtRedemptionRewardListTitle;
        TextView txtRedemptionRewardListSubtitle;
        TextView txtRedemptionRewardListDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
