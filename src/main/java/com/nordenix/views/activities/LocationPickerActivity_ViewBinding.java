/*
 * Binds LocationPickerActivity's five view fields to views in the inflated layout and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root after the base binding has run. Each lookup is required, so a missing id
 * or wrong view type fails during construction with the quoted field name. unbind nulls the
 * target's fields and then lets the base class clear its part; a second call throws.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;

public class LocationPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocationPickerActivity target;

  public LocationPickerActivity_ViewBinding(LocationPickerActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LocationPickerActivity_ViewBinding(LocationPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", FrameLayout.class);
    target.buttonCurrentLocation = Utils.findRequiredViewAsType(source, R.id.button_current_location, "field 'buttonCurrentLocation'", FloatingActionButton.class);
    target.txtAddressTitle = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txtAddressTitle'", TextView.class);
    target.txtAddressBody = Utils.findRequiredViewAsType(source, R.id.txt_address_body, "field 'txtAddressBody'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationPickerActivity target = this.target;
    // A second unbind fails loudly instead of running again on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMap = null;
    target.buttonCurrentLocation = null;
    target.txtAddressTitle = null;
    target.txtAddressBody = null;
    target.layoutAddress = null;

    super.unbind();
  }
}
