/*
 * Connects UnpaidInvoicesActivity's view fields to its layout and sends taps on the customer
 * dashboard button to onCustomerDashboardClicked. Binding happens in the constructors. unbind
 * clears the activity's fields and the listener once, then lets the parent binding release its own
 * views.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class UnpaidInvoicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UnpaidInvoicesActivity target;
    private View buttonCustomerDashboardView;

    public UnpaidInvoicesActivity_ViewBinding(UnpaidInvoicesActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        UnpaidInvoicesActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvUnpaidInvoices = null;
            target.progressBar = null;
            target.txtTotalNumberInvoices = null;
            target.txtTotalPriceInvoices = null;
            target.layoutUnpaidInvoicesEmpty = null;

            // The dashboard button has no field on the activity, so this class keeps the view only
            // to remove its listener.
            this.buttonCustomerDashboardView.setOnClickListener(null);
            this.buttonCustomerDashboardView = null;

            super.unbind();
        }
    }

    public UnpaidInvoicesActivity_ViewBinding(final UnpaidInvoicesActivity target, View source) {
        super(target, source);
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type fails with the quoted
        // field or method name.
        target.rvUnpaidInvoices = Utils.findRequiredViewAsType(source, R.id.rv_unpaid_invoices, "field 'rvUnpaidInvoices'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.txtTotalNumberInvoices = Utils.findRequiredViewAsType(source, R.id.txt_total_number_invoices, "field 'txtTotalNumberInvoices'", TextView.class);
        target.txtTotalPriceInvoices = Utils.findRequiredViewAsType(source, R.id.txt_total_price_invoices, "field 'txtTotalPriceInvoices'", TextView.class);
        target.layoutUnpaidInvoicesEmpty = Utils.findRequiredViewAsType(source, R.id.layout_unpaid_invoices_empty, "field 'layoutUnpaidInvoicesEmpty'", ConstraintLayout.class);
        View dashboardView = Utils.findRequiredView(source, R.id.button_customer_dashboard, "method 'onCustomerDashboardClicked'");
        this.buttonCustomerDashboardView = dashboardView;

        // Further clicks are ignored until the first is handled, so a double tap opens the
        // dashboard only once.
        dashboardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCustomerDashboardClicked();
            }
        });
    }
}
