/*
 * Binds ViewDeliveryAddressesActivity's views: the constructor finds the list, the progress bar
 * and the add-address row in the source view, stores them in the activity's fields, and routes the
 * row's clicks to onAddDeliveryAddress. unbind reverses all of this and may run only once.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ViewDeliveryAddressesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewDeliveryAddressesActivity target;

  private View view7f0a0259;

  public ViewDeliveryAddressesActivity_ViewBinding(ViewDeliveryAddressesActivity target) {
    // With no source view given, lookups run against the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ViewDeliveryAddressesActivity_ViewBinding(final ViewDeliveryAddressesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvDeliveryAddresses = Utils.findRequiredViewAsType(source, R.id.rv_delivery_addresses, "field 'rvDeliveryAddresses'", RecyclerView.class);
    target.progressDeliveryAddresses = Utils.findRequiredViewAsType(source, R.id.progress_delivery_addresses, "field 'progressDeliveryAddresses'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.layout_add_delivery_address, "field 'layoutAddDeliveryAddress' and method 'onAddDeliveryAddress'");
    target.layoutAddDeliveryAddress = Utils.castView(view, R.id.layout_add_delivery_address, "field 'layoutAddDeliveryAddress'", LinearLayout.class);
    view7f0a0259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeliveryAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewDeliveryAddressesActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeliveryAddresses = null;
    target.progressDeliveryAddresses = null;
    target.layoutAddDeliveryAddress = null;

    // Removing the listener drops the click callback's reference to the activity.
    view7f0a0259.setOnClickListener(null);
    view7f0a0259 = null;

    super.unbind();
  }
}
