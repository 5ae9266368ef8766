/*
 * Reads up to four compound drawables from custom XML attributes and turns taps on the right-hand
 * drawable into a callback. The view registers itself as its own touch listener during
 * initialisation. onTouch then handles touches over the right drawable and passes every other
 * touch to the listener a caller set through setOnTouchListener. The drawables are kept in fields
 * after inflation, so hideDrawableRight and showCompoundDrawables can remove and restore the right
 * one without loading it again.
 */
package com.nordenix.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.nordenix.R;

import androidx.appcompat.content.res.AppCompatResources;

public class VectorCompatAutoCompleteTextView extends AppCompatAutoCompleteTextView implements View.OnTouchListener {

    /**
     * Called once for each finger lift inside the right drawable's hit zone; register it through
     * setOnCompoundDrawableClickListener.
     */
    public interface OnCompoundDrawableClick {
        void onDrawableRightClick();
    }

    /**
     * Filled by initAttrs and null when the attribute is absent; a null slot leaves that side
     * empty.
     */
    Drawable drawableLeft = null;
    Drawable drawableRight = null;
    Drawable drawableBottom = null;
    Drawable drawableTop = null;
    boolean enableClick = false;
    /**
     * The caller's listener is stored here because the view keeps itself as the real touch
     * listener and forwards only touches outside the right drawable.
     */
    private View.OnTouchListener onTouchListener;
    private OnCompoundDrawableClick onCompoundDrawableClick;

    public VectorCompatAutoCompleteTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public VectorCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VectorCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Clears only the right slot, so onTouch's getCompoundDrawables()[2] check fails and the zone
     * stops consuming touches until showCompoundDrawables restores it.
     */
    public void hideDrawableRight() {
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, null, drawableBottom);
    }

    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VectorCompatAutoCompleteTextView);

            enableClick = array.getBoolean(R.styleable.VectorCompatAutoCompleteTextView_vc_enableClick, false);
            // From Lollipop on, the TypedArray can inflate drawables directly; older versions go
            // through resource ids and AppCompatResources.getDrawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableLeft = array.getDrawable(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableLeft);
                drawableRight = array.getDrawable(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableRight);
                drawableBottom = array.getDrawable(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableBottom);
                drawableTop = array.getDrawable(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableTop);
            } else {
                // A default of -1 marks an absent attribute, so only real ids are resolved and the
                // other drawables stay null.
                int drawableLeftId = array.getResourceId(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableLeft, -1);
                int drawableRightId = array.getResourceId(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableRight, -1);
                int drawableBottomId = array.getResourceId(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableBottom, -1);
                int drawableTopId = array.getResourceId(R.styleable.VectorCompatAutoCompleteTextView_vc_drawableTop, -1);

                if (drawableLeftId != -1)
                    drawableLeft = AppCompatResources.getDrawable(context, drawableLeftId);
                if (drawableRightId != -1)
                    drawableRight = AppCompatResources.getDrawable(context, drawableRightId);
                if (drawableBottomId != -1)
                    drawableBottom = AppCompatResources.getDrawable(context, drawableBottomId);
                if (drawableTopId != -1)
                    drawableTop = AppCompatResources.getDrawable(context, drawableTopId);
            }
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

            array.recycle();
        }

        // Runs even when there are no attributes, so the one-argument constructor also routes
        // touches through onTouch; it calls super because the overridden setOnTouchListener only
        // stores the caller's listener.
        super.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();

        // The hit test checks only x against the right edge: with width 400, right padding 16 and
        // a 24-pixel drawable, touches with x above 360 count. Every event in that zone is
        // consumed, and the callback runs only on ACTION_UP.
        if (drawableRight != null && drawableRight.isVisible() && getCompoundDrawables()[2] != null && (x > (getWidth() - getPaddingRight() - drawableRight.getIntrinsicWidth()))) {
            if (event.getAction() == MotionEvent.ACTION_UP && onCompoundDrawableClick != null) {
                onCompoundDrawableClick.onDrawableRightClick();
            }
            return true;
        }

        // Outside the zone the caller's listener decides; with none set, returning false lets
        // normal text handling take the event.
        return onTouchListener != null && onTouchListener.onTouch(v, event);
    }

    public void setOnCompoundDrawableClickListener(OnCompoundDrawableClick onCompoundDrawableClick) {
        this.onCompoundDrawableClick = onCompoundDrawableClick;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void showCompoundDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
