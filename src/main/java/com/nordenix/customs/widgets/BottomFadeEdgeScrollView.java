/*
 * A ScrollView that never draws its top fading edge, because its top strength is pinned to zero;
 * the bottom edge keeps the strength ScrollView computes, so content fades only toward the bottom.
 */
package com.nordenix.customs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomFadeEdgeScrollView extends ScrollView {

    public BottomFadeEdgeScrollView(Context context) {
        super(context);
    }

    public BottomFadeEdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadeEdgeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomFadeEdgeScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Zero means no top fade at any scroll position, even when content is scrolled past the
        // top.
        return 0f;
    }

}
