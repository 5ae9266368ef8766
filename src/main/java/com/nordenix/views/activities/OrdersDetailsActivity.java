package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordenix.R;
import com.nordenix.views.dialogs.OrderPlacedSuccessDialog;
import com.nordenix.webservices.requests.OrderRequest;

/**
 * The details of one order, opened from the home banner of the next delivery, the order list,
 * a notification, a just placed order and an order that waits for its rating. (Skeleton: the
 * order screen itself comes with the orders.)
 */
public class OrdersDetailsActivity extends BaseActivity {

    public static final String KEY_PARENT_TAG = "key_parent_tag";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_IS_NEW_ORDER = "key_is_new_order";

    public static void startActivity(Context context, String parentTag, String orderId, boolean isNewOrder) {
        Intent intent = new Intent(context, OrdersDetailsActivity.class);
        intent.putExtra(KEY_PARENT_TAG, parentTag);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_NEW_ORDER, isNewOrder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_details);
        displayUpButton();
        setToolbarTitle(R.string.activity_orders_details_title);
        // A just placed order is greeted with the success dialog (issue 7).
        if (getIntent().getBooleanExtra(KEY_IS_NEW_ORDER, false)) {
            addDisposable(new OrderRequest.Order()
                    .withStoreId(getStore().getId())
                    .withOrderId(getIntent().getStringExtra(KEY_ORDER_ID))
                    .getOrderDetails(getToken())
                    .compose(applySchedulers())
                    .subscribe(order -> OrderPlacedSuccessDialog.newInstance(order)
                            .show(getSupportFragmentManager(), "OrderPlacedSuccessDialog"), e -> dispatchOnFailure(e, true)));
        }
    }
}
