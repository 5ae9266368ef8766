/*
 * Shows the cart's delivery address as one FastAdapter list row. bindView switches the row between
 * two states. With an address, it fills the contact and address text and styles the card by
 * whether the address is editable. With null, it hides the address block and shows an add-address
 * button on an accent-bordered card. setDeliveryAddress replaces the data, but the row changes
 * only when bindView runs again.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class CartDeliveryAddressItem extends AbstractItem<CartDeliveryAddressItem, CartDeliveryAddressItem.ViewHolder> {
    /**
     * May be null; null selects the add-address state in bindView.
     */
    private DeliveryAddressData deliveryAddress;

    public CartDeliveryAddressItem(final DeliveryAddressData deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_delivery_address;
    }

    @Override
    public int getType() {
        // FastAdapter uses this as the view type id, so holders are created and recycled per row
        // class.
        return R.id.fastadapter_item_cart_delivery_address;
    }

    @Override
    public void bindView(ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final Context context = holder.itemView.getContext();

        // Both branches set the visibility of layoutDeliveryAddress and buttonAddAddress, because
        // a recycled holder may still show the other state.
        if (deliveryAddress != null) {
            holder.txtContactDetails.setText(deliveryAddress.getFormattedContactDetails());
            holder.txtDeliveryAddress.setText(deliveryAddress.getLine1());
            holder.layoutDeliveryAddress.setVisibility(View.VISIBLE);
            holder.buttonAddAddress.setVisibility(View.GONE);

            // Disable when deliveryAddress is not editable
            holder.itemView.setEnabled(deliveryAddress.isEditable());

            // Editable gives a flat white card raised by a 3dp elevation, with the edit icon
            // shown. Non-editable gives a gray filled card with a thin stroke and no elevation,
            // and the icon is INVISIBLE so it keeps its space.
            if (deliveryAddress.isEditable()) {
                holder.layoutCardView.setStrokeWidth(0);
                holder.layoutCardView.setCardBackgroundColor(ResourcesUtils.getColorResource(context, R.color.colorWhite));
                holder.layoutCardView.setCardElevation(ResourcesUtils.dpToPx(3));
                holder.imageEdit.setVisibility(View.VISIBLE);
            } else {
                holder.layoutCardView.setStrokeColor(ResourcesUtils.getColorResource(context, R.color.colorGray5));
                // Half a dp, rounded to whole pixels: if dpToPx(1) is 3, then 3 / 2.0 = 1.5, which
                // rounds to a 2 px stroke.
                holder.layoutCardView.setStrokeWidth(Math.round(ResourcesUtils.dpToPx(1) / 2.0F));
                holder.layoutCardView.setCardBackgroundColor(ResourcesUtils.getColorResource(context, R.color.colorGray5));
                holder.layoutCardView.setCardElevation(0);
                holder.imageEdit.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.buttonAddAddress.setVisibility(View.VISIBLE);
            holder.layoutDeliveryAddress.setVisibility(View.GONE);
            holder.layoutCardView.setStrokeColor(ResourcesUtils.getColorResource(holder.itemView.getContext(), R.color.colorAccent));
            // This width of 5 is in raw pixels, not converted from dp like the other stroke
            // widths.
            holder.layoutCardView.setStrokeWidth(5);
        }
    }

    /**
     * Holds the row's views; the package-private fields are filled by ButterKnife.bind in the
     * constructor through the matching binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtContactDetails;
        TextView txtDeliveryAddress;
        TextView buttonAddAddress;
        ConstraintLayout layoutDeliveryAddress;
        MaterialCardView layoutCardView;
        ImageView imageEdit;

        boolean isDateEditable;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changes only the stored data; the visible row updates the next time bindView runs for this
     * item.
     */
    public void setDeliveryAddress(DeliveryAddressData deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryAddressData getDeliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // FastAdapter calls this when it needs a new holder for this view type.
        return new ViewHolder(v);
    }
}
