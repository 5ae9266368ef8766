package com.nordenix.views.decorators;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Horizontal line between the rows of a vertical list, drawn with the theme's list divider.
 */
public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    public HorizontalDividerItemDecoration(Context context) {
        // VERTICAL is the list's orientation, so the lines are drawn under each row using the
        // theme's android:listDivider.
        super(context, VERTICAL);
    }
}
