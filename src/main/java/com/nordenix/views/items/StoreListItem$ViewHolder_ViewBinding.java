/*
 * Wires the view fields of a StoreListItem.ViewHolder to views found by id inside the row view,
 * and clears them again later. The constructor does every lookup at once. unbind may run once
 * only, and a second call throws.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;

public class StoreListItem$ViewHolder_ViewBinding implements Unbinder {
  private StoreListItem.ViewHolder target;

  public StoreListItem$ViewHolder_ViewBinding(StoreListItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has another type, so layout ids and holder fields must change together.
    target.imageRestaurant = Utils.findRequiredViewAsType(source, R.id.imageRestaurant, "field 'imageRestaurant'", RoundedImageView.class);
    target.txtRestaurantName = Utils.findRequiredViewAsType(source, R.id.txtRestaurantName, "field 'txtRestaurantName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoreListItem.ViewHolder target = this.target;
    // target is read, checked and set to null before the fields are cleared, so a repeated unbind
    // fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRestaurant = null;
    target.txtRestaurantName = null;
    target.txtAddress = null;
    target.imageCheck = null;
    target.layoutParent = null;
  }
}
