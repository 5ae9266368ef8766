/*
 * Wires a SimpleDialog to its inflated layout. The constructor looks up the title, subtitle and
 * image views by id and stores them in the dialog's fields, then attaches click handlers that
 * forward taps to the dialog's methods. unbind reverses this: it nulls the dialog's view fields
 * and detaches each listener, and it may run only once per binding.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SimpleDialog target;

  private View rootLayoutView;

  private View imageClearView;

  private View returnToMainMenuView;

  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    View view;
    // The root layout and the clear icon both forward to onRootClick, so tapping either behaves
    // the same. Each view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "method 'onRootClick'");
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_return_to_main_menu, "method 'onReturnToMainMenu'");
    returnToMainMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnToMainMenu();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textSubtitle = null;
    target.imageMain = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    returnToMainMenuView.setOnClickListener(null);
    returnToMainMenuView = null;
  }
}
