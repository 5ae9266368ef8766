/*
 * Binds the eight views of a complaint request card onto the holder, among them the guideline that
 * ComplaintRequestListItem moves to make room for the trash icon. Each required lookup checks the
 * view type by id. unbind() nulls all eight fields and throws on a repeat call.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ComplaintRequestListItem$ViewHolder_ViewBinding implements Unbinder {

    private ComplaintRequestListItem.ViewHolder target;

    public ComplaintRequestListItem$ViewHolder_ViewBinding(ComplaintRequestListItem.ViewHolder target, View source) {
        this.target = target;

        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", CardView.class);
        target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
        target.imageTrash = Utils.findRequiredViewAsType(source, R.id.image_trash, "field 'imageTrash'", ImageView.class);
        target.txtUnitMetric = Utils.findRequiredViewAsType(source, R.id.txt_unit_metric, "field 'txtUnitMetric'", TextView.class);
        target.txtComplaintOptions = Utils.findRequiredViewAsType(source, R.id.txt_complaint_options, "field 'txtComplaintOptions'", TextView.class);
        // The layout id txt_description is bound to the field txtComplaintDescription, so the id
        // and the field name differ here.
        target.txtComplaintDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtComplaintDescription'", TextView.class);
        // The guideline is bound so that bindView can change its guideEnd depending on whether the
        // trash icon is visible.
        target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline_2, "field 'guideline2'", Guideline.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and this.target is cleared before the fields, so only
        // the first unbind() does any work.
        ComplaintRequestListItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutParent = null;
        target.imageProduct = null;
        target.txtProductTitle = null;
        target.imageTrash = null;
        target.txtUnitMetric = null;
        target.txtComplaintOptions = null;
        target.txtComplaintDescription = null;
        target.guideline2 = null;
    }

}
