/*
 * A horizontal row of round dots, one per adapter page, with the pager's current page in the
 * accent colour and the rest in the dark primary colour. setupWithViewPager builds the dots and
 * subscribes to page changes; select recolours them.
 */
package com.nordenix.customs.pageindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nordenix.R;

/**
 * A row of dots, one per page of the pager it is set up with; the current page's dot is filled
 * with the accent colour.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int DOT_DP = 8;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        // A pager with no adapter yields no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dot size in pixels: at density 2.0, 8 dp becomes 16 px, with an 8 px margin on each
        // side.
        int size = Math.round(DOT_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Colours the dots once for the page already shown, since the listener fires only on later
        // page changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * A position outside 0..count-1 leaves every dot dark.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.colorPrimaryDark));
            getChildAt(i).setBackground(dot);
        }
    }
}
