package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;

/**
 * The vouchers a cart can use. (Shell: issue 7 writes the screen.)
 */
public class PromoVouchersActivity extends BaseActivity {
    private static final String KEY_CART_ID = "key_cart_id";

    public static void startActivity(Activity activity, String cartId) {
        activity.startActivity(new Intent(activity, PromoVouchersActivity.class).putExtra(KEY_CART_ID, cartId));
    }
}
