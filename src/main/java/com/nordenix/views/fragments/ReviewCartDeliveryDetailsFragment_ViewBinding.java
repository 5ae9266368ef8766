/*
 * Connects ReviewCartDeliveryDetailsFragment's list, progress bar, confirm button and info viewer
 * to their layout views by id, failing on a missing or mistyped view. The confirm button gets a
 * debounced click listener that calls onButtonConfirmOrder. unbind nulls these fields and detaches
 * the listener, and may run only once.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.InfoViewerLayout;

public class ReviewCartDeliveryDetailsFragment_ViewBinding implements Unbinder {
    private ReviewCartDeliveryDetailsFragment target;

    /**
     * Kept so unbind can detach the confirm button's click listener.
     */
    private View viewButtonConfirmOrder;

    public ReviewCartDeliveryDetailsFragment_ViewBinding(final ReviewCartDeliveryDetailsFragment target, View source) {
        this.target = target;

        target.rvReviewCart = Utils.findRequiredViewAsType(source, R.id.rv_review_cart, "field 'rvReviewCart'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_confirm_order, "field 'buttonConfirmOrder' and method 'onButtonConfirmOrder'");
        target.buttonConfirmOrder = Utils.castView(view, R.id.button_confirm_order, "field 'buttonConfirmOrder'", Button.class);
        viewButtonConfirmOrder = view;
        // The debouncing listener drops taps that follow each other too quickly, so one burst of
        // taps confirms the order once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonConfirmOrder();
            }
        });
        target.infoViewer = Utils.findRequiredViewAsType(source, R.id.info_viewer, "field 'infoViewer'", InfoViewerLayout.class);
    }

    @Override
    public void unbind() {
        ReviewCartDeliveryDetailsFragment target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvReviewCart = null;
        target.progressBar = null;
        target.buttonConfirmOrder = null;
        target.infoViewer = null;

        viewButtonConfirmOrder.setOnClickListener(null);
        viewButtonConfirmOrder = null;
    }
}
