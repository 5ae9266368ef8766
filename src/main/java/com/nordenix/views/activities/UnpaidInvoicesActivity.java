/*
 * Lists the current store's unpaid invoices with their count and summed amount, and opens an
 * invoice's details when it is tapped. Each resume calls getAndResetUnpaidInvoices, which clears
 * the total and the list before getUnpaidInvoices sends the request. The response goes to
 * dispatchOnGetUnpaidInvoicesSuccess, or to dispatchOnFailure on error. Both handlers hide the
 * progress bar and empty the footer section through hideLoader.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.models.InvoiceData;
import com.nordenix.utils.NordenixUtils;
import com.nordenix.utils.Utils;
import com.nordenix.views.items.UnpaidInvoicesListItem;
import com.nordenix.webservices.requests.UnpaidInvoiceRequest;
import com.nordenix.webservices.responses.UnpaidInvoiceResponse;

public class UnpaidInvoicesActivity extends BaseActivity {

    RecyclerView rvUnpaidInvoices;
    ProgressBar progressBar;
    TextView txtTotalNumberInvoices;
    TextView txtTotalPriceInvoices;
    ConstraintLayout layoutUnpaidInvoicesEmpty;

    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<UnpaidInvoicesListItem> unpaidUnvoicesAdapter;
    private com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter;
    /**
     * Sum of getUniquePrice over the listed invoices. It must be reset before each reload, or
     * totals from earlier loads would be added again.
     */
    private int totalPriceInvoices = 0; // Total price of invoices

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UnpaidInvoicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_invoices);
        init();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAndResetUnpaidInvoices();
    }

    private void init() {
        setToolbarTitle(R.string.activity_unpaid_invoices_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initViews() {
        rvUnpaidInvoices.setLayoutManager(new LinearLayoutManager(this));

        unpaidUnvoicesAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        footerAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items();

        // The footer adapter sits at order 1, after the invoice items, so its content shows below
        // them.
        unpaidUnvoicesAdapter.addAdapter(1, footerAdapter);
        unpaidUnvoicesAdapter.withOnClickListener((view, adapter, item, position) -> {
            InvoiceDetailsActivity.startActivity(this, item.invoice);
            logAmplitudeEvents("Invoice_lihat_DetailInvoice");
            return false;
        });
        rvUnpaidInvoices.setAdapter(unpaidUnvoicesAdapter);
    }

    private void getAndResetUnpaidInvoices() {
        // The total and the adapter are cleared before the request, so the emptiness check and the
        // sum see only the new response.
        totalPriceInvoices = 0;
        VISIBLE(progressBar);
        GONE(rvUnpaidInvoices);
        hideEmptyView();
        unpaidUnvoicesAdapter.clear();
        getUnpaidInvoices();
    }

    private void getUnpaidInvoices() {
        addDisposable(new UnpaidInvoiceRequest.UnpaidInvoice().withStoreId(getStore().getId())
                .getUnpaidInvoices(getToken()).compose(applySchedulers())
                .subscribe(this::dispatchOnGetUnpaidInvoicesSuccess, this::dispatchOnFailure));
    }

    private void dispatchOnGetUnpaidInvoicesSuccess(UnpaidInvoiceResponse.UnpaidInvoiceList response) {
        hideLoader();
        GONE(progressBar);

        // Because the adapter was cleared on reload, the empty view appears exactly when the store
        // has no unpaid invoices.
        if (isEmpty(response.getResult()) && unpaidUnvoicesAdapter.getItemCount() == 0) {
            GONE(rvUnpaidInvoices);
            showEmptyView();
        } else {
            VISIBLE(rvUnpaidInvoices);
            hideEmptyView();
            for (int i = 0; i < response.getResult().size(); i++) {
                unpaidUnvoicesAdapter.add(new UnpaidInvoicesListItem((InvoiceData) response.getResult().get(i)));

                // For example, invoices priced 15000 and 5000 make the total 20000, which
                // formatCurrency then formats for display.
                totalPriceInvoices += ((InvoiceData) response.getResult().get(i)).getUniquePrice();
            }
            // A count of zero or less leaves the count text unchanged, while the price text is
            // always rewritten.
            if (response.getCount() > 0) {
                txtTotalNumberInvoices.setText(Utils.getFormattedString(response.getCount()));
            }
            txtTotalPriceInvoices.setText(Utils.formatCurrency(totalPriceInvoices));
        }
    }

    private void showEmptyView() {
        layoutUnpaidInvoicesEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        layoutUnpaidInvoicesEmpty.setVisibility(View.GONE);
    }

    public void onCustomerDashboardClicked() {
        NordenixUtils.launchChromeTab(this, getStringRes(R.string.aa_app_name), "http://dashboard.shop-portal.example/");
    }

    /**
     * Handles failure by printing the error and showing a server-not-responding alert. The list
     * stays hidden from the reset.
     */
    public void dispatchOnFailure(Throwable t) {
        hideLoader();
        GONE(progressBar);

        t.printStackTrace();
        showAlertDialog(R.string.alert_server_not_responding);
    }

    private void hideLoader() {
        if (footerAdapter != null) {
            footerAdapter.clear();
        }
    }
}
