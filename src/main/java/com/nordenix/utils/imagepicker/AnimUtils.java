/*
 * Builds property animations that slide one view sideways into place while fading another out,
 * then runs them as one. The slide helpers return translationX animators that start one root-view
 * width off screen and end at zero. The paired methods play a slide and a fade together in an
 * AnimatorSet timed by DURATION. At start they make the incoming view visible and opaque, and at
 * end they set the faded view GONE.
 */
package com.nordenix.utils.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtils {

    /**
     * Milliseconds; set on the whole AnimatorSet, so it overrides each child animator's own
     * duration.
     */
    public static final int DURATION = 500;

    public static ObjectAnimator slideFromRight(View target) {
        // The width is read when this is called: with a root width of 1080, translationX runs 1080
        // to 0; if the root is not laid out yet, the width is 0 and the view does not move.
        return ObjectAnimator.ofFloat(target, "translationX", target.getRootView().getWidth(), 0);
    }

    public static ObjectAnimator slideFromLeft(View target) {
        // The negated width starts the view off the left edge, e.g. -1080 to 0.
        return ObjectAnimator.ofFloat(target, "translationX", -target.getRootView().getWidth(), 0);
    }

    public static ObjectAnimator fadeOut(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
    }

    public static void slideFromRightAndFadeOut(final View slideView, final View fadeView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);
        // with() starts the fade at the same moment as the slide.
        animatorSet.play(slideFromRight(slideView)).with(fadeOut(fadeView));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Make sure the sliding view is shown before it moves in
                if (slideView.getVisibility() != View.VISIBLE) {
                    slideView.setVisibility(View.VISIBLE);
                }
                // A view faded out by an earlier call is left at alpha 0 and GONE, so both must be
                // restored before it can be seen sliding in.
                slideView.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE also frees its layout space; its alpha stays at 0 until reset.
                fadeView.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    public static void slideFromLeftAndFadeOut(final View slideView, final View fadeView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);
        animatorSet.play(slideFromLeft(slideView)).with(fadeOut(fadeView));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Make sure the sliding view is shown before it moves in
                if (slideView.getVisibility() != View.VISIBLE) {
                    slideView.setVisibility(View.VISIBLE);
                }
                slideView.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeView.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }
}
