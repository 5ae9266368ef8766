package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordenix.R;

/**
 * The history of the store's loyalty points, opened from the loyalty point screen. (Skeleton: the
 * history list comes with the loyalty points.)
 */
public class LoyaltyPointTransactionHistoryActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoyaltyPointTransactionHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_point_transaction_history);
        displayUpButton();
        setToolbarTitle(R.string.activity_loyalty_point_transaction_history_title);
    }
}
