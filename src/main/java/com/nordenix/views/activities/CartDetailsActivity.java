package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nordenix.R;
import com.nordenix.models.CartLineData;
import com.nordenix.views.fragments.ReviewCartDeliveryDetailsFragment;
import com.nordenix.views.fragments.ReviewCartProductsFragment;

import java.util.ArrayList;

/**
 * The cart's checkout in two steps: the products under review (ReviewCartProductsFragment), then
 * the delivery details with the order button (ReviewCartDeliveryDetailsFragment). With an order id
 * both steps work on that order's change instead of the cart.
 */
public class CartDetailsActivity extends BaseActivity {
    private static final String KEY_ORDER_ID = "key_order_id";

    private String orderId;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CartDetailsActivity.class));
    }

    /**
     * Brings the open checkout back to the top (what is above it closes) with the products step
     * shown, so the products added meanwhile are synced and reviewed.
     */
    public static void clearTop(Context context) {
        // With SINGLE_TOP the open checkout is kept and gets onNewIntent instead of being
        // recreated. Its orderId stays as it was, since the new intent carries none.
        context.startActivity(new Intent(context, CartDetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void startActivityWithOrderID(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, CartDetailsActivity.class).putExtra(KEY_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);
        displayUpButton();
        // The review stops the background cart sync while quantities are edited here.
        shouldInitiateCartSyncing(false);
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        // Only on first creation. After recreation the FragmentManager restores whichever step was
        // shown.
        if (savedInstanceState == null) {
            loadCartReviewFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so the step reloads with the orderId the activity
        // already had.
        loadCartReviewFragment();
    }

    /** The products step; the delivery step on top of it, if any, is closed. */
    public void loadCartReviewFragment() {
        setToolbarTitle(R.string.activity_cart_details_review_title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops every back stack entry, the delivery step included, before the products step
        // replaces the container.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.layout_cart_details_container, ReviewCartProductsFragment.newInstance(orderId), ReviewCartProductsFragment.TAG)
                .commitNow();
    }

    /**
     * The delivery step for the cart (cartLines null) or for the changed lines of the order. Back
     * returns to the products step.
     */
    public void loadDeliveryDetailsFragment(ArrayList<CartLineData> cartLines, String cartId) {
        setToolbarTitle(R.string.activity_cart_details_delivery_title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_cart_details_container,
                        ReviewCartDeliveryDetailsFragment.newInstance(cartLines, orderId, cartId), ReviewCartDeliveryDetailsFragment.TAG)
                .addToBackStack(ReviewCartDeliveryDetailsFragment.TAG)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The title is reset only when a step will be popped. With an empty back stack, Back
        // finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setToolbarTitle(R.string.activity_cart_details_review_title);
        }
        super.onBackPressed();
    }

    /**
     * The screens the steps open for a result (the added products of an order's change, an
     * address) are started from this activity: their results go to the step shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the step currently in the container gets the result.
        Fragment step = getSupportFragmentManager().findFragmentById(R.id.layout_cart_details_container);
        if (step != null) {
            step.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCartAlreadyCheckoutEvent() {
        showCartAlreadyCheckoutDialog();
    }
}
