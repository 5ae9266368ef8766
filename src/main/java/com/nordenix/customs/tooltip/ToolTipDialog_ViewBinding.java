/*
 * Connects ToolTipDialog's view fields to views in its inflated layout by id and routes OK button
 * clicks to onOkayClick; unbind reverses both.
 */
package com.nordenix.customs.tooltip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ToolTipDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private ToolTipDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View buttonOkView;

  public ToolTipDialog_ViewBinding(final ToolTipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.layoutAnchor = Utils.findRequiredViewAsType(source, R.id.layout_anchor, "field 'layoutAnchor'", FrameLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.textAddToTroli = Utils.findRequiredViewAsType(source, R.id.text_add_to_troli, "field 'textAddToTroli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onOkayClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", LinearLayout.class);
    buttonOkView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onOkayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkayClick();
      }
    });
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", CardView.class);
  }

  @Override
  public void unbind() {
    ToolTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.layoutAnchor = null;
    target.txtMessage = null;
    target.textAddToTroli = null;
    target.buttonOk = null;
    target.layoutMessage = null;

    // Only the OK button was given a listener, so only it needs clearing.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
