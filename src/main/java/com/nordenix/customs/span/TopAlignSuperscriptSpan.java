package com.nordenix.customs.span;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Superscript that shrinks the text to half its size and lifts it so its top lines up with the
 * top of the surrounding text (as in the "Rp" before a price). shiftPercentage moves it back down
 * by that fraction of the ascent; 0 keeps it flush with the top.
 */
public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    private static final int FONT_SCALE = 2;

    private final float shiftPercentage;

    public TopAlignSuperscriptSpan(float shiftPercentage) {
        this.shiftPercentage = shiftPercentage;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float ascent = textPaint.ascent();
        // Halves the size; the text size is a float, so nothing is rounded here.
        textPaint.setTextSize(textPaint.getTextSize() / FONT_SCALE);
        float newAscent = textPaint.ascent();
        // Moves the baseline up by the difference between the old and the new ascent.
        textPaint.baselineShift += (int) ((ascent - ascent * shiftPercentage)
                - (newAscent - newAscent * shiftPercentage));
    }

    /**
     * Example: ascent -40 becomes -20 at half size; shift 0 adds -20 (20px up), shift 0.25 adds
     * -30 - (-15) = -15.
     */
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Measuring with the same halved size and shift keeps the measured width and height
        // matching what is drawn.
        updateDrawState(textPaint);
    }
}
