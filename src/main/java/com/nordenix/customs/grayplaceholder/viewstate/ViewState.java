/*
 * Base record for one greyed view. prepare saves the background, apply sets a GreyDrawable of the
 * given colour, and restoreState puts the saved background back, then calls the subclass restore
 * hook. restoreWithAnimation does the same restore while the view is invisible, then animates its
 * alpha from 0 to 1 over 200 ms.
 */
package com.nordenix.customs.grayplaceholder.viewstate;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nordenix.customs.grayplaceholder.GreyDrawable;

import java.lang.ref.WeakReference;

abstract public class ViewState<V extends View> {

    protected final V view;
    private Drawable backgroundDrawable;
    private static final long RESTORE_ANIM_DURATION = 200;
    private WeakReference<View> weakReference;
    private ValueAnimator valueAnimator;

    public ViewState(V v) {
        view = v;
    }

    public void apply(int color) {
        GreyDrawable greyDrawable = new GreyDrawable(color);
        // ImageViewState instances decide between a circle and a rectangle; every other state
        // draws a rectangle.
        if (this instanceof ImageViewState) {
            greyDrawable.drawCircle(((ImageViewState) this).isCircle());
        }
        view.setBackground(greyDrawable);
    }

    public void prepare() {
        this.backgroundDrawable = view.getBackground();
    }


    protected void restore() {

    }

    protected void restoreBackground() {
        view.setBackground(backgroundDrawable);
    }

    public void restoreState() {
        // Puts the saved background back only while the grey drawable is still set, so a
        // background changed meanwhile by other code is kept. The subclass hook runs in both
        // cases.
        if (view.getBackground() instanceof GreyDrawable)
            restoreBackground();

        restore();
    }

    public void restoreWithAnimation() {
        // Hidden before restoring, so the restored content appears through the fade instead of at
        // once.
        view.setAlpha(0.f);
        restoreState();
        weakReference = new WeakReference<View>(view);
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(RESTORE_ANIM_DURATION);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Fades the view back in; the weak reference avoids holding the view if it goes away
        valueAnimator.addUpdateListener(animation -> {
            float newAlpha = (float) animation.getAnimatedValue();
            View animatedView = weakReference.get();
            if (animatedView != null) {
                animatedView.setAlpha(newAlpha);
            }
        });
        valueAnimator.start();
    }


}
