/*
 * A flat placeholder drawable that fills the canvas clip area with one colour, as a rectangle or,
 * once switched, as a circle. The drawCircle flag takes effect on the next draw.
 */
package com.nordenix.customs.grayplaceholder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GreyDrawable extends Drawable {
    final Paint paint;
    final int grayColor;
    private boolean drawCircle;

    public GreyDrawable(int grayColor) {
        this.paint = new Paint();
        this.grayColor = grayColor;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(grayColor);
        // Uses the clip bounds rather than getBounds. A 100x60 clip gives a circle of radius 50 at
        // its centre, cut off top and bottom by the clip.
        Rect clipBounds = canvas.getClipBounds();
        if (drawCircle)
            canvas.drawCircle(clipBounds.centerX(), clipBounds.centerY(), clipBounds.width() / 2, paint);
        else
            canvas.drawRect(clipBounds, paint);
    }

    public void drawCircle(boolean drawCircle) {
        this.drawCircle = drawCircle;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 255;
    }
}
