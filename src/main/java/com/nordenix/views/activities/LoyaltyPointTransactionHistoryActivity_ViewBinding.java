/*
 * Assigns the transaction list and progress bar of LoyaltyPointTransactionHistoryActivity to its
 * fields by id, under the window's decor view. unbind nulls both before the base binding unbinds,
 * and a second unbind throws.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nordenix.R;

/**
 * Binds the history list and progress bar by id; both fields are null after unbind.
 */
public class LoyaltyPointTransactionHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, marking a repeated unbind.
   */
  private LoyaltyPointTransactionHistoryActivity target;

  public LoyaltyPointTransactionHistoryActivity_ViewBinding(LoyaltyPointTransactionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyPointTransactionHistoryActivity_ViewBinding(LoyaltyPointTransactionHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type.
    target.rvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.rv_transaction_history, "field 'rvTransactionHistory'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoyaltyPointTransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransactionHistory = null;
    target.progressBar = null;

    super.unbind();
  }
}
