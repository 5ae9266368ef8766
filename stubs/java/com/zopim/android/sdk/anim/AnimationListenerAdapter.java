package com.zopim.android.sdk.anim;

import android.view.animation.Animation;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.anim.AnimationListenerAdapter (the SDK
 * is not served): an Animation.AnimationListener whose callbacks do nothing, so a subclass
 * overrides only the ones it needs (AnimUtils takes one).
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
