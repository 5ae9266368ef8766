/*
 * Connects a CartDeliveryAddressItem.ViewHolder to the views of its layout and later releases
 * them. The constructor looks up each view by id under the given root and stores it in the
 * matching holder field. unbind clears those fields so the holder no longer references the views.
 * ButterKnife.bind(this, view) in the holder's constructor creates this binder.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;

public class CartDeliveryAddressItem$ViewHolder_ViewBinding implements Unbinder {
  private CartDeliveryAddressItem.ViewHolder target;

  public CartDeliveryAddressItem$ViewHolder_ViewBinding(CartDeliveryAddressItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, throws
    // IllegalStateException, and the quoted field name appears in that message.
    target.txtContactDetails = Utils.findRequiredViewAsType(source, R.id.txt_contact_details, "field 'txtContactDetails'", TextView.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
    target.buttonAddAddress = Utils.findRequiredViewAsType(source, R.id.button_add_shipping_address, "field 'buttonAddAddress'", TextView.class);
    target.layoutDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.layout_deliver_address, "field 'layoutDeliveryAddress'", ConstraintLayout.class);
    target.layoutCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'layoutCardView'", MaterialCardView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartDeliveryAddressItem.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContactDetails = null;
    target.txtDeliveryAddress = null;
    target.buttonAddAddress = null;
    target.layoutDeliveryAddress = null;
    target.layoutCardView = null;
    target.imageEdit = null;
  }
}
