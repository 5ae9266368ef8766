/*
 * Sets the option row's parent layout, its label and its check image on the holder from the
 * inflated view. unbind() nulls them and refuses a second call.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class ComplaintOptionListItem$ViewHolder_ViewBinding implements Unbinder {

    private ComplaintOptionListItem.ViewHolder target;

    public ComplaintOptionListItem$ViewHolder_ViewBinding(ComplaintOptionListItem.ViewHolder target, View source) {
        this.target = target;

        // The parent must be a LinearLayout, because ComplaintOptionListItem switches its
        // background resource to show selection.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.txtOption = Utils.findRequiredViewAsType(source, R.id.txt_option, "field 'txtOption'", TextView.class);
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes a repeated unbind() fail at the null check.
        ComplaintOptionListItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutParent = null;
        target.txtOption = null;
        target.imageCheck = null;
    }

}
