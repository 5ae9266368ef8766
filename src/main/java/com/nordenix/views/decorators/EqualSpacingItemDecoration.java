/*
 * Gives every item a uniform gap of spacing pixels by setting a leading offset on each item and a
 * trailing one on the last. In HORIZONTAL mode each item also gets the gap above and below; in any
 * other mode it gets the gap on the left and right.
 */
package com.nordenix.views.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing around every item and between items: the gap between two items equals
 * the gap at the list's edges.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    /**
     * Two neighbours never both add space between them: the second item's leading offset is the
     * only gap. With spacing 8 and three horizontal items, the left offsets are 8 each and the
     * last also gets right 8, so every gap is 8.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets NO_POSITION (-1),
        // which counts as last only when the state reports zero items.
        boolean isLast = position == state.getItemCount() - 1;
        if (displayMode == HORIZONTAL) {
            outRect.left = spacing;
            outRect.right = isLast ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = isLast ? spacing : 0;
        }
    }
}
