/*
 * A cart row that switches between two states: an applied voucher with its name, or an apply-promo
 * prompt. bindView picks the state from whether the voucher is null, and isChangingOrder decides
 * whether the cancel icon is shown. The holder exposes the cancel icon and the apply button
 * through getters, so click handling can be attached outside this item.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.VoucherData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class CartPromoDetailsItem extends AbstractItem<CartPromoDetailsItem, CartPromoDetailsItem.ViewHolder> {

    private VoucherData voucher;
    private final boolean isChangingOrder;

    public CartPromoDetailsItem(VoucherData voucher, boolean isChangingOrder) {
        this.voucher = voucher;
        this.isChangingOrder = isChangingOrder;
    }

    /**
     * The row shows the new voucher only on its next bindView, so the adapter has to rebind or
     * notify the row after this call.
     */
    public void setVoucher(VoucherData voucher) {
        this.voucher = voucher;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // A non-null voucher hides the apply layout and shows the applied layout. Both
        // visibilities are set every time because a recycled holder may still carry the other
        // state.
        if (voucher != null) {
            viewHolder.layoutApplyPromo.setVisibility(View.GONE);
            viewHolder.layoutPromoApplied.setVisibility(View.VISIBLE);
            viewHolder.txtPromoTitle.setText(voucher.getName());
            // While the order is being changed, the cancel icon is hidden, so the voucher cannot
            // be removed from this row.
            viewHolder.imageCancel.setVisibility(isChangingOrder ? View.GONE : View.VISIBLE);
        } else {
            // The title and the cancel icon are left untouched here, because they sit inside the
            // layout that is now GONE.
            viewHolder.layoutApplyPromo.setVisibility(View.VISIBLE);
            viewHolder.layoutPromoApplied.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_promo_details;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_cart_promo_detail;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageCheck;
        TextView txtPromoTitle;
        ImageView imageCancel;
        ProgressBar progressRemoveVoucher;
        RelativeLayout layoutPromoApplied;
        ImageView iconPromo;
        TextView txtLabelPromo;
        Button buttonApplyPromo;
        RelativeLayout layoutApplyPromo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * These getters let code outside this item attach listeners to the cancel icon and the
         * apply button on a bound holder.
         */
        public ImageView getImageCancel() {
            return imageCancel;
        }

        public Button getButtonApplyPromo() {
            return buttonApplyPromo;
        }
    }

}
