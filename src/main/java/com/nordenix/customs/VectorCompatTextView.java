/*
 * Sets the four compound drawables of a text view from custom XML attributes. From Lollipop on it
 * inflates them directly; on older versions it resolves them through resource ids and
 * AppCompatResources. It keeps no reference to the drawables and handles no touches, and the
 * one-argument constructor applies no drawables.
 */
package com.nordenix.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordenix.R;

import androidx.appcompat.content.res.AppCompatResources;

public class VectorCompatTextView extends AppCompatTextView {
    public VectorCompatTextView(Context context) {
        super(context);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VectorCompatTextView);
            // The locals start null, so any side whose attribute is missing is passed as null and
            // left empty.
            Drawable drawableLeft = null;
            Drawable drawableRight = null;
            Drawable drawableBottom = null;
            Drawable drawableTop = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableLeft = array.getDrawable(R.styleable.VectorCompatTextView_vc_drawableLeft);
                drawableRight = array.getDrawable(R.styleable.VectorCompatTextView_vc_drawableRight);
                drawableBottom = array.getDrawable(R.styleable.VectorCompatTextView_vc_drawableBottom);
                drawableTop = array.getDrawable(R.styleable.VectorCompatTextView_vc_drawableTop);
            } else {
                // -1 stands for an absent attribute, and only ids other than -1 are resolved
                // through AppCompatResources.
                int drawableLeftId = array.getResourceId(R.styleable.VectorCompatTextView_vc_drawableLeft, -1);
                int drawableRightId = array.getResourceId(R.styleable.VectorCompatTextView_vc_drawableRight, -1);
                int drawableBottomId = array.getResourceId(R.styleable.VectorCompatTextView_vc_drawableBottom, -1);
                int drawableTopId = array.getResourceId(R.styleable.VectorCompatTextView_vc_drawableTop, -1);

                if (drawableLeftId != -1)
                    drawableLeft = AppCompatResources.getDrawable(context, drawableLeftId);
                if (drawableRightId != -1)
                    drawableRight = AppCompatResources.getDrawable(context, drawableRightId);
                if (drawableBottomId != -1)
                    drawableBottom = AppCompatResources.getDrawable(context, drawableBottomId);
                if (drawableTopId != -1)
                    drawableTop = AppCompatResources.getDrawable(context, drawableTopId);
            }
            // Intrinsic bounds size each drawable to its own width and height; the arguments go
            // left, top, right, bottom, which is not the order in which the attributes were read.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            // Returns the TypedArray to the framework after its last read; it must not be used
            // after this.
            array.recycle();
        }
    }
}
