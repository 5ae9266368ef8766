package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;

/**
 * The details of one order. (Shell: issue 8 writes the screen.)
 */
public class OrdersDetailsActivity extends BaseActivity {
    private static final String KEY_PARENT_TAG = "key_parent_tag";
    private static final String KEY_ORDER_ID = "key_order_id";
    private static final String KEY_IS_NEW_ORDER = "key_is_new_order";

    public static void startActivity(Context context, String parentTag, String orderId, boolean isNewOrder) {
        Intent intent = new Intent(context, OrdersDetailsActivity.class);
        intent.putExtra(KEY_PARENT_TAG, parentTag);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_NEW_ORDER, isNewOrder);
        context.startActivity(intent);
    }
}
