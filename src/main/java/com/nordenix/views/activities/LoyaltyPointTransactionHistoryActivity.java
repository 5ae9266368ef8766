/*
 * Builds one scrolling list from four sub-adapters stacked in a fixed order: point total,
 * transactions, footer note and loading row. onCreate asks for the total and, by resetting the
 * endless-scroll listener, for the first page. Each later page is requested when scrolling nears
 * the end. The listener is disabled while a page loads and enabled again only when the response
 * says more pages exist. The last page adds the footer note instead. The handler and
 * loaderRunnable move adapter changes out of scroll callbacks, and the loading row shows only
 * after the first page has added transactions.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.nordenix.R;
import com.nordenix.models.LoyaltyPointHistoryData;
import com.nordenix.models.LoyaltyPointTransactionData;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.views.items.LoyaltyPointTotalItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryFooterItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryListHeaderItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryListItem;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

/**
 * The store's loyalty point history: the point total on top, then the transactions under their
 * headers, page by page, and the footer note once the last page has loaded.
 */
public class LoyaltyPointTransactionHistoryActivity extends BaseActivity {

    /**
     * Pages are numbered from 1, which is what the first request sends.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Positions of the sub-adapters inside historyAdapter; their order is the order of the
     * sections on screen, from top to bottom.
     */
    private static final int POSITION_TOTAL = 0;
    private static final int POSITION_TRANSACTIONS = 1;
    private static final int POSITION_FOOTER_NOTE = 2;
    private static final int POSITION_LOADER = 3;

    RecyclerView rvTransactionHistory;
    ProgressBar progressBar;

    /**
     * Holds no items of its own; it only chains the four sub-adapters below into one list for the
     * RecyclerView.
     */
    private final FastItemAdapter historyAdapter = new FastItemAdapter<>();
    private final ItemAdapter<LoyaltyPointTotalItem> totalAdapter = new ItemAdapter<>();
    private final ItemAdapter transactionAdapter = new ItemAdapter<>();
    private final ItemAdapter<LoyaltyPointTransactionHistoryFooterItem> footerNoteAdapter = new ItemAdapter<>();
    /**
     * Holds at most one ProgressItem, the loading row at the end of the list.
     */
    private final ItemAdapter loaderAdapter = new ItemAdapter<>();
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Created with the activity on the main thread, so posted work runs there after the current
     * callback returns.
     */
    private final Handler handler = new Handler();

    /**
     * Clearing before adding keeps a single loading row even if this runs twice; the disabled item
     * does not react to clicks.
     */
    private final Runnable loaderRunnable = () -> {
        loaderAdapter.clear();
        loaderAdapter.add(new ProgressItem().withEnabled(false));
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoyaltyPointTransactionHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_point_transaction_history);
        displayUpButton();
        setToolbarTitle(R.string.activity_loyalty_point_transaction_history_title);
        initRv();
        getTotalLoyaltyPoint();
        // Resetting the page count loads the first page.
        endlessRecyclerOnScrollListener.resetPageCount(FIRST_PAGE);
    }

    private void initRv() {
        rvTransactionHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // Added in position order, so the total stays above the transactions and the loader stays
        // last.
        historyAdapter.addAdapter(POSITION_TOTAL, totalAdapter);
        historyAdapter.addAdapter(POSITION_TRANSACTIONS, transactionAdapter);
        historyAdapter.addAdapter(POSITION_FOOTER_NOTE, footerNoteAdapter);
        historyAdapter.addAdapter(POSITION_LOADER, loaderAdapter);
        rvTransactionHistory.setAdapter(historyAdapter);

        // The listener receives the loader adapter and calls onLoadMore with the next page number
        // when the list nears its end.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(loaderAdapter) {
            @Override
            public void onLoadMore(int currentPage) {
                // Disabled first, so further scrolling doesn't request the same page again before
                // its response arrives; only a response with more pages enables it again.
                endlessRecyclerOnScrollListener.disable();
                // Posting defers the load, because RecyclerView rejects adapter changes made
                // inside a scroll callback.
                handler.post(() -> loadMoreTransactions(currentPage));
            }
        };
        rvTransactionHistory.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void loadMoreTransactions(int currentPage) {
        // Before any transaction is shown, the full-screen progress bar is used; after that, a
        // loading row at the end of the list. The count includes header rows too.
        if (transactionAdapter.getAdapterItemCount() > 0)
            handler.post(loaderRunnable);
        else
            VISIBLE(progressBar);

        // currentPage goes to the backend unchanged, starting at FIRST_PAGE.
        addDisposable(new LoyaltyPointRequest()
                .getLoyaltyPointTransactionHistory(getToken(), getStore().getId(), currentPage)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnTransactionHistorySuccess, this::dispatchOnFailure));
    }

    private void getTotalLoyaltyPoint() {
        addDisposable(new LoyaltyPointRequest()
                .getLoyaltyPointTotal(getToken(), getStore().getId())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnLoyaltyPointTotalSuccess, this::dispatchOnFailure));
    }

    private void dispatchOnLoyaltyPointTotalSuccess(StoreLoyaltyPointData loyaltyPointTotalData) {
        // Cleared first so a repeated call replaces the total row; without loyalty point data, the
        // total row stays empty.
        totalAdapter.clear();
        if (isNull(loyaltyPointTotalData.getLoyaltyPoint())) return;
        totalAdapter.add(new LoyaltyPointTotalItem(loyaltyPointTotalData.getStoreName(),
                loyaltyPointTotalData.getLoyaltyPoint().getTotal()));
    }

    private void dispatchOnTransactionHistorySuccess(LoyaltyPointResponse.LoyaltyPointRewardHistory response) {
        // Removes the loading row and the progress bar before the new rows are appended.
        loaderAdapter.clear();
        GONE(progressBar);
        for (LoyaltyPointHistoryData historyData : response.getResults()) {
            // Each group adds its header even when it has no transactions; a null transaction list
            // adds nothing under it.
            transactionAdapter.add(new LoyaltyPointTransactionHistoryListHeaderItem(historyData.getHeader()));
            if (isNull(historyData.getTransactions())) continue;
            for (LoyaltyPointTransactionData transactionData : historyData.getTransactions())
                transactionAdapter.add(new LoyaltyPointTransactionHistoryListItem(transactionData));
        }
        // The footer note closes the list, so it is shown only after the last page.
        if (response.hasNext()) {
            endlessRecyclerOnScrollListener.enable();
        } else if (!isEmpty(response.getFooterNote())) {
            footerNoteAdapter.add(new LoyaltyPointTransactionHistoryFooterItem(response.getFooterNote()));
        }
    }

    /**
     * Handles failures of both the total and the page requests; the scroll listener stays as it
     * was, disabled if a page load failed.
     */
    private void dispatchOnFailure(Throwable throwable) {
        loaderAdapter.clear();
        GONE(progressBar);
        super.dispatchOnFailure(throwable, true);
    }
}
