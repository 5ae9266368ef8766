/*
 * Looks up the rating-type text view of a RatingTypeOptionItem row by id and stores it on the
 * holder. unbind sets it to null and may run only once; a second call throws
 * IllegalStateException.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class RatingTypeOptionItem$ViewHolder_ViewBinding implements Unbinder {
    private RatingTypeOptionItem.ViewHolder target;

    public RatingTypeOptionItem$ViewHolder_ViewBinding(RatingTypeOptionItem.ViewHolder target, View source) {
        this.target = target;

        target.txtRatingType = Utils.findRequiredViewAsType(source, R.id.txt_rating_type, "field 'txtRatingType'", TextView.class);
    }

    @Override
    public void unbind() {
        RatingTypeOptionItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRatingType = null;
    }
}
