/*
 * Renders one CartDeliveryData as a delivery card: a title, an optional subtitle, a WRT text, a
 * coloured status badge with an optional description box, a nested list of cart lines, and a
 * total. bindView runs six private setters in a fixed order. Each setter reads only the delivery
 * and writes only to the holder's views. Every setter that hides a view also shows it in its other
 * branch, so a recycled holder never keeps state from the delivery it showed before. The nested
 * list uses one FastItemAdapter per ViewHolder, created in the holder's constructor, and
 * setCartLines empties and refills it with PriceListItem rows on each bind.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.DeliveryStatusDescriptionData;
import com.nordenix.models.DeliveryStatusInfoData;
import com.nordenix.models.ProductData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class OrderDetailDeliveryItem extends AbstractItem<OrderDetailDeliveryItem, OrderDetailDeliveryItem.ViewHolder> {

    /**
     * Badge border width in dp. It is turned into pixels with ResourcesUtils.dpToPx before it
     * reaches setStroke.
     */
    public final int STATUS_STROKE_WIDTH = 1;
    /**
     * Set once in the constructor and read by every setter, so showing a different delivery needs
     * a new item.
     */
    CartDeliveryData delivery;

    public OrderDetailDeliveryItem(CartDeliveryData delivery) {
        this.delivery = delivery;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        setTitle(holder);
        setSubTitle(holder);
        setWRT(holder);
        setDeliveryStatus(holder);
        setCartLines(holder);
        setPrice(holder);
    }

    private void setTitle(ViewHolder holder) {
        holder.txtDeliveryTypeTitle.setText(delivery.getTitle());

    }

    private void setSubTitle(ViewHolder holder) {
        holder.txtDeliveryTypeTitle.setText(delivery.getTitle());
        // TextUtils.isEmpty is true for both null and "", and either hides the subtitle with GONE
        // so it takes no space in the card.
        if(TextUtils.isEmpty(delivery.getSubtitle())){
            holder.txtDeliveryTypeSubtitle.setVisibility(View.GONE);
        }else {
            holder.txtDeliveryTypeSubtitle.setText(delivery.getSubtitle());
            holder.txtDeliveryTypeSubtitle.setVisibility(View.VISIBLE);
        }

    }

    private void setPrice(ViewHolder holder) {
        holder.txtLabelTotalDeliveryItem.setText(delivery.getTotalTitle());
        holder.txtTotalDeliveryItemPrice.setText(ProductData.formatPrice(delivery.getTotalPrice(),false));
    }

    private void setCartLines(ViewHolder holder) {
        // The adapter belongs to the recycled ViewHolder, not to this item, so it must be emptied
        // first. Without that, binding a 3-line delivery into a holder that last showed 2 lines
        // would display 5 rows.
        holder.productsAdapter.clear();
        for (CartLineData line : delivery.getCartLines()) {
            // Each cart line becomes a label/value row: the line title and its formatted
            // cumulative price. No colour is passed, so PriceListItem uses its default text
            // colour.
            holder.productsAdapter.add(new PriceListItem(new Pair<String, Spanned>(line.getTitle(), line.getFormattedCumulativePrice())));
        }
    }

    private void setDeliveryStatus(ViewHolder holder) {
        // A null status hides the badge and the description box and shows divider1; setWRT
        // separately treats a null status as the case where the WRT text may appear.
        DeliveryStatusInfoData deliveryStatusInfo = delivery.getDeliveryStatus();
        if (deliveryStatusInfo != null) {
            holder.txtDeliveryStatus.setVisibility(View.VISIBLE);
            holder.txtDeliveryStatus.setText(deliveryStatusInfo.getStatus().getStatusName());
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
            // every colour in the status data must be in a form such as "#RRGGBB".
            holder.txtDeliveryStatus.setTextColor(Color.parseColor(deliveryStatusInfo.getStatus().getTextColor()));
            // The cast requires the badge background in the layout to be a GradientDrawable shape;
            // it is mutated first so each row keeps its own colours instead of sharing drawable
            // state.
            GradientDrawable background = (GradientDrawable) (holder.txtDeliveryStatus.getBackground().mutate());
            background.setStroke(ResourcesUtils.dpToPx(STATUS_STROKE_WIDTH), Color.parseColor(deliveryStatusInfo.getStatus().getBoxBorderColor()));
            background.setColor(Color.parseColor(deliveryStatusInfo.getStatus().getBoxFillColor()));

            // When there is a description, the box replaces divider1; without one, only the
            // divider is shown.
            DeliveryStatusDescriptionData deliveryStatusDescription = deliveryStatusInfo.getStatusDescription();
            // With no description the divider is shown and the description box is hidden.
            if (deliveryStatusDescription != null) {
                holder.divider1.setVisibility(View.GONE);
                holder.layoutDeliveryStatusDescription.setVisibility(View.VISIBLE);
                // Same API 24 split as elsewhere: compact-mode fromHtml where available, the
                // one-argument form otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.txtDeliveryStatusDescriptionText.setText(Html.fromHtml(deliveryStatusDescription.getDescription(),Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.txtDeliveryStatusDescriptionText.setText(Html.fromHtml(deliveryStatusDescription.getDescription()));
                }

                holder.txtDeliveryStatusDescriptionText.setTextColor(Color.parseColor(deliveryStatusDescription.getTextColor()));
                holder.layoutDeliveryStatusDescription.setBackgroundColor(Color.parseColor(deliveryStatusDescription.getBoxFillColor()));
                // The late icon is set in both branches, so a recycled row never keeps an icon
                // from a late delivery.
                if (deliveryStatusDescription.isShowLateIcon()) holder.imgDeliveryStatusDescriptionIcon.setVisibility(View.VISIBLE);
                else holder.imgDeliveryStatusDescriptionIcon.setVisibility(View.GONE);
            } else {
                holder.divider1.setVisibility(View.VISIBLE);
                holder.layoutDeliveryStatusDescription.setVisibility(View.GONE);
            }
        } else {
            holder.txtDeliveryStatus.setVisibility(View.GONE);
            holder.divider1.setVisibility(View.VISIBLE);
            holder.layoutDeliveryStatusDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The WRT text appears only when the delivery has no status and getSelectedWrt is non-empty;
     * otherwise it is GONE. Because && short-circuits, getWrtData is called only for deliveries
     * without a status, and for those it must be non-null.
     */
    private void setWRT(ViewHolder holder) {
        DeliveryStatusInfoData deliveryStatusInfo = delivery.getDeliveryStatus();
        if (deliveryStatusInfo == null && !TextUtils.isEmpty(delivery.getWrtData().getSelectedWrt())) {
            holder.txtDeliveryWRT.setText(delivery.getWrtData().getSelectedWrt());
            holder.txtDeliveryWRT.setVisibility(View.VISIBLE);
        } else {
            holder.txtDeliveryWRT.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_detail_delivery;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_order_detail_delivery_item;
    }

    /**
     * Holds the eleven bound views plus a product adapter that lives as long as the holder and is
     * reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDeliveryTypeTitle;
        VectorCompatTextView txtDeliveryWRT;
        View divider1;
        TextView txtDeliveryStatus;
        LinearLayout layoutDeliveryStatusDescription;
        TextView txtDeliveryStatusDescriptionText;
        ImageView imgDeliveryStatusDescriptionIcon;
        TextView txtDeliveryTypeSubtitle;
        RecyclerView rvProducts;
        TextView txtLabelTotalDeliveryItem;
        TextView txtTotalDeliveryItemPrice;

        final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<PriceListItem> productsAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Created after ButterKnife.bind, because rvProducts must already be bound before it
            // can be configured.
            productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
            // A LinearLayoutManager built from a context alone lays rows out vertically, so cart
            // lines stack top to bottom.
            rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvProducts.setAdapter(productsAdapter);
            // With nested scrolling off, the inner list does not take part in its parent's nested
            // scrolling, and its rows move with the outer list.
            rvProducts.setNestedScrollingEnabled(false);

        }
    }
}
