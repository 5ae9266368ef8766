/*
 * Loads the current store's balance transactions once in onCreate and lists them in a single
 * RecyclerView, with a month header wherever the month changes. getBalanceTransactions shows the
 * spinner and sends the request. Its result goes to dispatchOnSuccess, which hides the spinner and
 * either shows the empty text or fills the adapter; dispatchOnFailure hides the spinner and hands
 * the error to the base class. The three view fields are filled by
 * BalanceTransactionsActivity_ViewBinding and must be bound before initViews uses them.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.nordenix.R;
import com.nordenix.models.BalanceTransactionData;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.views.items.BalanceTransactionHeaderItem;
import com.nordenix.views.items.BalanceTransactionItem;
import com.nordenix.webservices.requests.AccountsRequest;

import java.util.List;

/**
 * The store's balance ("saldo") transactions as the backend lists them, newest first, under a
 * header for each month.
 */
public class BalanceTransactionsActivity extends BaseActivity {

    RecyclerView rvBalanceTransactions;
    TextView txtBalanceTransactionsEmpty;
    ProgressBar progressBalanceTransactions;

    /**
     * Holds headers and transactions together, hence the IItem element type; in this class it is
     * only ever appended to.
     */
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<IItem> transactionsAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BalanceTransactionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transactions);
        init();
        initViews();
        getBalanceTransactions();
    }

    private void init() {
        setToolbarTitle(R.string.activity_balance_transactions_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initViews() {
        rvBalanceTransactions.setLayoutManager(new LinearLayoutManager(this));
        transactionsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        rvBalanceTransactions.setAdapter(transactionsAdapter);
    }

    private void getBalanceTransactions() {
        VISIBLE(progressBalanceTransactions);
        GONE(txtBalanceTransactionsEmpty);
        // The request is tied to the activity through addDisposable and is scoped to the token and
        // the current store's id.
        addDisposable(new AccountsRequest.StoreRequest().getBalanceTransationcs(getToken(), getStore().getId())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnFailure));
    }

    /**
     * A month header goes before the first transaction of each month, e.g. "Mei 2024" before the
     * newest transaction of May.
     */
    private void dispatchOnSuccess(List<BalanceTransactionData> balanceTransactions) {
        GONE(progressBalanceTransactions);
        if (isEmpty(balanceTransactions)) {
            VISIBLE(txtBalanceTransactionsEmpty);
            return;
        }
        // A null month never equals a formatted one, so the first transaction always gets a
        // header. Headers depend only on the previous transaction. For May, May, April the adapter
        // gets a May header, two items, an April header and one item. A month that comes back
        // later gets a second header.
        String month = null;
        for (BalanceTransactionData balanceTransaction : balanceTransactions) {
            String transactionMonth = DateTimeUtils.formatUTCDate(balanceTransaction.getCreatedAt(),
                    DateTimeUtils.BALANCE_TRACATION_MONTH_FORMAT);
            if (!transactionMonth.equals(month)) {
                month = transactionMonth;
                transactionsAdapter.add(new BalanceTransactionHeaderItem(month));
            }
            transactionsAdapter.add(new BalanceTransactionItem(balanceTransaction));
        }
    }

    public void dispatchOnFailure(Throwable t) {
        GONE(progressBalanceTransactions);
        super.dispatchOnFailure(t, true);
    }
}
