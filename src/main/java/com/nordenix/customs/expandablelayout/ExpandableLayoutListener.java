package com.nordenix.customs.expandablelayout;

/**
 * Told when an expandable layout opens or closes.
 */
public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
