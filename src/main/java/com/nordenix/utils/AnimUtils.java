/*
 * Runs view entrance and exit animations: slide-in and slide-out from XML animation resources, and
 * circular reveal or hide animations that also set the view's visibility. Before Lollipop the
 * reveal methods skip the animation, only set visibility and return null, so callers must
 * null-check the returned Animator.
 */
package com.nordenix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nordenix.R;
import com.zopim.android.sdk.anim.AnimationListenerAdapter;

public class AnimUtils {

    /**
     * setFillAfter keeps the view at its final slide position after the animation ends instead of
     * snapping back; the listener is optional and attached only when non-null.
     */
    public static void slideInRight(Context context, View view, AnimationListenerAdapter animationListenerAdapter) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_right);
        animation.setFillAfter(true);

        if (animationListenerAdapter != null) {
            animation.setAnimationListener(animationListenerAdapter);
        }

        view.startAnimation(animation);
    }

    /**
     * Same flow as slideInRight but with the slide-out resource, so the view stays at its
     * off-screen end position.
     */
    public static void slideOutLeft(Context context, View view, AnimationListenerAdapter animationListenerAdapter) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_left);
        animation.setFillAfter(true);

        if (animationListenerAdapter != null) {
            animation.setAnimationListener(animationListenerAdapter);
        }

        view.startAnimation(animation);
    }

    /**
     * Centers the hide on the view's measured size, e.g. a 300x120 measured view shrinks toward
     * (150, 60).
     */
    public static Animator hideWithRevealAnim(final View view) {
        return hideWithRevealAnim(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, null);
    }

    public static Animator hideWithRevealAnim(final View view, AnimatorListenerAdapter animatorListenerAdapter) {
        return hideWithRevealAnim(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, animatorListenerAdapter);
    }

    /**
     * Shrinks a clipping circle around (cx, cy) from half the view's laid-out width to zero; a
     * 300-pixel-wide view starts at radius 150. The caller's listener is added before the internal
     * one that hides the view.
     */
    public static Animator hideWithRevealAnim(final View view, int cx, int cy, AnimatorListenerAdapter animatorListenerAdapter) {
        // get the start radius for the clipping circle
        int finalRadius = view.getWidth() / 2;
        Animator animator = null;
        // create the animator for this view (the end radius is zero)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);

            if (animatorListenerAdapter != null) {
                animator.addListener(animatorListenerAdapter);
            }

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // INVISIBLE rather than GONE keeps the view's space in the layout, so
                    // surrounding views do not shift when it disappears.
                    view.setVisibility(View.INVISIBLE);
                }
            });

            // start the animation; the view is hidden when it ends
            animator.start();
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        return animator;
    }

    public static Animator showWithRevealAnim(final View view) {
        return showWithRevealAnim(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, null);
    }

    public static Animator showWithRevealAnim(final View view, AnimatorListenerAdapter animatorListenerAdapter) {
        return showWithRevealAnim(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, animatorListenerAdapter);
    }

    /**
     * Grows the circle from zero to half the larger side, e.g. a 300x120 view ends at radius 150.
     */
    public static Animator showWithRevealAnim(final View view, int cx, int cy, AnimatorListenerAdapter animatorListenerAdapter) {
        // get the final radius for the clipping circle
        int finalRadius = Math.max(view.getWidth(), view.getHeight()) / 2;

        // create the animator for this view (the start radius is zero)

        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);

            if (animatorListenerAdapter != null) {
                animator.addListener(animatorListenerAdapter);
            }

            // make the view visible and start the animation
            view.setVisibility(View.VISIBLE);
            animator.start();
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return animator;
    }
}
