/*
 * Converts two fixed dp values into pixels once, at construction, from the display density. It
 * then gives every card a left offset, using the wider edge value for the first card, and gives
 * only the last card a right offset.
 */
package com.nordenix.views.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the horizontal product cards on the home screen: 16 dp before the first card and
 * after the last, 8 dp between cards.
 */
public class HomeProductsSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int EDGE_SPACING_DP = 16;
    private static final int ITEM_SPACING_DP = 8;

    private final int edgeSpacing;
    private final int itemSpacing;

    public HomeProductsSpacingDecoration(Context context) {
        // With density 2.75, 16 dp becomes 44 px and 8 dp becomes 22 px; the int casts truncate
        // any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        this.edgeSpacing = (int) (EDGE_SPACING_DP * density);
        this.itemSpacing = (int) (ITEM_SPACING_DP * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // RecyclerView clears outRect before calling this, so top and bottom stay zero and only
        // left and right are set.
        int position = parent.getChildAdapterPosition(view);
        // The first card gets the edge gap on its left; every other card's left offset is the only
        // gap between it and the card before it.
        outRect.left = position == 0 ? edgeSpacing : itemSpacing;
        // Only the last card gets a right offset, the edge gap. A single card gets the edge gap on
        // both sides.
        outRect.right = position == state.getItemCount() - 1 ? edgeSpacing : 0;
    }
}
