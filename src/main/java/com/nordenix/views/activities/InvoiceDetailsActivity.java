package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;

import com.nordenix.models.InvoiceData;

/**
 * One unpaid invoice with its products and total. (Shell: issue 12 writes the screen.)
 */
public class InvoiceDetailsActivity extends BaseActivity {

    public static void startActivity(Context context, InvoiceData invoice) {
        context.startActivity(new Intent(context, InvoiceDetailsActivity.class));
    }
}
