/*
 * Fills the activity's three view fields from its layout and clears them again on unbind, chaining
 * to BaseActivity_ViewBinding for the inherited views.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nordenix.R;

/**
 * Binds the views of BalanceTransactionsActivity to the fields of its target.
 */
public class BalanceTransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BalanceTransactionsActivity target;

    public BalanceTransactionsActivity_ViewBinding(BalanceTransactionsActivity target) {
        // Without a given source, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceTransactionsActivity_ViewBinding(BalanceTransactionsActivity target, View source) {
        super(target, source);

        this.target = target;
        // Each lookup fails with an exception if the id is absent or the view has another type, so
        // the layout must contain all three views.
        target.rvBalanceTransactions = Utils.findRequiredViewAsType(source, R.id.rv_balance_transactions, "field 'rvBalanceTransactions'", RecyclerView.class);
        target.txtBalanceTransactionsEmpty = Utils.findRequiredViewAsType(source, R.id.txt_balance_transactions_empty, "field 'txtBalanceTransactionsEmpty'", TextView.class);
        target.progressBalanceTransactions = Utils.findRequiredViewAsType(source, R.id.progress_balance_transactions, "field 'progressBalanceTransactions'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BalanceTransactionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so a second unbind fails the check
        // above instead of repeating the work.
        this.target = null;
        target.rvBalanceTransactions = null;
        target.txtBalanceTransactionsEmpty = null;
        target.progressBalanceTransactions = null;
        super.unbind();
    }
}
