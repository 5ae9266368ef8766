package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;

/**
 * The store's balance transactions. (Shell: issue 12 writes the screen.)
 */
public class BalanceTransactionsActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BalanceTransactionsActivity.class));
    }
}
