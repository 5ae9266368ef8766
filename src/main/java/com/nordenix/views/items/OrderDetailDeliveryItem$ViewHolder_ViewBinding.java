/*
 * Wires the eleven view fields of an OrderDetailDeliveryItem.ViewHolder to children of the
 * inflated row, and clears them on unbind. Each lookup is required, so a missing id or a view of
 * the wrong class makes the constructor throw, and the quoted description names the field. The
 * holder's own constructor depends on these fields already being set.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;

public class OrderDetailDeliveryItem$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailDeliveryItem.ViewHolder target;

  public OrderDetailDeliveryItem$ViewHolder_ViewBinding(OrderDetailDeliveryItem.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDeliveryTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_type_title, "field 'txtDeliveryTypeTitle'", TextView.class);
    // Typed as the custom VectorCompatTextView, so the layout must use that class at this id or
    // the cast check throws.
    target.txtDeliveryWRT = Utils.findRequiredViewAsType(source, R.id.txt_delivery_wrt, "field 'txtDeliveryWRT'", VectorCompatTextView.class);
    // Fetched as a plain View because the item only ever toggles its visibility.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.txtDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.txt_delivery_status, "field 'txtDeliveryStatus'", TextView.class);
    target.layoutDeliveryStatusDescription = Utils.findRequiredViewAsType(source, R.id.layout_delivery_status_description, "field 'layoutDeliveryStatusDescription'", LinearLayout.class);
    target.txtDeliveryStatusDescriptionText = Utils.findRequiredViewAsType(source, R.id.txt_delivery_status_description_text, "field 'txtDeliveryStatusDescriptionText'", TextView.class);
    target.imgDeliveryStatusDescriptionIcon = Utils.findRequiredViewAsType(source, R.id.img_delivery_status_description_icon, "field 'imgDeliveryStatusDescriptionIcon'", ImageView.class);
    target.txtDeliveryTypeSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_type_subtitle, "field 'txtDeliveryTypeSubtitle'", TextView.class);
    // Must be set here, because the ViewHolder constructor gives rvProducts its layout manager and
    // adapter right after ButterKnife.bind returns.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.txtLabelTotalDeliveryItem = Utils.findRequiredViewAsType(source, R.id.txt_label_total_delivery_item, "field 'txtLabelTotalDeliveryItem'", TextView.class);
    target.txtTotalDeliveryItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_delivery_item_price, "field 'txtTotalDeliveryItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailDeliveryItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws above rather than nulling the fields
    // twice.
    this.target = null;

    target.txtDeliveryTypeTitle = null;
    target.txtDeliveryWRT = null;
    target.divider1 = null;
    target.txtDeliveryStatus = null;
    target.layoutDeliveryStatusDescription = null;
    target.txtDeliveryStatusDescriptionText = null;
    target.imgDeliveryStatusDescriptionIcon = null;
    target.txtDeliveryTypeSubtitle = null;
    target.rvProducts = null;
    target.txtLabelTotalDeliveryItem = null;
    target.txtTotalDeliveryItemPrice = null;
  }
}
