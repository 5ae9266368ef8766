/*
 * Placeholder state for a TextView. Besides the background kept by ViewState, it saves the text
 * colour list in prepare and sets it back in restore.
 */
package com.nordenix.customs.grayplaceholder.viewstate;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class TextViewState extends ViewState<TextView> {

    public TextViewState(TextView textView) {
        super(textView);
    }

    ColorStateList sourceTextColor;

    @Override
    public void apply(int color) {
        super.apply(color);
    }

    @Override
    public void prepare() {
        super.prepare();
        sourceTextColor = view.getTextColors();
    }

    @Override
    public void restore() {
        view.setTextColor(sourceTextColor);
    }
}
