/*
 * ButterKnife binding for the store sector reminder dialog. It assigns four text and layout
 * fields, the Save button and the progress bar. It then wires debounced click listeners for Save,
 * the sector picker, the root, the clear icon and the content area to the dialog's handlers.
 * unbind() nulls those fields, detaches every listener, and throws if called twice. The dialog
 * calls ButterKnife.bind before initViews, so these fields are populated by the time initViews
 * reads them.
 */
package com.nordenix.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class IncompleteStoreDataReminderDialog_ViewBinding implements Unbinder {
  private IncompleteStoreDataReminderDialog target;

  /**
   * Listener-holding views are kept here so unbind() can detach them even when the dialog has no
   * field for them.
   */
  private View saveClickable;

  private View viewBusinessTypesClickable;

  private View rootLayoutClickable;

  private View imageClearClickable;

  private View contentLayoutClickable;

  public IncompleteStoreDataReminderDialog_ViewBinding(final IncompleteStoreDataReminderDialog target, View view) {
    this.target = target;

    // These lookups use Utils.findRequiredViewAsType. Clickable views use Utils.findRequiredView
    // first, then cast the same view into the field.
    target.txtBusinessTypeChooserSubtitle = Utils.findRequiredViewAsType(view, R.id.txt_business_type_chooser_subtitle, "field 'txtBusinessTypeChooserSubtitle'",TextView.class);
    target.businessTypeLayout = Utils.findRequiredViewAsType(view, R.id.business_type_layout, "field 'businessTypeLayout'", LinearLayout.class);
    target.txtBusinessTypeChooserStoreName = Utils.findRequiredViewAsType(view, R.id.txt_business_type_chooser_store_name, "field 'txtBusinessTypeChooserStoreName'", TextView.class);
    target.txtSelectedBusinessType = Utils.findRequiredViewAsType(view, R.id.txt_selected_business_type, "field 'txtSelectedBusinessType'", TextView.class);
    // The same view becomes both the buttonSave field and the click source for
    // onButtonSaveClicked.
    View view2 = Utils.findRequiredView(view, R.id.button_save, "field 'buttonSave' and method 'onButtonSaveClicked'");
    target.buttonSave = Utils.castView(view2, R.id.button_save, "field 'buttonSave'", Button.class);
    saveClickable = view2;
    view2.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onButtonSaveClicked();
      }
    });
    target.progressSave = Utils.findRequiredViewAsType(view, R.id.progress_save, "field 'progressSave'",ProgressBar.class);
    // view_business_types has no field; the clicked view is passed on so the dropdown can anchor
    // to it.
    View view3 = Utils.findRequiredView(view, R.id.view_business_types, "method 'onViewBusinessTypesClicked'");
    viewBusinessTypesClickable = view3;
    view3.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onViewBusinessTypesClicked(view);
      }
    });
    // Both rootLayout and image_clear dismiss the dialog through onRootClick.
    View view4 = Utils.findRequiredView(view, R.id.rootLayout, "method 'onRootClick'");
    rootLayoutClickable = view4;
    view4.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.image_clear, "method 'onRootClick'");
    imageClearClickable = view5;
    view5.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.onRootClick();
      }
    });
    // content_layout is wired to a handler that does nothing.
    View view6 = Utils.findRequiredView(view, R.id.content_layout, "method 'contentLayoutClick'");
    contentLayoutClickable = view6;
    view6.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view){
        target.contentLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncompleteStoreDataReminderDialog target = this.target;

    // A second unbind() fails here, because target was nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.txtBusinessTypeChooserSubtitle = null;
    target.businessTypeLayout = null;
    target.txtBusinessTypeChooserStoreName = null;
    target.txtSelectedBusinessType = null;
    target.buttonSave = null;
    target.progressSave = null;
    // Detaching listeners drops the anonymous classes that hold the dialog.
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    viewBusinessTypesClickable.setOnClickListener(null);
    viewBusinessTypesClickable = null;
    rootLayoutClickable.setOnClickListener(null);
    rootLayoutClickable = null;
    imageClearClickable.setOnClickListener(null);
    imageClearClickable = null;
    contentLayoutClickable.setOnClickListener(null);
    contentLayoutClickable = null;
  }
}
