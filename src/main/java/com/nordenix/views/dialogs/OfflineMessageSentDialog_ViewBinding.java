/*
 * ButterKnife binding for the offline message dialog. It binds no fields and only attaches
 * debounced click listeners: the root and the clear icon call onRootClick, and the Return button
 * calls onButtonReturnClicked. unbind() detaches all of them and throws if called again.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class OfflineMessageSentDialog_ViewBinding implements Unbinder {
  private OfflineMessageSentDialog target;

  private View rootLayoutClickable;

  private View imageClearClickable;

  private View buttonReturnClickable;

  public OfflineMessageSentDialog_ViewBinding(final OfflineMessageSentDialog target, View view) {
    this.target = target;

    // rootLayout is looked up only for its click; the dialog keeps no reference to it.
    View view2 = Utils.findRequiredView(view, R.id.rootLayout, "method 'onRootClick'");
    rootLayoutClickable = view2;
    view2.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.image_clear, "method 'onRootClick'");
    imageClearClickable = view3;
    view3.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
    // The clicked view is forwarded so the dialog can pass it to the caller's OnClickListener.
    View view4 = Utils.findRequiredView(view, R.id.button_return, "method 'onButtonReturnClicked'");
    buttonReturnClickable = view4;
    view4.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onButtonReturnClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag; it is null after the first unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target = null;
    // Removing listeners frees the anonymous classes, which capture the dialog.
    rootLayoutClickable.setOnClickListener(null);
    rootLayoutClickable = null;
    imageClearClickable.setOnClickListener(null);
    imageClearClickable = null;
    buttonReturnClickable.setOnClickListener(null);
    buttonReturnClickable = null;
  }
}
