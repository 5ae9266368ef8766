/*
 * Shows one invoice that the caller passes in through the start intent as a Parceler-wrapped
 * InvoiceData. onCreate unwraps it before anything else, because the toolbar title and every row
 * are taken from it. One list holds, in order: a row for each order line, a delivery-fee row and a
 * discount row (each only when its amount is above zero), and a footer with the total. Nothing is
 * fetched from the network.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.nordenix.R;
import com.nordenix.models.InvoiceData;
import com.nordenix.models.OrderLineData;
import com.nordenix.views.items.UnpaidProductsListFooter;
import com.nordenix.views.items.UnpaidProductsListItem;

import org.parceler.Parcels;

/**
 * One unpaid invoice with its products, its delivery fee and discount when it has them, and its
 * total, as the invoice list passed it in.
 */
public class InvoiceDetailsActivity extends BaseActivity {
    /**
     * Extra key shared by startActivity and onCreate.
     */
    private static final String KEY_INVOICE = "key_invoice";

    TextView txtInvoiceDueDate;
    RecyclerView rvUnpaidProducts;

    private InvoiceData invoice;

    public static void startActivity(Context context, InvoiceData invoice) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        // Parcels.wrap makes the Parceler model fit in the intent; onCreate unwraps it with the
        // same key.
        intent.putExtra(KEY_INVOICE, Parcels.wrap(invoice));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        // Must run before init and initViews, which both read invoice.
        invoice = Parcels.unwrap(getIntent().getParcelableExtra(KEY_INVOICE));
        init();
        initViews();
    }

    private void init() {
        setToolbarTitle(invoice.getInvoiceNumber());
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initViews() {
        txtInvoiceDueDate.setText(getString(R.string.activity_invoice_details_label_due_date, invoice.getFormattedDueDate()));

        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<IItem> productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        // One row per order line, built from its cart line.
        for (OrderLineData orderLine : invoice.getOrderLines()) {
            productsAdapter.add(new UnpaidProductsListItem(orderLine.getCartLine()));
        }
        if (invoice.getDeliveryFee() > 0) {
            // The fee row fills only the label and amount columns; the two middle ones stay blank.
            productsAdapter.add(new UnpaidProductsListItem(getStringRes(R.string.activity_invoice_details_label_delivery_fee),
                    "", "", invoice.getFormattedDeliveryFee()));
        }
        if (invoice.getDiscount() > 0) {
            // The discount label takes the voucher code, or an empty string when the invoice has
            // none.
            productsAdapter.add(new UnpaidProductsListItem(getString(R.string.activity_invoice_details_label_discount,
                    isEmpty(invoice.getVoucherCode()) ? "" : invoice.getVoucherCode()), "", "", invoice.getFormattedDiscount()));
        }
        // Added last, so the total always sits below every other row.
        productsAdapter.add(new UnpaidProductsListFooter(invoice.getFormattedUniquePrice()));

        rvUnpaidProducts.setLayoutManager(new LinearLayoutManager(this));
        rvUnpaidProducts.setAdapter(productsAdapter);
    }
}
