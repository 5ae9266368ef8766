/*
 * Hides the soft keyboard through Utils.showKeyboard whenever the view this listener is attached
 * to is touched.
 */
package com.nordenix.views.events;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.nordenix.utils.Utils;

public class OnTouchHideKeyboardEvent implements View.OnTouchListener {
    private final Context context;

    public OnTouchHideKeyboardEvent(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Utils.showKeyboard(context, false, view);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
