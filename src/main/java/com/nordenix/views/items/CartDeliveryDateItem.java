/*
 * Shows the selected delivery date in a card and, when dates are editable, lets the user pick
 * another date from a popup list. The item stores the current date, the list of choices, the
 * editable flag and an outside selection listener. bindView copies the list, flag and listener
 * into the holder and styles the card. A tap on the date block reaches the holder's
 * onDeliveryDateClick, which opens or closes a ListPopupWindow. Picking an entry dismisses the
 * popup, notifies the listener and writes the chosen date into the text view. The item's own
 * deliveryDate is left unchanged, so a later bind shows it again unless setDeliveryDate has
 * replaced it.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class CartDeliveryDateItem extends AbstractItem<CartDeliveryDateItem, CartDeliveryDateItem.ViewHolder> {
    private String deliveryDate;
    private List<String> deliveryDates;

    private boolean isDateEditable;
    /**
     * Receives the position picked in the popup; it is called before the text view shows the new
     * date.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public CartDeliveryDateItem(String deliveryDate, List<String> deliveryDates, final boolean isDateEditable, final AdapterView.OnItemClickListener onItemClickListener) {
        this.deliveryDate = deliveryDate;
        this.deliveryDates = deliveryDates;
        this.onItemClickListener = onItemClickListener;
        this.isDateEditable = isDateEditable;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_delivery_date;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_cart_delivery_date;
    }

    @Override
    public void bindView(ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final Context context = holder.itemView.getContext();
        // The holder fields are overwritten on every bind because FastAdapter reuses a holder
        // across items, and the click handler reads them at tap time.
        holder.isDateEditable = isDateEditable;
        holder.onItemClickListener = onItemClickListener;
        holder.deliveryDates = deliveryDates;
        holder.txtDeliveryDate.setText(deliveryDate);
        // Disabling both views keeps a non-editable row from reacting, because a disabled view
        // does not deliver taps to its click listener.
        holder.layoutDeliveryDate.setEnabled(isDateEditable);
        holder.layoutCardView.setEnabled(isDateEditable);

        // Uses the same editable and non-editable card styles as the delivery address row, with
        // the dropdown arrow in place of the edit icon.
        if(isDateEditable) {
            holder.layoutCardView.setStrokeWidth(0);
            holder.layoutCardView.setCardBackgroundColor(ResourcesUtils.getColorResource(context, R.color.colorWhite));
            holder.layoutCardView.setCardElevation(ResourcesUtils.dpToPx(3));
            holder.imageDropdown.setVisibility(View.VISIBLE);
        } else {
            holder.layoutCardView.setStrokeColor(ResourcesUtils.getColorResource(context, R.color.colorGray5));
            holder.layoutCardView.setStrokeWidth(Math.round(ResourcesUtils.dpToPx(1) / 2.0F));
            holder.layoutCardView.setCardBackgroundColor(ResourcesUtils.getColorResource(context, R.color.colorGray5));
            holder.layoutCardView.setCardElevation(0);
            holder.imageDropdown.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDeliveryDate;
        MaterialCardView layoutCardView;
        ConstraintLayout layoutDeliveryDate;
        ImageView imageDropdown;

        boolean isDateEditable;
        AdapterView.OnItemClickListener onItemClickListener;

        /**
         * Created on each opening tap and kept so the next tap can dismiss it.
         */
        private ListPopupWindow dateListPopup;
        private List<String> deliveryDates;

        /**
         * The date list is set when the holder is created and replaced on every bind, so a reused
         * holder uses the list of the item bound to it.
         */
        ViewHolder(View view, final List<String> deliveryDates) {
            super(view);
            ButterKnife.bind(this, view);
            this.deliveryDates = deliveryDates;
        }

        /**
         * Reached through the binder's click listener; the tapped view becomes the popup's anchor.
         */
        public void onDeliveryDateClick(View view) {
            AmplitudeManager.logEvent("Cart-2_Pilih tanggal");
            ArrayAdapter adapter = new ArrayAdapter(itemView.getContext(), R.layout.simple_list_item, deliveryDates);

            // Closes the date popup if it is already showing
            if(dateListPopup != null && dateListPopup.isShowing()) {
                dateListPopup.dismiss();
                return;
            }

            // Else, show the date popup
            dateListPopup = new ListPopupWindow(itemView.getContext());
            // Places the popup 5dp below the anchor view.
            dateListPopup.setVerticalOffset(ResourcesUtils.dpToPx(5));
            dateListPopup.setAdapter(adapter);
            dateListPopup.setAnchorView(view);
            // Dismisses the popup first, then passes the position to the item's listener and shows
            // deliveryDates.get(position). The position indexes the same list the adapter was
            // built from, so it is in range.
            dateListPopup.setOnItemClickListener((parent, view1, position, id) -> {
                dateListPopup.dismiss();

                onItemClickListener.onItemClick(parent, view1, position, id);
                txtDeliveryDate.setText(deliveryDates.get(position));
            });
            dateListPopup.show();
        }
    }

    /**
     * Updates the stored date used by the next bind; it does not change a text view that is
     * already bound.
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v, deliveryDates);
    }
}
