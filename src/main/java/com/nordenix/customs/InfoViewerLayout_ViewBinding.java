/*
 * Fills InfoViewerLayout's txtSwitcher from the view with id txt_switcher and clears it again on
 * unbind. The layout's constructor triggers this through ButterKnife.bind, and the lookup throws
 * if the view is missing or is not a TextSwitcher.
 */
package com.nordenix.customs;

import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class InfoViewerLayout_ViewBinding implements Unbinder {
    private InfoViewerLayout target;

    public InfoViewerLayout_ViewBinding(InfoViewerLayout target) {
        this(target, target);
    }

    public InfoViewerLayout_ViewBinding(InfoViewerLayout target, View source) {
        this.target = target;

        target.txtSwitcher = Utils.findRequiredViewAsType(source, R.id.txt_switcher, "field 'txtSwitcher'", TextSwitcher.class);
    }

    @Override
    public void unbind() {
        InfoViewerLayout target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSwitcher = null;
    }
}
