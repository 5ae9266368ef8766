/*
 * Binds the invoice number text view, the preview text view and two indicator views of an
 * UnpaidInvoicesListItem row to its holder, and sets them to null on unbind. A missing id makes
 * the constructor throw.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class UnpaidInvoicesListItem$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidInvoicesListItem.ViewHolder target;

  public UnpaidInvoicesListItem$ViewHolder_ViewBinding(UnpaidInvoicesListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txtInvoiceNumber'", TextView.class);
    target.txtInvoicePreview = Utils.findRequiredViewAsType(source, R.id.txt_invoice_preview, "field 'txtInvoicePreview'", TextView.class);
    // The indicators are looked up as plain View, so any view type in the layout satisfies them.
    // Only their visibility is used.
    target.invoicePastDueIndicator = Utils.findRequiredView(source, R.id.invoice_past_due_indicator, "field 'invoicePastDueIndicator'");
    target.invoiceUnpaidIndicator = Utils.findRequiredView(source, R.id.invoice_unpaid_indicator, "field 'invoiceUnpaidIndicator'");
  }

  @Override
  public void unbind() {
    UnpaidInvoicesListItem.ViewHolder target = this.target;
    // Unbinding twice throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInvoiceNumber = null;
    target.txtInvoicePreview = null;
    target.invoicePastDueIndicator = null;
    target.invoiceUnpaidIndicator = null;
  }
}
