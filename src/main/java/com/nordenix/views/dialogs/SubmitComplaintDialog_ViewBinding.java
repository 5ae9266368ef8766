/*
 * Connects a SubmitComplaintDialog to its layout. Views found by id are checked against their
 * expected types and stored in the dialog's fields, and click listeners forward taps to the
 * dialog's handlers. The complaint layout and the submit button each serve as both a field and a
 * click target, so each is looked up once and used for both roles. unbind must be called at most
 * once; it nulls the dialog's view fields and detaches all four listeners.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class SubmitComplaintDialog_ViewBinding implements Unbinder {
  private SubmitComplaintDialog target;

  private View layoutComplaintView;

  private View submitButtonView;

  private View rootLayoutView;

  private View imageClearView;

  public SubmitComplaintDialog_ViewBinding(final SubmitComplaintDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if the id is absent from
    // the layout. castView then checks that the same view is a ConstraintLayout before storing it.
    view = Utils.findRequiredView(source, R.id.layout_complaint, "field \'constraintLayout\' and method \'onComplaintClicked\'");
    target.constraintLayout = Utils.castView(view, R.id.layout_complaint, "field \'constraintLayout\'", ConstraintLayout.class);
    layoutComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rvComplaintOptions = Utils.findRequiredViewAsType(source, R.id.rv_complaint_options, "field 'rvComplaintOptions'", RecyclerView.class);
    target.inputInformation = Utils.findRequiredViewAsType(source, R.id.input_information, "field 'inputInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onSubmitClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The root layout and the clear icon both call onClearClicked, giving two ways to trigger the
    // same handler.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClearClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "method 'onClearClicked'");
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitComplaintDialog target = this.target;
    // Nulling target before clearing the rest means a second unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.txtTitle = null;
    target.rvComplaintOptions = null;
    target.inputInformation = null;
    target.buttonSubmit = null;

    layoutComplaintView.setOnClickListener(null);
    layoutComplaintView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
  }
}
