package com.nordenix.customs.expandablelayout;

import android.view.View;

/**
 * The open or closed state that both expandable layouts share: opening shows the layout, closing
 * hides it, and the listener is told around each change.
 */
final class Expansion {
    private final View layout;
    private ExpandableLayoutListener listener;

    Expansion(View layout) {
        this.layout = layout;
    }

    void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Visibility is the whole state: INVISIBLE counts as closed, just as GONE does.
     */
    boolean isExpanded() {
        return layout.getVisibility() == View.VISIBLE;
    }

    void set(boolean expanded) {
        // With no listener, only the visibility changes.
        if (listener == null) {
            layout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            return;
        }
        // Callbacks run in order: start, pre-open or pre-close, update, the flip, opened or
        // closed, then end.
        listener.onAnimationStart();
        if (expanded) {
            listener.onPreOpen();
        } else {
            listener.onPreClose();
        }
        // no animation: the change is done in one step, told before the state flips
        listener.onUpdate(layout.getHeight(), 1f);
        layout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded) {
            listener.onOpened();
        } else {
            listener.onClosed();
        }
        listener.onAnimationEnd();
    }
}
