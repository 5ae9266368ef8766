/*
 * A FastAdapter list row that carries no data of its own and shows a promo-voucher layout. The
 * adapter inflates the item's layout and wraps it in a ViewHolder whose view field ButterKnife
 * fills. bindView then asks that layout to initialise itself.
 */
package com.nordenix.views.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.promovoucherlayout.PromoVoucherLayout;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class PromoVoucherLabelItem extends AbstractItem<PromoVoucherLabelItem, PromoVoucherLabelItem.ViewHolder> {
    @Override
    public void bindView(PromoVoucherLabelItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Runs on every bind, including when a recycled holder is reused, so the layout is
        // initialised again each time.
        holder.layoutPromoVoucher.initPromoVoucher();
    }

    @Override
    public PromoVoucherLabelItem.ViewHolder getViewHolder(View v) {
        return new PromoVoucherLabelItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_promo_voucher_label;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_promo_vocher_label;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PromoVoucherLayout layoutPromoVoucher;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
