package com.nordenix.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Animation Utility class.
 *
 * Contains util methods to simplify view animation.
 */
public class NordenixAnimUtils {

    /**
     * Generates Fade In animation
     *
     * @param iDuration The duration of the animation
     * @return The fade in animation that was created.
     */
    public static Animation createFadeInAnimation(final long iDuration) {

        // Alpha goes from fully transparent to fully opaque. The view's own alpha property is not
        // changed, only how it is drawn during the animation.
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // With deceleration, most of the fade happens early and it eases out at the end.
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(iDuration);
        return fadeInAnimation;
    }

    /**
     * Generates Fade Out animation
     *
     * @param iDuration The duration of the animation.
     * @return The fade out animation.
     */
    public static Animation createFadeOutAnimation(final long iDuration) {

        // Alpha runs in the opposite direction to the fade-in. Unless fillAfter is set, the view
        // draws as opaque again once the animation ends.
        final Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        fadeOutAnimation.setDuration(iDuration);
        return fadeOutAnimation;
    }
}
