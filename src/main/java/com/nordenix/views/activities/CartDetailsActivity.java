package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordenix.R;

/**
 * The cart review and checkout screen, opened from the cart bar of the main and product screens.
 * (Skeleton: the review and delivery details it hosts come with the cart and checkout.)
 */
public class CartDetailsActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CartDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);
        displayUpButton();
        setToolbarTitle(R.string.activity_cart_details_title);
    }
}
