/*
 * Lays out a scrolling view under an AppBarLayout as usual. It then adds bottom padding equal to
 * the app bar's scroll range plus its top, so the view's bottom stays reachable whether the bar is
 * expanded or collapsed.
 */
package com.nordenix.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example with a scroll range of 200 px: a fully expanded bar (top 0) gives padding 200, and a
     * fully collapsed bar (top -200) gives padding 0.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached here and used for every later padding calculation.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean result = super.onDependentViewChanged(parent, child, dependency);
        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean changed = newBottomPadding != child.getPaddingBottom();
        // Padding is set and layout requested only when the value actually differs.
        if (changed) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newBottomPadding);
            child.requestLayout();
        }

        // Reports a change if either the base behaviour moved the child or the padding changed.
        return changed || result;
    }
}
