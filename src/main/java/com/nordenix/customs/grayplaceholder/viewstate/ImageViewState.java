/*
 * Placeholder state for an ImageView. prepare saves the background and swaps the image for a
 * transparent drawable, so only the grey background shows, and restore puts the saved background
 * back. The circle flag from the two-argument constructor is read by ViewState.apply.
 */
package com.nordenix.customs.grayplaceholder.viewstate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewState extends ViewState<ImageView> {
    private boolean isCircle = false;

    public ImageViewState(ImageView imageView) {
        super(imageView);
    }

    Drawable sourceBackgroundDrawable;

    public boolean isCircle() {
        return isCircle;
    }

    public ImageViewState(ImageView imageView, boolean circle) {
        super(imageView);
        isCircle = circle;
    }

    @Override
    public void prepare() {
        super.prepare();
        // Captured during prepare, before apply replaces the background with the grey drawable.
        sourceBackgroundDrawable = view.getBackground();
        view.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void restore() {
        view.setBackground(sourceBackgroundDrawable);
    }

}
