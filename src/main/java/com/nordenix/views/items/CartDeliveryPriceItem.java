/*
 * Shows a cart's price summary: a nested list of per-supplier price rows, a grand total line and
 * an optional loyalty-point notice. Each bind rebuilds the nested rows from CartDeliveryPriceData
 * into the holder's own FastItemAdapter. It then sets the total text and its optional color, and
 * picks one of three loyalty states. The RecycledViewPool passed in is set on each holder's nested
 * RecyclerView and handed to each SupplierOrderPriceItem, so nested rows draw holders from that
 * one pool. The setters swap the data, which takes effect on the next bind.
 */
package com.nordenix.views.items;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.CartDeliveryPriceData;
import com.nordenix.models.LoyaltyPointData;
import com.nordenix.models.ProductData;
import com.nordenix.models.SupplierOrderPriceData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class CartDeliveryPriceItem extends AbstractItem<CartDeliveryPriceItem, CartDeliveryPriceItem.ViewHolder> {
    /**
     * In dp; converted to pixels with dpToPx when the border is drawn.
     */
    private static final int LOYALTY_POINT_STROKE_WIDTH = 1;
    private RecyclerView.RecycledViewPool parentPool;

    private CartDeliveryPriceData cartDeliveryPriceData;
    /**
     * Optional; null hides both loyalty blocks.
     */
    private LoyaltyPointData loyaltyPointData;

    public CartDeliveryPriceItem(CartDeliveryPriceData cdpData, RecyclerView.RecycledViewPool parentPool) {
        // Builds an item with no loyalty data, so the loyalty notice stays hidden.
        this(cdpData, null, parentPool);
    }

    public CartDeliveryPriceItem(CartDeliveryPriceData cdpData,
                                 LoyaltyPointData loyaltyPointData,
                                 RecyclerView.RecycledViewPool parentPool) {
        this.cartDeliveryPriceData = cdpData;
        this.loyaltyPointData = loyaltyPointData;
        this.parentPool = parentPool;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cart_delivery_price;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_cart_delivery_price;
    }

    @Override
    public void bindView(ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        // set replaces the nested adapter's whole item list, so rows left from the item previously
        // bound to this holder are removed.
        holder.supplierOrdersAdapter.set(getSupplierOrderListItems());
        holder.txtGrandTotalLabel.setText(getTotalLabel());
        holder.txtGrandTotal.setText(getFormattedTotal());

        // cartDeliveryPriceData and its grand total must be non-null here. When the color is
        // empty, the text colors are not touched. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if(!TextUtils.isEmpty(cartDeliveryPriceData.getGrandTotal().getColor())) {
            holder.txtGrandTotalLabel.setTextColor(Color.parseColor(cartDeliveryPriceData.getGrandTotal().getColor()));
            holder.txtGrandTotal.setTextColor(Color.parseColor(cartDeliveryPriceData.getGrandTotal().getColor()));
        }

        updateLoyaltyPoint(holder);
    }

    /**
     * The nested list setup runs once per holder in the constructor, not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtGrandTotalLabel;
        TextView txtGrandTotal;
        RecyclerView rvPrices;
        LinearLayout layoutLoyaltyPointInfo;
        ImageView imgLoyaltyPointInfo;
        TextView txtLoyaltyPointInfo;
        LinearLayout layoutBorderedLoyaltyPointInfo;
        ImageView imgBorderedLoyaltyPointInfo;
        TextView txtBorderedLoyaltyPointInfo;

        /**
         * Each holder owns its adapter, so the nested lists of different rows never share items.
         */
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<SupplierOrderPriceItem> supplierOrdersAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        public ViewHolder(View v, RecyclerView.RecycledViewPool parentPool) {
            super(v);
            ButterKnife.bind(this, v);

            initRvSupplierOrders(parentPool);
        }

        private void initRvSupplierOrders(RecyclerView.RecycledViewPool parentPool) {
            rvPrices.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Nested scrolling is turned off so this inner list does not take part in nested
            // scroll dispatch with its parent.
            rvPrices.setNestedScrollingEnabled(false);
            rvPrices.setRecycledViewPool(parentPool);
            rvPrices.setAdapter(supplierOrdersAdapter);
        }
    }

    public void setCartDeliveryPriceData(CartDeliveryPriceData cartDeliveryPriceData) {
        this.cartDeliveryPriceData = cartDeliveryPriceData;
    }

    public void setLoyaltyPointData(LoyaltyPointData loyaltyPointData) {
        this.loyaltyPointData = loyaltyPointData;
    }

    private String getTotalLabel() {
        return cartDeliveryPriceData.getGrandTotal().getTitle();
    }

    private Spanned getFormattedTotal() {
        return getFormattedPrice(cartDeliveryPriceData.getGrandTotal().getTotalPrice());
    }

    private Spanned getFormattedPrice(final double price) {
        return ProductData.formatPrice(price, true);
    }

    /**
     * Builds a fresh list on every call, with one SupplierOrderPriceItem per breakdown entry in
     * order, each given the shared pool. An empty breakdown yields an empty nested list, and
     * getPriceBreakdown must not return null.
     */
    private List<SupplierOrderPriceItem> getSupplierOrderListItems() {
        List<SupplierOrderPriceItem> data = new ArrayList<>();

        for(SupplierOrderPriceData item : cartDeliveryPriceData.getPriceBreakdown()) {
            data.add(new SupplierOrderPriceItem(item, parentPool));
        }
        return data;
    }

    /**
     * Handles three cases. No data hides both blocks. Data without a border color fills the plain
     * block. Data with a border color fills the bordered block and tints its background. Each case
     * sets both visibilities, so a recycled holder shows at most one block.
     */
    private void updateLoyaltyPoint(final ViewHolder holder) {
        if(loyaltyPointData == null) {
            holder.layoutLoyaltyPointInfo.setVisibility(View.GONE);
            holder.layoutBorderedLoyaltyPointInfo.setVisibility(View.GONE);
        } else if(TextUtils.isEmpty(loyaltyPointData.getBoxBorderColor())) {
            // An ineligible user sees the crossed gift box; an eligible one sees the plain gift
            // box.
            holder.imgLoyaltyPointInfo.setImageResource(!loyaltyPointData.isEligible()
                    ? R.drawable.ic_crossed_gift_box
                    : R.drawable.ic_gift_box);
            // Html.fromHtml with a flags argument exists from API 24; older versions use the
            // single-argument form.
            holder.txtLoyaltyPointInfo.setText(Build.VERSION.SDK_INT >= 24
                    ? Html.fromHtml(loyaltyPointData.getMessage(), Html.FROM_HTML_MODE_COMPACT)
                    : Html.fromHtml(loyaltyPointData.getMessage()));
            holder.layoutLoyaltyPointInfo.setVisibility(View.VISIBLE);
            holder.layoutBorderedLoyaltyPointInfo.setVisibility(View.GONE);
        } else {
            holder.imgBorderedLoyaltyPointInfo.setImageResource(!loyaltyPointData.isEligible()
                    ? R.drawable.ic_crossed_gift_box
                    : R.drawable.ic_gift_box);
            holder.txtBorderedLoyaltyPointInfo.setText(Build.VERSION.SDK_INT >= 24
                    ? Html.fromHtml(loyaltyPointData.getMessage(), Html.FROM_HTML_MODE_COMPACT)
                    : Html.fromHtml(loyaltyPointData.getMessage()));

            // mutate gives this view its own drawable state, so the stroke and fill set here do
            // not spread to other views that use the same background resource.
            GradientDrawable background = (GradientDrawable) holder.layoutBorderedLoyaltyPointInfo.getBackground().mutate();
            background.setStroke(
                    ResourcesUtils.dpToPx(LOYALTY_POINT_STROKE_WIDTH),
                    Color.parseColor(loyaltyPointData.getBoxBorderColor())
            );
            // The fill color is parsed without an emptiness check, so the bordered case expects
            // getBoxFillColor to hold a color string too.
            background.setColor(Color.parseColor(loyaltyPointData.getBoxFillColor()));

            holder.layoutBorderedLoyaltyPointInfo.setVisibility(View.VISIBLE);
            holder.layoutLoyaltyPointInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // Passes the shared pool so the holder can attach it to its nested list.
        return new ViewHolder(v, parentPool);
    }
}
