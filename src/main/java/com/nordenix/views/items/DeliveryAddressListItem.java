/*
 * Shows one saved delivery address per row, marking the default one with a label and an accent
 * outline and hiding its delete icon. Binding happens in the holder: FastAdapter.ViewHolder
 * receives the item in bindView and reads its public deliveryAddress. createItems wraps each
 * address in input order. imageDelete is public, so code outside the holder can reach the delete
 * icon of a bound row.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.DeliveryAddressData;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressListItem extends AbstractItem<DeliveryAddressListItem, DeliveryAddressListItem.ViewHolder> {

    public final DeliveryAddressData deliveryAddress;

    public DeliveryAddressListItem(DeliveryAddressData deliveryAddress) {
        super();
        this.deliveryAddress = deliveryAddress;
    }

    public static List<DeliveryAddressListItem> createItems(List<DeliveryAddressData> deliveryAddresses) {
        List<DeliveryAddressListItem> items = new ArrayList<>();
        for (DeliveryAddressData deliveryAddress : deliveryAddresses) {
            items.add(new DeliveryAddressListItem(deliveryAddress));
        }
        return items;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_delivery_address_list;
    }

    @Override
    public int getType() {
        // The id resource serves as the adapter view type, which FastAdapter uses to match this
        // row kind to its layout and holder.
        return R.id.fastadapter_item_shipping_address_list;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<DeliveryAddressListItem> {

        TextView txtDefaultAddress;
        TextView txtLine1Address;
        TextView txtCityAndPostalCode;
        public ImageView imageDelete;
        ConstraintLayout layoutParent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(DeliveryAddressListItem item, List<Object> payloads) {
            DeliveryAddressData data = item.deliveryAddress;
            // Both branches set all three views because a recycled holder may still show the other
            // state; for example, a default row rebound to a non-default address must lose the
            // outline and get the delete icon back.
            if (data.isDefault()) {
                txtDefaultAddress.setVisibility(View.VISIBLE);
                // INVISIBLE hides the delete icon but keeps its space in the layout.
                layoutParent.setBackgroundResource(R.drawable.bg_cardview_accent_outline);
                imageDelete.setVisibility(View.INVISIBLE);
            } else {
                // A resource id of 0 removes the background drawable.
                layoutParent.setBackgroundResource(0);
                txtDefaultAddress.setVisibility(View.GONE);
                imageDelete.setVisibility(View.VISIBLE);
            }
            txtLine1Address.setText(data.getLine1());
            txtCityAndPostalCode.setText(data.getFormattedCityAndPostalCode());
        }

        /**
         * Nothing is reset here; the next bindView overwrites every view it uses.
         */
        @Override
        public void unbindView(DeliveryAddressListItem item) {

        }
    }
}
