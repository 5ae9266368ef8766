/*
 * Renders one OrderData as a card in an order list and forwards taps on its buttons to an
 * OrdersListItemClickListener. bindView first copies the order and the listener onto the
 * ViewHolder, because the holder's click methods, wired by its ButterKnife binding, read both from
 * the holder rather than from the item. It then fills the text views. Which buttons and dividers
 * show depends on the order's status and on its isCanReportIncident and isChangeable flags.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.span.CenteredImageSpan;
import com.nordenix.models.OrderData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class OrdersListItem extends AbstractItem<OrdersListItem, OrdersListItem.ViewHolder> {

    /**
     * Passed in at construction and copied into whichever holder this item is bound to.
     */
    private final OrdersListItemClickListener orderListItemClickListener;
    public final OrderData order;

    public OrdersListItem(OrderData order, OrdersListItemClickListener orderListItemClick) {
        this.order = order;
        this.orderListItemClickListener = orderListItemClick;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        Context context = holder.itemView.getContext();
        // A recycled holder gets these overwritten on each bind, so a tap always reports the order
        // currently shown in that holder.
        holder.order = order;
        holder.ordersListItemClickListener = orderListItemClickListener;

        //hide the orders view by default
        holder.txtOrderMetaData.setVisibility(View.GONE);

        //populate data
        holder.txtOrderNumber.setText(order.getFormattedOrderNumber(context));
        holder.txtOrderStatus.setText(order.getStatusInfo().getStatusName());
        // getColor must return a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // this line throws.
        holder.txtOrderStatus.setTextColor(Color.parseColor(order.getStatusInfo().getColor()));

        // The button row is shown only for complete, confirmed or delivery-failed orders. For
        // other statuses the divider becomes INVISIBLE, which keeps its space, and the buttons
        // become GONE.
        if (order.isStatusComplete() || order.isStatusConfirmed() || order.isStatusDeliveryFailed()) {
            holder.divider2.setVisibility(View.VISIBLE);
            holder.layoutButtons.setVisibility(View.VISIBLE);
        } else {
            holder.divider2.setVisibility(View.INVISIBLE);
            holder.layoutButtons.setVisibility(View.GONE);
            holder.txtOrderMetaData.setVisibility(View.GONE);
        }


        // The report button and the vertical divider beside it are shown or hidden together.
        if (order.isCanReportIncident()) {
            holder.verticalDivider.setVisibility(View.VISIBLE);
            holder.reportComplaint.setVisibility(View.VISIBLE);
        } else {
            holder.verticalDivider.setVisibility(View.GONE);
            holder.reportComplaint.setVisibility(View.GONE);
        }

        holder.txtBookedData.setText(order.getFormattedCreatedAtDate());
        holder.txtReceivedDate.setText(order.getFormattedDeliveryDate());
        holder.txtProductNames.setText(order.getProducstName());
        holder.buttonChangeOrder.setVisibility(order.isChangeable() ? View.VISIBLE : View.GONE);
        // This runs after the status check, so divider2 ends up visible only when the order is
        // changeable. For example, a confirmed order that cannot be changed shows the buttons row
        // with an invisible divider.
        holder.divider2.setVisibility(order.isChangeable() ? View.VISIBLE : View.INVISIBLE);
        holder.buttonChangeOrder.setText(order.getChangeOrderButtonLabel());

    }

    /**
     * The format arguments go in as returnedOrdersCount and then orderReturnedProductsCount, the
     * reverse of the parameter order. Calling it with (context, 5, 2) fills the string resource
     * with 2 and then 5.
     */
    private Spannable getReturnedOrderMessage(Context context, int orderReturnedProductsCount, int returnedOrdersCount) {
        // the leading spaces leave room for the alert icon span
        SpannableStringBuilder builder = new SpannableStringBuilder("\u2002\u2002");
        builder.append(context.getString(R.string.fragment_order_list_order_meta_data, returnedOrdersCount, orderReturnedProductsCount));
        Drawable d = context.getResources().getDrawable(R.drawable.ic_alert_reversed);
        // Sets the drawable's bounds to 15 dp square in pixels, which fixes how large the icon
        // span draws.
        d.setBounds(0, 0, ResourcesUtils.dpToPx(15), ResourcesUtils.dpToPx(15));
        // The span covers only index 0, so the icon replaces the first en space and the second
        // space separates the icon from the text.
        builder.setSpan(new CenteredImageSpan(d), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_orders_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_orders_list_item;
    }

    /**
     * Receives the order of the tapped card for each of its three buttons.
     */
    public interface OrdersListItemClickListener {
        void onReportComplaint(final OrderData order);

        void onReOrder(final OrderData order);

        void onChangeOrder(final OrderData order);

    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
    }

    /**
     * Holds the bound views along with the order and listener written by bindView; each click
     * method passes the holder's order to the matching listener method.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        OrdersListItemClickListener ordersListItemClickListener;
        public OrderData order;

        TextView txtOrderNumber;
        TextView txtOrderStatus;
        TextView txtOrderMetaData;
        TextView txtBookedData;
        TextView txtReceivedDate;
        TextView txtProductNames;
        View divider2;
        LinearLayout layoutButtons;
        View verticalDivider;
        Button reportComplaint;
        Button buttonChangeOrder;


        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        /**
         * Called through the binding's debounced listener. It relies on bindView having set both
         * the listener and the order before any tap.
         */
        public void onReportProblem() {
            ordersListItemClickListener.onReportComplaint(order);

        }

        public void onReOrderClick() {
            ordersListItemClickListener.onReOrder(order);
        }

        public void onOrderChangeClick(){
            ordersListItemClickListener.onChangeOrder(order);
        }
    }
}
