/*
 * Turns each VoucherData into a FastAdapter row that shows the voucher image, name and an optional
 * validity line, plus a use button that other code can reach. createItems wraps a list of
 * vouchers. The adapter then inflates the item's layout, builds a holder whose views ButterKnife
 * fills, and calls the holder's bindView with the item. The holder reads the item's voucher
 * directly, so all display logic lives in the holder rather than in the item.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.models.VoucherData;
import com.nordenix.module.GlideApp;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class PromoVoucherListItem extends AbstractItem<PromoVoucherListItem, PromoVoucherListItem.ViewHolder> {

    private final VoucherData promoVoucher;

    public PromoVoucherListItem(VoucherData promoVoucher) {
        this.promoVoucher = promoVoucher;
    }

    /**
     * Keeps the input order with one item per voucher. An empty list gives an empty list, and a
     * null list throws NullPointerException in the loop.
     */
    public static List<PromoVoucherListItem> createItems(List<VoucherData> promoVouchers) {
        List<PromoVoucherListItem> items = new ArrayList<>();
        for (VoucherData voucher : promoVouchers) {
            items.add(new PromoVoucherListItem(voucher));
        }
        return items;
    }

    public VoucherData getPromoVoucher() {
        return promoVoucher;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_promo_voucher_list;
    }

    @Override
    public int getType() {
        // FastAdapter uses this value as the view type, so it must differ from the value of any
        // row with another layout in the same adapter.
        return R.id.fastadapter_item_promo_voucher_list;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PromoVoucherListItem> {

        RoundedImageView imageVoucher;
        TextView txtVoucherName;
        TextView txtVoucherValidity;
        Button buttonUseIt;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindView(PromoVoucherListItem item, List<Object> payloads) {
            Context context = itemView.getContext();
            // Loads the image asynchronously and shows the placeholder in the meantime. Fetched
            // data is cached on disk, so rebinding the same image path does not download it again.
            GlideApp.with(context).load(item.promoVoucher.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_promo_list)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure, an empty image path centres the drawable without
                            // scaling, while a real path that failed is cropped to fill. Returning
                            // false lets Glide go on with its default failure handling for the
                            // view.
                            if (TextUtils.isEmpty(item.promoVoucher.getImage())) {
                                imageVoucher.setScaleType(ImageView.ScaleType.CENTER);
                            } else {
                                imageVoucher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // A successful load always fills the view with cropping, which also
                            // resets a CENTER left by an earlier failed bind of this recycled
                            // holder.
                            imageVoucher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return false;
                        }
                    })
                    .into(imageVoucher);

            txtVoucherName.setText(item.promoVoucher.getName());
            String formattedStartAndEndDate = item.promoVoucher.getFormattedStartAndEndDate();
            // A non-empty range is shown after the apply label and one space. An empty range hides
            // the line with INVISIBLE, which, unlike GONE, keeps its space in the layout.
            if (!formattedStartAndEndDate.isEmpty()) {
                txtVoucherValidity.setVisibility(View.VISIBLE);
                txtVoucherValidity.setText(String.format("%s %s",
                        context.getString(R.string.label_apply),
                        formattedStartAndEndDate));
            } else {
                txtVoucherValidity.setVisibility(View.INVISIBLE);
            }
        }

        public Button getButtonUseIt() {
            return buttonUseIt;
        }

        @Override
        public void unbindView(PromoVoucherListItem item) {
            //empty
        }
    }
}
