/*
 * One line of the unpaid products list, showing a description, quantity, unit price and amount as
 * text. The CartLineData constructor formats all four values once, up front, and passes them to
 * the string constructor. bindView then only copies strings into the holder's text views.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.CartLineData;
import com.nordenix.models.InvoiceData;
import com.nordenix.utils.Utils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class UnpaidProductsListItem extends AbstractItem<UnpaidProductsListItem, UnpaidProductsListItem.ViewHolder> {
    private String description;
    private String quantity;
    private String unitPrice;
    private String amount;

    /**
     * Quantity is formatted through Utils.getFormattedString, the unit price through the cart
     * line's own formatter, and the total through InvoiceData.formatDetailInvoicePrice.
     * unpaidProduct must not be null.
     */
    public UnpaidProductsListItem(CartLineData unpaidProduct) {
        this(unpaidProduct.getCartLineDescription(),
                Utils.getFormattedString(unpaidProduct.getQuantity()),
                unpaidProduct.getFormattedPriceUnit(),
                InvoiceData.formatDetailInvoicePrice(unpaidProduct.getTotalPrice()));
    }

    /**
     * Lets callers supply already-formatted strings directly, without a CartLineData.
     */
    public UnpaidProductsListItem(String description, String quantity, String unitPrice, String amount) {
        this.description = description;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.amount = amount;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Every field is set on each bind, so a recycled holder shows nothing of its previous
        // line.
        holder.txtUnpaidProductName.setText(description);
        holder.txtUnpaidProductQuantity.setText(quantity);
        holder.txtUnpaidProductUnitPrice.setText(unitPrice);
        holder.txtUnpaidProductAmount.setText(amount);

    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_unpaid_products_list_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_unpaid_products_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtUnpaidProductName;
        TextView txtUnpaidProductQuantity;
        TextView txtUnpaidProductUnitPrice;
        TextView txtUnpaidProductAmount;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
