/*
 * Builds a one-line header row for a FastAdapter list. The adapter inflates
 * item_balance_transaction_header, wraps it with getViewHolder, and calls bindView, which writes
 * the stored string into the row's single text view. getType gives the adapter a key that keeps
 * these rows apart from the other row kinds in the same list.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class BalanceTransactionHeaderItem extends AbstractItem<BalanceTransactionHeaderItem, BalanceTransactionHeaderItem.ViewHolder> {
  private final String month;

  public BalanceTransactionHeaderItem(String month) {
    this.month = month;
  }

  @Override
  public void bindView(ViewHolder viewHolder, List<Object> list) {
    //call super so the selection is already handled for you
    super.bindView(viewHolder, list);

    // Shows the string exactly as it was passed to the constructor, with no formatting.
    viewHolder.txtTransactionMonth.setText(month);
  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_balance_transaction_header;
  }

  @Override
  public int getType() {
    // This is a different resource id from the transaction row's, so header rows and transaction
    // rows are recycled as separate view types.
    return R.id.fastadapter_item_balance_transaction_header_list;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView txtTransactionMonth;

    ViewHolder(View view) {
      super(view);
      // Fills txtTransactionMonth through the matching _ViewBinding class, which bindView relies
      // on.
      ButterKnife.bind(this, view);
    }
  }
}
