/*
 * Renders the top preview of a reward's details: a stock badge, the image, the title, an optional
 * redemption period and the point cost. bindView reads everything from the item's
 * LoyaltyPointRewardData and sets every view's visibility on each bind, because holders are
 * reused. The stock text and the cost are HTML strings turned into styled text. On API 24 and
 * above this uses the Html.fromHtml overload that takes flags, and below that the one-argument
 * form.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.models.LoyaltyPointRewardData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRewardDetailsPreviewItem extends AbstractItem<LoyaltyPointRewardDetailsPreviewItem, LoyaltyPointRewardDetailsPreviewItem.ViewHolder> {
    LoyaltyPointRewardData loyaltyPointRewardData;

    public LoyaltyPointRewardDetailsPreviewItem(LoyaltyPointRewardData loyaltyPointRewardData) {
        this.loyaltyPointRewardData = loyaltyPointRewardData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // With no stock info the badge becomes INVISIBLE rather than GONE, so it keeps its space
        // and the layout does not shift.
        if (loyaltyPointRewardData.getNumInStock() != null){
            // The badge background must be a GradientDrawable, or this cast throws. mutate gives
            // this view its own drawable state, so recolouring one badge does not change other
            // views that share the background resource.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.txtRemainingReward.getBackground().mutate();
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read,
            // for example a hex value without its leading #.
            gradientDrawable.setColor(Color.parseColor(loyaltyPointRewardData.getNumInStock().getBoxFillColor()));
            holder.txtRemainingReward.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(loyaltyPointRewardData.getNumInStock().getText(), Html.FROM_HTML_MODE_COMPACT)
                    : Html.fromHtml(loyaltyPointRewardData.getNumInStock().getText()));
            holder.txtRemainingReward.setVisibility(View.VISIBLE);
        }else{
            holder.txtRemainingReward.setVisibility(View.INVISIBLE);
        }
        // fitCenter scales the whole image to fit inside the view without cropping.
        GlideApp.with(holder.itemView.getContext())
                .load(loyaltyPointRewardData.getImageUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.imgRewardImage);
        holder.txtRewardTitle.setText(loyaltyPointRewardData.getTitle());
        // An empty or null period uses GONE, which removes the view from the layout, unlike the
        // stock badge.
        if (TextUtils.isEmpty(loyaltyPointRewardData.getRedemptionPeriod())){
            holder.txtRedemptionPeriod.setVisibility(View.GONE);
        }else{
            holder.txtRedemptionPeriod.setVisibility(View.VISIBLE);
            holder.txtRedemptionPeriod.setText(loyaltyPointRewardData.getRedemptionPeriod());
        }
        // The cost is always shown. On API 24 and above, FROM_HTML_MODE_COMPACT separates block
        // elements with single line breaks.
        holder.txtRewardCost.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(loyaltyPointRewardData.getPointCost(), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(loyaltyPointRewardData.getPointCost()));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_reward_details_preview;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_reward_details_preview;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRemainingReward;
        ImageView imgRewardImage;
        TextView txtRewardTitle;
        VectorCompatTextView txtRedemptionPeriod;
        TextView txtRewardCost;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
