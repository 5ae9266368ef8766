/*
 * A bottom cart bar that inflates its own layout, binds four child views through ButterKnife and
 * fills them from a CartStatus and a subtotal. updateView picks the delivery-fee label and the
 * shown total by comparing the subtotal with the free-shipping threshold. It hides the bar when
 * there is no status or the subtotal is zero. updateVisibility slides the whole bar up or down,
 * and uses the last stored subtotal to refuse to show an empty cart.
 */
package com.nordenix.customs.globalcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.db.tables.CartStatus;
import com.nordenix.models.ProductData;

public class GlobalCartLayout extends FrameLayout {

    Button buttonProcess;
    TextView txtMyTroli;
    TextView txtTotalPrice;
    TextView txtLabelDeliveryFee;
    private double totalPrice;
    private int productsCount;

    public GlobalCartLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * All three constructors share this step. The layout is inflated without a parent and then
     * added to this FrameLayout, and ButterKnife.bind must run here, or the four view fields stay
     * null when updateView uses them.
     */
    private void initViews() {
        View inflate = View.inflate(getContext(), R.layout.layout_global_cart, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * Moves the view down by the cart height while fading it out. It is marked GONE only when the
     * animation ends, so the slide stays visible. A view that is already GONE is left untouched.
     */
    private void slideDown(View view) {
        if (view.getVisibility() != View.GONE) {
            view.animate()
                    .translationY(getResources().getDimension(R.dimen.dimen_global_cart_height))
                    .alpha(0.f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Runs when the view is hidden or still offset. After a slideDown both hold, since
     * translationY equals the cart height. On start the view becomes VISIBLE at alpha 0, so the
     * fade to 1 begins from transparent even when it was GONE.
     */
    private void slideUp(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getTranslationY() != 0) {
            view.animate()
                    .translationY(0)
                    .alpha(1.f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(0.f);
                }
            });
        }
    }

    public GlobalCartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GlobalCartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Example with threshold 100000, fee 10000 and subtotal 80000: the subtotal is below the
     * threshold, so the label uses the with-fee format filled with the formatted fee and the price
     * shows 90000. A subtotal of 120000 shows the without-fee text and 120000. The field keeps the
     * subtotal without the fee, because only the parameter is increased.
     */
    public void updateView(CartStatus cartStatus, double totalPrice) {
        this.totalPrice = totalPrice;
        if (cartStatus == null || totalPrice == 0) {
            updateVisibility(false);
            return;
        }
        this.totalPrice = totalPrice;
        String deliveryFeeTextToDisplay;
        String globalCartBottomTextToDisplay;
        globalCartBottomTextToDisplay = cartStatus.getFreeDeliveryFee();
        if (totalPrice >= cartStatus.getFreeShippingThreshold()) {
            deliveryFeeTextToDisplay = cartStatus.getWithoutDeliveryFee();
        } else {
            deliveryFeeTextToDisplay = String.format(cartStatus.getWithDeliveryFee(), cartStatus.getFormattedDeiveryFee().toString());
            totalPrice += cartStatus.getDeliveryFee();
        }

        txtMyTroli.setText(globalCartBottomTextToDisplay);
        txtTotalPrice.setText(ProductData.formatPrice(totalPrice));
        txtLabelDeliveryFee.setText(deliveryFeeTextToDisplay);
        buttonProcess.setText(cartStatus.getCartButton());

    }

    /**
     * Showing needs a positive stored subtotal. Every other call, including isShow true with a
     * zero total, slides the bar down.
     */
    public void updateVisibility(boolean isShow) {
        if (isShow && totalPrice > 0)
            slideUp(this);
        else slideDown(this);
    }
}
