/*
 * Looks up each child view of an employee row by id, casts it to the expected type and stores it
 * in the matching EmployeeListItem.ViewHolder field. It also wires the switch-role and delete
 * icons to the holder's click methods. All lookups happen in the constructor, so a missing or
 * wrongly typed view fails when the row is created rather than on first use. unbind clears the
 * holder fields and detaches both listeners, and it may be called only once.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class EmployeeListItem$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeListItem.ViewHolder target;

  /**
   * Kept here because unbind nulls the holder's field but still needs this view to remove its
   * click listener.
   */
  private View imageSwitchRoleView;

  private View imageDeleteView;

  public EmployeeListItem$ViewHolder_ViewBinding(final EmployeeListItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from the row layout.
    target.imageEmployee = Utils.findRequiredViewAsType(source, R.id.image_employee, "field 'imageEmployee'", RoundedImageView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txt_employee_name, "field 'txtEmployeeName'", TextView.class);
    target.txtEmployeeRole = Utils.findRequiredViewAsType(source, R.id.txt_employee_role, "field 'txtEmployeeRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_switch_role, "field 'imageSwitchRole' and method 'onImageSwitchRole'");
    target.imageSwitchRole = Utils.castView(view, R.id.image_switch_role, "field 'imageSwitchRole'", ImageView.class);
    imageSwitchRoleView = view;
    // The debouncing listener ignores a repeat click until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onImageSwitchRole once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSwitchRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onDeleteClick'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeListItem.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEmployee = null;
    target.txtEmployeeName = null;
    target.txtEmployeeRole = null;
    target.imageSwitchRole = null;
    target.imageDelete = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the holder after unbinding.
    imageSwitchRoleView.setOnClickListener(null);
    imageSwitchRoleView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
  }
}
