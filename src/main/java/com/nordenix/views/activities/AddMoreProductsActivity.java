package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * More products for the cart under review. (Shell: issue 7 writes the screen.)
 */
public class AddMoreProductsActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddMoreProductsActivity.class));
    }

    public static void startForChangeOrder(Activity activity) {
        activity.startActivity(new Intent(activity, AddMoreProductsActivity.class));
    }
}
