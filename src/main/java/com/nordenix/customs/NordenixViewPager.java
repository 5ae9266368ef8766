/*
 * A ViewPager whose swiping can be turned off. When the nvp_resizeToCurrentPage attribute is true,
 * it takes its height from one child instead of the given height spec. reMeasureCurrentPage
 * selects that child and requests a new layout.
 */
package com.nordenix.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nordenix.R;

public class NordenixViewPager extends ViewPager {

    private boolean isPagingEnabled = true;
    /**
     * Read once from the XML attribute in the constructor; no setter changes it later.
     */
    private boolean isResizeAble = false;
    private int currentPagePosition = 0;

    public NordenixViewPager(Context context) {
        this(context, null);
    }

    public NordenixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NordenixViewPager, -1, 0);
        isResizeAble = typedArray.getBoolean(R.styleable.NordenixViewPager_nvp_resizeToCurrentPage, false);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging disabled, touches are neither handled nor intercepted here, so swipe
        // gestures do not move pages.
        return this.isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wrapMeasureSpec = isResizeAble ? doResize(widthMeasureSpec, heightMeasureSpec) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, wrapMeasureSpec);
    }

    private int doResize(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The stored position is used directly as a child index. An index with no child leaves
            // the incoming height spec unchanged.
            View child = getChildAt(currentPagePosition);
            if (child != null) {
                // The child is measured with unbounded height to get its natural height, which
                // then becomes an exact spec. For example, a child measuring 480 px makes the
                // pager exactly 480 px tall.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // On any measuring failure the trace is printed and the original height spec is
            // returned.
            e.printStackTrace();
        }

        return heightMeasureSpec;
    }

    public void reMeasureCurrentPage(int position) {
        currentPagePosition = position;
        requestLayout();
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.isPagingEnabled = pagingEnabled;
    }
}
