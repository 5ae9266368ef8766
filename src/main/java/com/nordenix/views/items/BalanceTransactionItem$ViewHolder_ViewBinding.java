/*
 * Finds the four views that a BalanceTransactionItem row uses, a status image and three text
 * views, by id in the row and stores them in its ViewHolder; unbind nulls them again. A lookup
 * fails at once if the layout lacks that id or holds a view of another type, so the layout and
 * these ids must be changed together.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class BalanceTransactionItem$ViewHolder_ViewBinding implements Unbinder {
  private BalanceTransactionItem.ViewHolder target;

  public BalanceTransactionItem$ViewHolder_ViewBinding(BalanceTransactionItem.ViewHolder target, View source) {
    this.target = target;

    // The ImageView type is checked here, so the drawable set in bindView always lands on an image
    // view.
    target.imageTransactionStatus = Utils.findRequiredViewAsType(source, R.id.image_transaction_status, "field 'imageTransactionStatus'", ImageView.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txt_transaction_date, "field 'txtTransactionDate'", TextView.class);
    target.txtTransactionReasonText = Utils.findRequiredViewAsType(source, R.id.txt_transaction_reason_text, "field 'txtTransactionReasonText'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceTransactionItem.ViewHolder target = this.target;
    // target is nulled just below, so a repeated unbind fails here and does not half-clear the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTransactionStatus = null;
    target.txtTransactionDate = null;
    target.txtTransactionReasonText = null;
    target.textValue = null;
  }
}
