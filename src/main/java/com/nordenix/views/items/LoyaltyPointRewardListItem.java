/*
 * Renders one reward in the loyalty-point reward list: an image, an optional stock badge, the
 * title, an optional redemption period, the point cost and a detail button. bindView reads every
 * value from the stored reward data each time a holder is bound. Each condition sets visibility,
 * button state or image filter in both of its branches, so a recycled holder does not keep another
 * reward's state. The stock text and the cost are parsed as HTML, and the badge's fill colour
 * comes from a colour string in the data.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.models.LoyaltyPointRewardData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.ViewUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRewardListItem
        extends AbstractItem<LoyaltyPointRewardListItem, LoyaltyPointRewardListItem.ViewHolder> {
    private LoyaltyPointRewardData loyaltyPointRewardData;
    public LoyaltyPointRewardListItem(LoyaltyPointRewardData loyaltyPointRewardData) {
        this.loyaltyPointRewardData = loyaltyPointRewardData;
    }
    /**
     * Exposes the reward behind this row to any code that holds the item.
     */
    public LoyaltyPointRewardData getLoyaltyPointRewardData() {
        return loyaltyPointRewardData;
    }
    @Override
    public void bindView(LoyaltyPointRewardListItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Glide scales the image to fit inside the view and lets its automatic strategy decide
        // what is cached on disk.
        GlideApp
                .with(holder.itemView.getContext())
                .load(loyaltyPointRewardData.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter()
                .into(holder.imgView);
        if (loyaltyPointRewardData.getNumInStock() != null) {
            // From Android N, fromHtml takes a mode flag, and COMPACT separates block elements
            // with single line breaks; older versions use the one-argument form.
            holder.txtNumStock.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(loyaltyPointRewardData.getNumInStock().getText(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(loyaltyPointRewardData.getNumInStock().getText()));
            ((GradientDrawable)holder.txtNumStock.getBackground().mutate()).setColor(Color.parseColor(loyaltyPointRewardData.getNumInStock().getBoxFillColor()));
            holder.txtNumStock.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space, so the rest of the card does not move between
            // rows with and without a stock badge.
            holder.txtNumStock.setVisibility(View.INVISIBLE);
        }
        holder.txtRewardTitle.setText(loyaltyPointRewardData.getTitle());
        // TextUtils.isEmpty counts both null and "" as empty; GONE then removes the period view
        // from the layout altogether.
        if (TextUtils.isEmpty(loyaltyPointRewardData.getRedemptionPeriod())) {
            holder.txtRedemptionPeriod.setVisibility(View.GONE);
        } else {
            holder.txtRedemptionPeriod.setVisibility(View.VISIBLE);
            holder.txtRedemptionPeriod.setText(loyaltyPointRewardData.getRedemptionPeriod());
        }
        holder.txtRewardCost.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(loyaltyPointRewardData.getPointCost(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(loyaltyPointRewardData.getPointCost()));
        // Out-of-stock rewards get a disabled detail button and a greyscale image, because a
        // saturation of 0 turns every pixel grey.
        if (loyaltyPointRewardData.isOutOfStock()) {
            ViewUtils.disable(holder.btnSeeRewardDetail);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.imgView.setColorFilter(filter);
        } else {
            ViewUtils.enable(holder.btnSeeRewardDetail);
            // Clearing the filter restores full colour on a holder that last showed an
            // out-of-stock reward.
            holder.imgView.setColorFilter(null);
        }
    }
    @Override
    public LoyaltyPointRewardListItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointRewardListItem.ViewHolder(v);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_reward_list;
    }
    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_reward_list;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView layoutRewardItem;
        RoundedImageView imgView;
        TextView txtNumStock;
        TextView txtRewardTitle;
        TextView txtRedemptionPeriod;
        TextView txtRewardCost;
        Button btnSeeRewardDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
