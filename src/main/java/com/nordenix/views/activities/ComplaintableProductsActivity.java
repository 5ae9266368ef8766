package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;

/**
 * The delivered products of an order that can be reported. (Shell: issue 9 writes the screen.)
 */
public class ComplaintableProductsActivity extends BaseActivity {
    private static final String KEY_ORDER_ID = "key_order_id";

    public static void startActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, ComplaintableProductsActivity.class).putExtra(KEY_ORDER_ID, orderId));
    }
}
