/*
 * Binds ReviewCartProductsFragment's views from the inflated layout by id. A required view that is
 * missing makes the lookup throw with the quoted field name. Debounced click listeners on the
 * continue and add-more buttons call onContinueClick and onAddMoreClick. unbind clears the
 * fragment's view fields and both listeners, and throws if called a second time.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.InfoViewerLayout;

public class ReviewCartProductsFragment_ViewBinding implements Unbinder {
    private ReviewCartProductsFragment target;

    /**
     * The two button views are kept so unbind can detach their listeners.
     */
    private View viewButtonContinue;
    private View viewButtonAddMore;

    @UiThread
    public ReviewCartProductsFragment_ViewBinding(ReviewCartProductsFragment target, View source) {
        this.target = target;

        target.rvReviewCart = Utils.findRequiredViewAsType(source, R.id.rv_review_cart, "field 'rvReviewCart'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
        View view;
        // One lookup serves both the buttonContinue field and its click handler.
        view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onContinueClick'");
        target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", Button.class);
        viewButtonContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick(p0);
            }
        });
        target.infoViewer = Utils.findRequiredViewAsType(source, R.id.info_viewer, "field 'infoViewer'", InfoViewerLayout.class);

        // The add-more button gets only a click handler and no fragment field.
        view = Utils.findRequiredView(source, R.id.button_add_more, "method 'onAddMoreClick'");
        viewButtonAddMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewCartProductsFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReviewCart = null;
        target.progressBar = null;
        target.layoutButtons = null;
        target.buttonContinue = null;
        target.infoViewer = null;

        viewButtonContinue.setOnClickListener(null);
        viewButtonContinue = null;
        viewButtonAddMore.setOnClickListener(null);
        viewButtonAddMore = null;
    }
}
