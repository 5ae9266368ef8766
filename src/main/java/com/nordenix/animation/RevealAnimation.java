/*
 * Plays reveal-style show and hide animations on one view through AnimUtils and, if asked, keeps
 * the view disabled from an animation's start to its end. Each direction keeps the last Animator
 * AnimUtils returned. Starting one direction while the other runs strips the running one's
 * listeners, so its end callback cannot re-enable the view mid-way. A repeat call while the same
 * direction is still running is ignored.
 */
package com.nordenix.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.nordenix.utils.AnimUtils;

public class RevealAnimation
{
	private final View view;
	/**
	 * When false, enable() does nothing and the view stays as it is during animations.
	 */
	private final boolean disableOnAnimation;

	private Animator showAnimator;
	private Animator hideAnimator;

	public RevealAnimation(final View view, final boolean disableOnAnimation)
	{
		this.view = view;
		this.disableOnAnimation = disableOnAnimation;
	}

	/**
	 * The one-argument form disables the view during animations.
	 */
	public static RevealAnimation createWith(final View view)
	{
		return new RevealAnimation(view, true);
	}

	public static RevealAnimation createWith(final View view, boolean disableOnAnimation)
	{
		return new RevealAnimation(view, disableOnAnimation);
	}

	public void hide()
	{
		// Stops a running show from re-enabling the view when it ends while the hide takes over.
		if(showAnimator != null && showAnimator.isRunning())
			showAnimator.removeAllListeners();

		// A hide that is still running is left alone rather than restarted.
		if(hideAnimator != null && hideAnimator.isRunning())
			return;

		hideAnimator = AnimUtils.hideWithRevealAnim(view, new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(final Animator animation)
			{
				super.onAnimationStart(animation);
				enable(false);
			}

			@Override
			public void onAnimationEnd(final Animator animation)
			{
				super.onAnimationEnd(animation);
				enable(true);
			}
		});
	}

	public void show()
	{
		if(hideAnimator != null && hideAnimator.isRunning())
			hideAnimator.removeAllListeners();

		if(showAnimator != null && showAnimator.isRunning())
			return;

		showAnimator = AnimUtils.showWithRevealAnim(view, new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(final Animator animation)
			{
				super.onAnimationStart(animation);
				enable(false);
			}

			@Override
			public void onAnimationEnd(final Animator animation)
			{
				super.onAnimationEnd(animation);
				enable(true);
			}
		});
	}

	private void enable(boolean enabled)
	{
		if (disableOnAnimation)
			view.setEnabled(enabled);
	}
}
