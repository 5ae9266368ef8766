package com.nordenix.customs.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

/**
 * Numbered list entry: draws "number." in the leading margin of the first line and indents every
 * line of the entry by the width of that label plus the gap.
 */
public class NumberIndentSpan implements LeadingMarginSpan {

    private final TextPaint paint;
    private final int gapWidth;
    private final String label;

    public NumberIndentSpan(TextPaint paint, int gapWidth, int number) {
        this.paint = paint;
        this.gapWidth = gapWidth;
        // Example: number 3 gives the label "3.".
        this.label = number + ".";
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // First and wrapped lines get the same margin, so wrapped text lines up under the first;
        // e.g. a 17.6px label truncates to 17, plus gap 8 gives 25.
        return (int) paint.measureText(label) + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first,
                                  Layout layout) {
        // Only the first line of the entry carries the number; wrapped lines keep the indent.
        if (first) {
            canvas.drawText(label, x, baseline, paint);
        }
    }
}
