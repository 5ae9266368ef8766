package com.nordenix.customs.expandablelayout;

/**
 * Does nothing on every callback, so a caller overrides only the ones it needs.
 */
public class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {
    /**
     * Every method is empty, so a subclass may override any subset and need not call super.
     */
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    /**
     * Expansion calls this with the layout height and a progress of 1.
     */
    @Override
    public void onUpdate(int position, float progress) {
    }
}
