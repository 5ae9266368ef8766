/*
 * Success dialog shown after an order is placed. newInstance wraps the OrderData with Parceler
 * into the arguments, and onCreate unwraps it into order. Both View Details and closing log one of
 * two analytics events, chosen by order.isUpdated(), and then dismiss. show() guards against
 * double adds with a shown flag that onDismiss resets.
 */
package com.nordenix.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.OrderData;

import org.parceler.Parcels;

public class OrderPlacedSuccessDialog extends BaseDialog {
  private static final String KEY_ORDER_DATA = "key_order_data";

  private static final String TAG = "OrderPlacedSuccessDialo";

  private OrderData order;

  private boolean shown = false;

  public static OrderPlacedSuccessDialog newInstance(OrderData orderData) {
    // Parcels.wrap makes OrderData storable in a Bundle, so it survives recreation.
    Bundle args;
    (args = new Bundle()).putParcelable(KEY_ORDER_DATA, Parcels.wrap(orderData));
    OrderPlacedSuccessDialog fragment = new OrderPlacedSuccessDialog();
    fragment.setArguments(args);

    return fragment;
  }

  public void onButtonViewOrderDetailsClicked() {
    // Example: when isUpdated() is true, this logs "Success_order detail"; otherwise it logs "Ubah
    // success_order detail".
    if(order.isUpdated()){
      logAmplitudeEvent("Success_order detail");
    } else {
      logAmplitudeEvent("Ubah success_order detail");
    }
    dismiss();
  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Requires arguments from newInstance; order must be set here before either click handler
    // runs.
    order = Parcels.unwrap(getArguments().getParcelable(KEY_ORDER_DATA));
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View v;
    ButterKnife.bind(this, v = View.inflate(getContext(), R.layout.dialog_order_placed_success, null));
    return v;
  }

  public void onDismiss(DialogInterface dialog) {
    shown = false;
    super.onDismiss(dialog);
  }

  public void onRootClick() {
    // Same true/false event split as the View Details handler, using the close event names.
    if(order.isUpdated()){
      logAmplitudeEvent("Success_close");
    } else {
      logAmplitudeEvent("Ubah success_close");
    }
    dismiss();
  }

  public void show(FragmentManager manager, String tag) {
    if(shown) return;

    try {
      FragmentTransaction ft;
      (ft=manager.beginTransaction()).add(this, tag);
      ft.commit();
      // Set only after a successful commit; an IllegalStateException leaves it false so show() can
      // be retried.
      shown = true;
    } catch(IllegalStateException e){ }
  }
}
