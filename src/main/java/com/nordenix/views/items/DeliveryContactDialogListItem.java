/*
 * Shows one delivery contact as a selectable row, with a radio-style check image driven by
 * FastAdapter's selection state. createItems wraps each DeliveryContactData in input order, and
 * bindView writes the name and phone on two lines and picks the check drawable. The public fields
 * let callers read the contact behind an item and the views of a holder.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.DeliveryContactData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class DeliveryContactDialogListItem extends AbstractItem<DeliveryContactDialogListItem, DeliveryContactDialogListItem.ViewHolder> {

    public final DeliveryContactData deliveryContactData;

    public DeliveryContactDialogListItem(DeliveryContactData deliveryContactData) {
        super();
        this.deliveryContactData = deliveryContactData;
    }

    /**
     * Builds one item per contact without filtering; an empty list gives an empty result.
     */
    public static List<DeliveryContactDialogListItem> createItems(List<DeliveryContactData> contactPersons) {
        List<DeliveryContactDialogListItem> items = new ArrayList<>();
        for (DeliveryContactData contactPerson : contactPersons) {
            items.add(new DeliveryContactDialogListItem(contactPerson));
        }
        return items;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // The format puts the name on the first line and the phone on the second, so name N and
        // phone P show as N, a newline, then P; String.format prints a null value as the text
        // null.
        String contact = String.format("%s\n%s", deliveryContactData.getName(), deliveryContactData.getPhone());
        viewHolder.textContact.setText(contact);
        // Both branches set a drawable, so a recycled holder never keeps the check state of the
        // row it showed before.
        if (isSelected()) {
            viewHolder.imageCheck.setImageResource(R.drawable.ic_radio_enabled);
        } else {
            viewHolder.imageCheck.setImageResource(R.drawable.ic_radio_disabled);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_contact_person_dialog;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_delivery_contact_dialog;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageCheck;
        public TextView textContact;
        public ImageView imageEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
