/*
 * Displays one loyalty-point banner as a list row: description text, button label and an image
 * loaded by Glide, all read from the BannerData given at construction. The button is exposed
 * through getButtonSeeProgram so outside code can attach an action; this item sets none.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.models.BannerData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointBannerItem extends AbstractItem<LoyaltyPointBannerItem, LoyaltyPointBannerItem.ViewHolder> {

    /**
     * Public and mutable; a change shows only after the item is bound again.
     */
    public BannerData bannerData;

    public LoyaltyPointBannerItem(BannerData bannerData) {
        this.bannerData = bannerData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtLoyaltyPointBannerDescription.setText(bannerData.getTitle());
        holder.buttonSeeProgram.setText(bannerData.getButtonText());
        // Glide loads the image asynchronously into the view, tied to the view's context.
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk, so
        // rebinding the same banner can skip the download.
        GlideApp.with(holder.itemView.getContext())
                .load(bannerData.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgLoyaltyPointBanner);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_banner;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_banner;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgLoyaltyPointBanner;

        TextView txtLoyaltyPointBannerDescription;

        Button buttonSeeProgram;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public Button getButtonSeeProgram() {
            return buttonSeeProgram;
        }
    }
}
