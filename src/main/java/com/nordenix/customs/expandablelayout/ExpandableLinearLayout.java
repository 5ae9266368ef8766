/*
 * A LinearLayout whose open state is simply its visibility, held through a shared Expansion:
 * VISIBLE means expanded. Before initLayout runs, isExpanded reflects whatever visibility the
 * layout was inflated with.
 */
package com.nordenix.customs.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that opens and closes; it starts closed once initLayout is called.
 */
public class ExpandableLinearLayout extends LinearLayout {
    private final Expansion expansion = new Expansion(this);

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets GONE directly, bypassing Expansion, so no listener callback fires.
     */
    public void initLayout() {
        setVisibility(GONE);
    }

    public void setListener(ExpandableLayoutListener listener) {
        expansion.setListener(listener);
    }

    public boolean isExpanded() {
        return expansion.isExpanded();
    }

    public void toggle() {
        expansion.set(!expansion.isExpanded());
    }
}
