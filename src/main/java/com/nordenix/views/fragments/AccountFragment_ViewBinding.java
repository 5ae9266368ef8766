/*
 * Connects AccountFragment to its inflated layout. The constructor looks up each required view by
 * id, stores the typed ones in the fragment's fields and attaches debouncing click listeners that
 * forward to the fragment's handler methods. Clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. The constructor must run before the
 * fragment reads its view fields. unbind may run only once; after it, both the fragment's fields
 * and these references are null.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private AccountFragment target;

  /**
   * Each of these view fields keeps one click target, so unbind can clear its listener and drop
   * the reference.
   */
  private View view7f0a02da;

  private View view7f0a02ba;

  private View view7f0a02d2;

  private View view7f0a028a;

  private View view7f0a0280;

  private View view7f0a027d;

  private View view7f0a02cf;

  private View view7f0a0290;

  private View view7f0a02d5;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", RoundedImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.imageRestaurant = Utils.findRequiredViewAsType(source, R.id.image_restaurant, "field 'imageRestaurant'", RoundedImageView.class);
    target.txtRestaurantName = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_name, "field 'txtRestaurantName'", TextView.class);
    target.txtNordenixCredit = Utils.findRequiredViewAsType(source, R.id.txt_nordenix_credit, "field 'txtNordenixCredit'", TextView.class);
    target.txtUnpaidInvoicesCount = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_invoices_count, "field 'txtUnpaidInvoicesCount'", TextView.class);
    // This row is both a field and a click target, so it is fetched untyped first, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.layout_unpaid_invoices, "field 'layoutUnpaidInvoices' and method 'onUnpaidInvoiceClick'");
    target.layoutUnpaidInvoices = Utils.castView(view, R.id.layout_unpaid_invoices, "field 'layoutUnpaidInvoices'", LinearLayout.class);
    view7f0a02da = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnpaidInvoiceClick();
      }
    });
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'txtAppVersion'", TextView.class);
    // Views bound only for a click have no fragment field, so the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.layout_profile, "method 'onProfileLayout'");
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onStoreDetailClick'");
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_employee_list, "method 'onEmployeeList'");
    view7f0a028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmployeeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_business, "method 'onChooseBusiness'");
    view7f0a0280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseBusiness();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onChatClick'");
    view7f0a027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_referral, "method 'onShareReferralClick'");
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareReferralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onHelpClick'");
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_terms_and_condition, "method 'onTermsAndConditionClick'");
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Clearing target first means any later unbind call fails this check instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it holding the old view hierarchy;
    // AccountFragment.setInvoiceCount checks for this null and returns early.
    target.imageProfile = null;
    target.txtUsername = null;
    target.txtPhone = null;
    target.imageRestaurant = null;
    target.txtRestaurantName = null;
    target.txtNordenixCredit = null;
    target.txtUnpaidInvoicesCount = null;
    target.layoutUnpaidInvoices = null;
    target.txtAppVersion = null;

    // Removing each listener detaches the anonymous listeners, which hold the fragment as target,
    // from the views.
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a028a.setOnClickListener(null);
    view7f0a028a = null;
    view7f0a0280.setOnClickListener(null);
    view7f0a0280 = null;
    view7f0a027d.setOnClickListener(null);
    view7f0a027d = null;
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
  }
}
