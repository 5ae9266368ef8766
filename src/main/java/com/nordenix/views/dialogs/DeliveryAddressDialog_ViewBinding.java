/*
 * Generated-style ButterKnife binding for the delivery address dialog. The constructor looks up
 * each required view in the inflated layout, stores typed views in the dialog's fields, and
 * attaches click listeners that forward to the dialog's handler methods. unbind() reverses this by
 * nulling the dialog's fields and detaching every listener. It must be constructed once per
 * inflated view and unbound at most once, because a second unbind() throws.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class DeliveryAddressDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that is how a repeated unbind is detected.
   */
  private DeliveryAddressDialog target;

  /**
   * Kept separately from the dialog's fields so unbind() can still detach the listener after those
   * fields are cleared.
   */
  private View addAddressClickable;

  private View submitClickable;

  private View submitExtendedClickable;

  private View rootLayoutClickable;

  private View imageClearClickable;

  public DeliveryAddressDialog_ViewBinding(final DeliveryAddressDialog target, View view) {
    this.target = target;

    target.rvDeliveryAddresses = Utils.findRequiredViewAsType(view, R.id.rv_delivery_addresses, "field 'rvDeliveryAddresses'", RecyclerView.class);
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field and method in that error.
    View view2 = Utils.findRequiredView(view, R.id.button_add_address, "field 'buttonAddAddress' and method 'onButtonAddAddressClicked'");
    target.buttonAddAddress = Utils.castView(view2, R.id.button_add_address, "field 'buttonAddAddress'", Button.class);
    addAddressClickable = view2;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a rapid double
    // tap reaches the handler once.
    view2.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onButtonAddAddressClicked();
      }
    });
    View view3=Utils.findRequiredView(view,R.id.button_submit,"field 'buttonSubmit' and method 'onButtonSubmitClicked'");
    target.buttonSubmit=Utils.castView(view3,R.id.button_submit,"field 'buttonSubmit'",Button.class);
    submitClickable=view3;
    view3.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onButtonSubmitClicked();
      }
    });
    // The extended submit button routes to the same onButtonSubmitClicked handler as the regular
    // submit button.
    View view4=Utils.findRequiredView(view,R.id.button_submit_extended,"field 'buttonSubmitExtended' and method 'onButtonSubmitClicked'");
    target.buttonSubmitExtended=Utils.castView(view4,R.id.button_submit_extended,"field 'buttonSubmitExtended'",Button.class);
    submitExtendedClickable=view4;
    view4.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onButtonSubmitClicked();
      }
    });
    View view5=Utils.findRequiredView(view,R.id.rootLayout,"field 'rootLayout' and method 'onRootClick'");
    target.rootLayout=Utils.castView(view5,R.id.rootLayout,"field 'rootLayout'",FrameLayout.class);
    rootLayoutClickable=view5;
    view5.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
    // image_clear gets no field, only a listener, and it dismisses through the same onRootClick as
    // the root layout.
    View view6=Utils.findRequiredView(view,R.id.image_clear,"method 'onRootClick'");
    imageClearClickable=view6;
    view6.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAddressDialog target = this.target;
    // Calling unbind() a second time fails here instead of dereferencing listener views that are
    // already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvDeliveryAddresses = null;
    target.buttonAddAddress = null;
    target.buttonSubmit = null;
    target.buttonSubmitExtended = null;
    target.rootLayout = null;

    // Detaching the listeners releases the anonymous classes, which capture the dialog.
    addAddressClickable.setOnClickListener(null);
    addAddressClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    submitExtendedClickable.setOnClickListener(null);
    submitExtendedClickable = null;
    rootLayoutClickable.setOnClickListener(null);
    rootLayoutClickable = null;
    imageClearClickable.setOnClickListener(null);
    imageClearClickable = null;
  }
}
