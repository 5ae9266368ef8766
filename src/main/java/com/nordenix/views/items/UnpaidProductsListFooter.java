/*
 * Footer row for the unpaid products list that shows a total amount passed in as ready-formatted
 * text. The item does no formatting, and bindView copies the string as it is.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class UnpaidProductsListFooter extends AbstractItem<UnpaidProductsListFooter, UnpaidProductsListFooter.ViewHolder> {
    /**
     * Package-private and not final, so code in this package can change it. A change shows only
     * after the next bind.
     */
    String totalAmount;

    public UnpaidProductsListFooter(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // A null total leaves the text view empty.
        holder.txtUnpaidProductTotalAmount.setText(totalAmount);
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
        return R.id.fastadapter_unpaid_products_list_footer;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.footer_unpaid_products_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtUnpaidProductTotalAmount;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
