/*
 * Connects AppUpdateDialog's layout to the dialog. It finds both buttons in the inflated view,
 * stores the "later" button in the dialog's field, and routes each button's clicks to its handler.
 * unbind reverses all of this and may be called only once.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View updateNowView;

  private View updateLaterView;

  /**
   * findRequiredView throws when the id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_update_now, "method 'onUpdateNowClick'");
    updateNowView = view;
    // DebouncingOnClickListener debounces clicks, so a fast double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_update_later, "field 'buttonUpdateLater' and method 'onUpdateLaterClick'");
    // The same view serves both as the dialog's field and as the click source, so it is cast to
    // Button once it has been found.
    target.buttonUpdateLater = Utils.castView(view, R.id.button_update_later, "field 'buttonUpdateLater'", Button.class);
    updateLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateLaterClick();
      }
    });
  }

  /**
   * Clears the field and both listeners and drops every reference, so neither the dialog nor the
   * views are held by this binding; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonUpdateLater = null;

    updateNowView.setOnClickListener(null);
    updateNowView = null;
    updateLaterView.setOnClickListener(null);
    updateLaterView = null;
  }
}
