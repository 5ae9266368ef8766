/*
 * Assigns AddQuantityLayout's five view fields from views found by id under a source view, and
 * clears them again on unbind. ButterKnife.bind(this, parentView) in AddQuantityLayout builds it
 * with the inflated layout as the source.
 */
package com.nordenix.customs.addquantity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class AddQuantityLayout_ViewBinding implements Unbinder {
    private AddQuantityLayout target;

    public AddQuantityLayout_ViewBinding(AddQuantityLayout target) {
        this(target, target);
    }

    public AddQuantityLayout_ViewBinding(AddQuantityLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into the error message.
        target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'buttonPlus'", FrameLayout.class);
        target.inputQuantity = Utils.findRequiredViewAsType(source, R.id.input_quantity, "field 'inputQuantity'", EditText.class);
        target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'buttonMinus'", FrameLayout.class);
        target.iconMinus = Utils.findRequiredViewAsType(source, R.id.iconMinus, "field 'iconMinus'", ImageView.class);
        target.iconPlus = Utils.findRequiredViewAsType(source, R.id.iconPlus, "field 'iconPlus'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddQuantityLayout target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonPlus = null;
        target.inputQuantity = null;
        target.buttonMinus = null;
        target.iconMinus = null;
        target.iconPlus = null;
    }
}
