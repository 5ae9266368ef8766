package com.nordenix.customs.expandablelayout;

/**
 * Told when an expandable layout opens or closes.
 */
public interface ExpandableLayoutListener {
    /**
     * None of these methods has a default body, so an implementer must define all seven.
     */
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();

    /** The change has reached progress (0..1); position is the layout's height in pixels. */
    void onUpdate(int position, float progress);
}
