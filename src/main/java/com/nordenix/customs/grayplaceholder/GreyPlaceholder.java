/*
 * A fluent helper that greys out views while content loads and puts them back afterwards. The on
 * methods walk view trees and record a ViewState for each TextView or ImageView, except drops
 * entries, and backgroundColor sets the fill. apply first lets every state save its originals,
 * then paints grey backgrounds. restore undoes this, optionally fading views in, and isApplied
 * stops apply or restore from running twice in a row.
 */
package com.nordenix.customs.grayplaceholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenix.customs.grayplaceholder.viewstate.ImageViewState;
import com.nordenix.customs.grayplaceholder.viewstate.TextViewState;
import com.nordenix.customs.grayplaceholder.viewstate.ViewState;

import java.util.HashMap;

public class GreyPlaceholder {

    private final Context context;
    /**
     * Keyed by view, so registering the same view twice replaces its state instead of duplicating
     * it.
     */
    private final HashMap<View, ViewState> viewsState;
    private boolean isApplied;
    /**
     * Default fill, used unless backgroundColor is called before apply.
     */
    private int color = Color.parseColor("#dedede");

    public GreyPlaceholder(Context context) {
        this.context = context;
        this.viewsState = new HashMap<>();
    }

    /**
     * Only TextView and ImageView leaves get a state, and Button, as a TextView subclass, is
     * included. A ViewGroup itself is not greyed, and other views and null are ignored.
     */
    private void addViews(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            viewsState.put(textView, new TextViewState(textView));
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            viewsState.put(imageView, new ImageViewState(imageView));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                addViews(viewGroup.getChildAt(i));
            }
        }
    }

    public static GreyPlaceholder with(Context context) {
        return new GreyPlaceholder(context);
    }

    public GreyPlaceholder apply() {
        // All prepare calls finish before any apply, so each original is captured before
        // backgrounds change.
        if (!isApplied) {
            for (ViewState viewState : viewsState.values()) {
                viewState.prepare();
            }
            isApplied = true;
            for (ViewState viewState : viewsState.values()) {
                viewState.apply(color);
            }
        }

        return this;
    }

    public GreyPlaceholder backgroundColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Only removes views already registered. A view passed to on after this is registered again,
     * so call except last.
     */
    public GreyPlaceholder except(View... views) {
        for (View view : views) {
            viewsState.remove(view);
        }
        return this;
    }

    /**
     * Ids are resolved only when the context is an Activity; otherwise nothing is registered. An
     * id that is not found yields null, which addViews skips.
     */
    public GreyPlaceholder on(int... viewIds) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            for (int id : viewIds) {
                View view = activity.findViewById(id);
                addViews(view);
            }
        }


        return this;
    }

    /**
     * Does nothing unless apply ran since the last restore.
     */
    public GreyPlaceholder restore(boolean withAnimation) {
        if (isApplied) {
            for (ViewState state : viewsState.values()) {
                if (withAnimation) {
                state.restoreWithAnimation();
                } else {
                    state.restoreState();
                }
            }
            isApplied = false;
        }
        return this;
    }

    public GreyPlaceholder on(View... viewIds) {
        for (View id : viewIds) {
            addViews(id);
        }
        return this;
    }

    /**
     * Registers the image directly, without walking a tree, so that its grey shape can be drawn as
     * a circle.
     */
    public GreyPlaceholder on(ImageView imageView, boolean makeOval) {
        viewsState.put(imageView, new ImageViewState(imageView, makeOval));
        return this;
    }
}
