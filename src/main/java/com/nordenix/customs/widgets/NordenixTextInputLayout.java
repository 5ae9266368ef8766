/*
 * A TextInputLayout whose setError also toggles the visibility of its child at index 1. After the
 * normal error handling runs, that child is shown only for a non-blank message and hidden
 * otherwise, so a cleared error leaves no space behind.
 */
package com.nordenix.customs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class NordenixTextInputLayout extends TextInputLayout {


    public NordenixTextInputLayout(Context context) {
        super(context);
    }

    public NordenixTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NordenixTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // Index 1 is taken as the error view; if the layout has fewer children, getChildAt returns
        // null and only the superclass handling applies.
        View errorView = getChildAt(1);
        if (errorView != null) {
            if (error == null) {
                errorView.setVisibility(GONE);
            } else if ("".equals(error.toString().trim())) {
                errorView.setVisibility(GONE);
            } else {
                errorView.setVisibility(VISIBLE);
            }
        }
    }
}
