/*
 * A RelativeLayout opened and closed through the same Expansion as the linear variant; it has no
 * initLayout, so it starts in its inflated visibility.
 */
package com.nordenix.customs.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that opens and closes.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    private final Expansion expansion = new Expansion(this);

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ExpandableLayoutListener listener) {
        expansion.setListener(listener);
    }

    public void expand() {
        expansion.set(true);
    }

    public void collapse() {
        expansion.set(false);
    }

    /**
     * Only VISIBLE counts as open, so a GONE or INVISIBLE layout is treated as closed and toggle
     * opens it.
     */
    public void toggle() {
        expansion.set(!expansion.isExpanded());
    }
}
