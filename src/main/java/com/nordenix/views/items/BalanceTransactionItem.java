/*
 * Turns each BalanceTransactionData record into one list row that shows a spent or deposit icon,
 * the creation date, a reason text and the formatted value. createItems maps a list of records to
 * items in the same order. The adapter then inflates item_balance_transaction, wraps it in a
 * ViewHolder, and calls bindView to fill the four views from the record the item holds.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.BalanceTransactionData;
import com.nordenix.utils.DateTimeUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class BalanceTransactionItem extends AbstractItem<BalanceTransactionItem, BalanceTransactionItem.ViewHolder> {
  private final BalanceTransactionData balanceTransactionData;

  public BalanceTransactionItem(BalanceTransactionData balanceTransactionData) {
    this.balanceTransactionData = balanceTransactionData;
  }

  /**
   * Returns a new list of the same length and order as the input; an empty input gives an empty
   * list, and a null input throws when the loop starts.
   */
  public static List<BalanceTransactionItem> createItems(List<BalanceTransactionData> balanceTransactions) {
    List<BalanceTransactionItem> items = new ArrayList<>();
    for (BalanceTransactionData balanceTransactionData : balanceTransactions) {
      items.add(
          new BalanceTransactionItem(balanceTransactionData)
      );
    }
    return items;
  }

  @Override
  public void bindView(ViewHolder viewHolder, List<Object> list) {
    //call super so the selection is already handled for you
    super.bindView(viewHolder, list);

    viewHolder.itemView.getContext();

    // Only a strictly negative value picks the spent icon. For example, -5 shows spent, while 0
    // and 12 show deposit.
    if (balanceTransactionData.getValue() < 0) {
      viewHolder.imageTransactionStatus.setImageResource(R.drawable.ic_nordenix_cedit_spent);
    } else {
      viewHolder.imageTransactionStatus.setImageResource(R.drawable.ic_nordenix_credit_deposit);
    }

    //bind data here
    viewHolder.txtTransactionDate.setText(DateTimeUtils.formatUTCDate(balanceTransactionData.getCreatedAt(), "dd MMM yyyy"));
    viewHolder.txtTransactionReasonText.setText(balanceTransactionData.getReasonText());
    // The amount shown comes from getFormattedValue, while the icon above is chosen from the raw
    // getValue.
    viewHolder.textValue.setText(balanceTransactionData.getFormattedValue());
  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_balance_transaction;
  }

  @Override
  public int getType() {
    // This differs from the header row's id, so the two row kinds in the list never share recycled
    // holders.
    return R.id.fastadapter_item_balance_transaction_list;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView imageTransactionStatus;
    TextView txtTransactionDate;
    TextView txtTransactionReasonText;
    TextView textValue;

    ViewHolder(View view) {
      super(view);
      // The fields are filled through BalanceTransactionItem$ViewHolder_ViewBinding, which
      // bindView relies on.
      ButterKnife.bind(this, view);
    }
  }
}
