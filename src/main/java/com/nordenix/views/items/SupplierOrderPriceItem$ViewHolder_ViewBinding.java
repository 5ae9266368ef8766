/*
 * Resolves the supplier name, subtotal label, subtotal and nested price list views of a
 * SupplierOrderPriceItem row onto its holder, and sets them to null on unbind. The holder sets up
 * rvPrices right after this binding, so the lookup must succeed first.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SupplierOrderPriceItem$ViewHolder_ViewBinding implements Unbinder {
  private SupplierOrderPriceItem.ViewHolder target;

  public SupplierOrderPriceItem$ViewHolder_ViewBinding(SupplierOrderPriceItem.ViewHolder target,
                                                       View source) {
    this.target = target;

    target.txtSupplierName = Utils.findRequiredViewAsType(source, R.id.txt_supplier_name, "field 'txtSupplierName'", TextView.class);
    target.txtSubTotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_sub_total_label, "field 'txtSubTotalLabel'", TextView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txt_sub_total, "field 'txtSubTotal'", TextView.class);
    // Must resolve to a RecyclerView, because the holder's initRvPrice uses it immediately after
    // binding.
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierOrderPriceItem.ViewHolder target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSupplierName = null;
    target.txtSubTotalLabel = null;
    target.txtSubTotal = null;
    target.rvPrices = null;
  }
}
