/*
 * Binds an OrdersListItem.ViewHolder's views and routes three button taps to the holder's handler
 * methods. The constructor looks up nine plain view fields. Then, for the report, change-order and
 * reorder buttons, it sets a DebouncingOnClickListener that calls onReportProblem,
 * onOrderChangeClick or onReOrderClick on the captured holder. The three button views are kept in
 * fields so that unbind can detach their listeners after nulling the holder's fields.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class OrdersListItem$ViewHolder_ViewBinding implements Unbinder {
  private OrdersListItem.ViewHolder target;

  /**
   * Kept only so unbind can remove this button's listener. The same applies to the two fields
   * below.
   */
  private View reportProblemView;

  private View finChangeOrderView;

  private View finReoderView;

  public OrdersListItem$ViewHolder_ViewBinding(final OrdersListItem.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each of the three buttons: each is looked up once, cast to Button where the
    // holder has a field for it, remembered, and then given its listener.
    View view;
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtOrderMetaData = Utils.findRequiredViewAsType(source, R.id.txt_order_metadata, "field 'txtOrderMetaData'", TextView.class);
    target.txtBookedData = Utils.findRequiredViewAsType(source, R.id.txt_booked_on_date, "field 'txtBookedData'", TextView.class);
    target.txtReceivedDate = Utils.findRequiredViewAsType(source, R.id.txt_eta_received_date, "field 'txtReceivedDate'", TextView.class);
    target.txtProductNames = Utils.findRequiredViewAsType(source, R.id.txt_product_names, "field 'txtProductNames'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    target.verticalDivider = Utils.findRequiredView(source, R.id.vertical_divider, "field 'verticalDivider'");
    view = Utils.findRequiredView(source, R.id.button_report_a_problem, "field 'reportComplaint' and method 'onReportProblem'");
    // castView throws if the view at this id is not a Button, with the description naming the
    // field.
    target.reportComplaint = Utils.castView(view, R.id.button_report_a_problem, "field 'reportComplaint'", Button.class);
    reportProblemView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous handled
    // click's re-enable has been posted back to the main thread. A quick double tap therefore
    // calls onReportProblem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportProblem();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_order, "field 'buttonChangeOrder' and method 'onOrderChangeClick'");
    target.buttonChangeOrder = Utils.castView(view, R.id.button_change_order, "field 'buttonChangeOrder'", Button.class);
    finChangeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderChangeClick();
      }
    });
    // The reorder button is needed only for its click, so it stays a plain View and the holder has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.button_reorder, "method 'onReOrderClick'");
    finReoderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrdersListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderNumber = null;
    target.txtOrderStatus = null;
    target.txtOrderMetaData = null;
    target.txtBookedData = null;
    target.txtReceivedDate = null;
    target.txtProductNames = null;
    target.divider2 = null;
    target.layoutButtons = null;
    target.verticalDivider = null;
    target.reportComplaint = null;
    target.buttonChangeOrder = null;

    // The anonymous listeners capture the final target, so detaching them drops the buttons'
    // references to the holder after unbind.
    reportProblemView.setOnClickListener(null);
    reportProblemView = null;
    finChangeOrderView.setOnClickListener(null);
    finChangeOrderView = null;
    finReoderView.setOnClickListener(null);
    finReoderView = null;
  }
}
