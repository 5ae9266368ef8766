/*
 * Order confirmation dialog that shows a title, subtitle, grand-total label and grand-total value.
 * newInstance stores all four strings in the arguments bundle, and updateViews reads them back
 * after binding. The callback is passed through show() and kept only in a field. Cancel notifies
 * onChangeOrderClick and then dismisses. Order dismisses first and then notifies
 * onConfrimOrderClick.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.nordenix.R;

public class OrderConfirmationDialog extends BaseDialog {
  private static final String KEY_GRAND_TOTAL = "key_grand_total";

  private static final String KEY_GRAND_TOTAL_LABEL = "key_grand_total_label";

  private static final String KEY_SUBTITLE = "key_subtitle";

  private static final String KEY_TITLE = "key_title";

  private static final String TAG = OrderConfirmationDialog.class.getName();

  private OrderConfirmationCallback orderConfirmationCallback;

  TextView txtGrandTotal;

  TextView txtGrandTotalLabel;

  TextView txtSubTitle;

  TextView txtTitle;

  /**
   * Keeping the strings in arguments means they are restored if the fragment is recreated.
   */
  public static OrderConfirmationDialog newInstance(String title, String subtitle, String grandTotalLabel, String grandTotal) {
    Bundle bundle = new Bundle();

    bundle.putString(KEY_TITLE,title);
    bundle.putString(KEY_SUBTITLE,subtitle);
    bundle.putString(KEY_GRAND_TOTAL_LABEL,grandTotalLabel);
    bundle.putString(KEY_GRAND_TOTAL,grandTotal);
    OrderConfirmationDialog orderConfirmationDialog = new OrderConfirmationDialog();
    orderConfirmationDialog.setArguments(bundle);
    return orderConfirmationDialog;
  }

  /**
   * Requires arguments set by newInstance; getArguments() on a dialog built any other way is null.
   */
  private void updateViews() {
    Bundle arguments = getArguments();
    this.txtTitle.setText(arguments.getString(KEY_TITLE));
    this.txtSubTitle.setText(arguments.getString(KEY_SUBTITLE));
    this.txtGrandTotalLabel.setText(arguments.getString(KEY_GRAND_TOTAL_LABEL));
    this.txtGrandTotal.setText(arguments.getString(KEY_GRAND_TOTAL));
  }

  public void onCancelClick() {
    if (this.orderConfirmationCallback != null) {
      this.orderConfirmationCallback.onChangeOrderClick();
    }
    // Dismisses even when no callback was supplied.
    dismiss();
  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View v;
    ButterKnife.bind(this, v = View.inflate(getContext(), R.layout.dialog_order_confirmation, null));
    updateViews();
    return v;
  }

  public void onOrderClick() {
    // Here dismissal happens before the callback, the reverse of onCancelClick.
    dismiss();
    OrderConfirmationCallback orderConfirmationCallback = this.orderConfirmationCallback;
    if (orderConfirmationCallback != null) {
      orderConfirmationCallback.onConfrimOrderClick();
    }
  }

  public void show(FragmentManager fragmentManager, OrderConfirmationCallback orderConfirmationCallback) {
    // getTag() is the fragment's own tag, which is null until it is added, so the dialog is added
    // without a tag.
    super.show(fragmentManager, getTag());
    // Assigned after the transaction is committed; the handlers null-check it in case show() was
    // bypassed.
    this.orderConfirmationCallback = orderConfirmationCallback;
  }

  public interface OrderConfirmationCallback {
    void onChangeOrderClick();

    void onConfrimOrderClick();
  }
}
