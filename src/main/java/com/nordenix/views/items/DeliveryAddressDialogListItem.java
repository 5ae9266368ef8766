/*
 * Shows one delivery address as a selectable row, with a radio-style check image that follows
 * FastAdapter's selection state and an edit icon. createItems wraps each DeliveryAddressData in
 * input order, optionally in view mode. bindView writes the first address line, picks the check
 * drawable from isSelected and hides the edit icon when isViewMode is set. Callers reach the
 * address and the bound views through the public fields.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.DeliveryAddressData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressDialogListItem extends AbstractItem<DeliveryAddressDialogListItem, DeliveryAddressDialogListItem.ViewHolder> {

    public final DeliveryAddressData deliveryAddressData;
    /**
     * Public and not final, so it can change after creation; a change appears only after the row
     * is bound again.
     */
    public boolean isViewMode;

    public DeliveryAddressDialogListItem(DeliveryAddressData deliveryAddressData, boolean isViewMode) {
        super();
        this.deliveryAddressData = deliveryAddressData;
        this.isViewMode = isViewMode;
    }

    /**
     * Uses edit mode, so every row shows its edit icon.
     */
    public static List<DeliveryAddressDialogListItem> createItems(List<DeliveryAddressData> deliveryAddresses) {
        return createItems(deliveryAddresses, false);
    }

    public static List<DeliveryAddressDialogListItem> createItems(List<DeliveryAddressData> deliveryAddresses, boolean isViewMode) {
        List<DeliveryAddressDialogListItem> items = new ArrayList<>();
        for (DeliveryAddressData deliveryAddress : deliveryAddresses) {
            items.add(new DeliveryAddressDialogListItem(deliveryAddress, isViewMode));
        }
        return items;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.textAddress.setText(deliveryAddressData.getLine1());
        // isSelected reads the item's selection flag, so a change in selection appears only once
        // the row is bound again.
        if (isSelected()) {
            viewHolder.imageCheck.setImageResource(R.drawable.ic_radio_enabled);
        } else {
            viewHolder.imageCheck.setImageResource(R.drawable.ic_radio_disabled);
        }
        if (isViewMode) {
            // GONE removes the icon from the layout, and the VISIBLE branch is needed to bring it
            // back on a recycled holder that hid it before.
            viewHolder.imageEdit.setVisibility(View.GONE);
        } else {
            viewHolder.imageEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_delivery_address_dialog;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_delivery_address_dialog;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageCheck;
        public TextView textAddress;
        public ImageView imageEdit;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three public view fields through the ButterKnife binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
