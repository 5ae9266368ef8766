/*
 * An EditText that takes its compound drawables from custom vc_drawable* attributes, loading them
 * in a way that suits the running API level. The constructors that receive attributes call
 * initAttrs after super. It reads the four drawables and applies them at their intrinsic size.
 */
package com.nordenix.customs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.nordenix.R;

import androidx.appcompat.content.res.AppCompatResources;

public class VectorCompatEditText extends AppCompatEditText {
    /**
     * This constructor receives no attributes, so initAttrs is not called and no compound
     * drawables are set.
     */
    public VectorCompatEditText(Context context) {
        super(context);
    }

    public VectorCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VectorCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Reads the four drawable attributes and installs them; a drawable left unset in XML ends up
     * null, which clears that slot.
     */
    void initAttrs(Context context, AttributeSet attributeSet) {
        // Null attributes are skipped entirely, so no styled array is obtained and nothing is
        // recycled.
        if (attributeSet != null) {
            TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.VectorCompatEditText);
            final Drawable drawableEnd;
            final Drawable drawableBottom;
            final Drawable drawableStart;
            final Drawable drawableTop;
            // The attributes are read from the VectorCompatEditText styleable
            if (Build.VERSION.SDK_INT >= 21) {
                drawableStart = t.getDrawable(R.styleable.VectorCompatEditText_vc_drawableLeft);
                drawableEnd = t.getDrawable(R.styleable.VectorCompatEditText_vc_drawableRight);
                drawableBottom = t.getDrawable(R.styleable.VectorCompatEditText_vc_drawableBottom);
                drawableTop = t.getDrawable(R.styleable.VectorCompatEditText_vc_drawableTop);
            } else {
                // Here -1 is the fallback when the attribute is missing, so a missing attribute
                // yields a null drawable rather than a lookup of id -1.
                int drawableStartId = t.getResourceId(R.styleable.VectorCompatEditText_vc_drawableLeft, -1);
                int drawableEndId = t.getResourceId(R.styleable.VectorCompatEditText_vc_drawableRight, -1);
                int drawableBottomId = t.getResourceId(R.styleable.VectorCompatEditText_vc_drawableBottom, -1);
                int drawableTopId = t.getResourceId(R.styleable.VectorCompatEditText_vc_drawableTop, -1);

                // Below API 21 the drawable is resolved by id through AppCompatResources rather
                // than read straight from the TypedArray.
                drawableStart = drawableStartId != -1 ? AppCompatResources.getDrawable(context, drawableStartId) : null;
                drawableEnd = drawableEndId != -1 ? AppCompatResources.getDrawable(context, drawableEndId) : null;
                drawableBottom = drawableBottomId != -1 ? AppCompatResources.getDrawable(context, drawableBottomId) : null;
                drawableTop = drawableTopId != -1 ? AppCompatResources.getDrawable(context, drawableTopId) : null;
            }

            // Argument order is left, top, right, bottom: the vc_drawableLeft value fills the left
            // slot and vc_drawableRight fills the right slot.
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
            // Recycled only after all four drawables have been read, since the array cannot be
            // used after recycle.
            t.recycle();
        }
    }
}
