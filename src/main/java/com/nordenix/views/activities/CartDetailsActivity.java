package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The cart's review and checkout. (Shell: issue 7 writes the screen.)
 */
public class CartDetailsActivity extends BaseActivity {
    private static final String KEY_ORDER_ID = "key_order_id";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CartDetailsActivity.class));
    }

    public static void clearTop(Context context) {
        context.startActivity(new Intent(context, CartDetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void startActivityWithOrderID(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, CartDetailsActivity.class).putExtra(KEY_ORDER_ID, orderId));
    }
}
