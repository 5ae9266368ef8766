/*
 * Loads one order by its id and renders it into a scroll view of deliveries, price rows, a
 * complete button and a rating form. onCreate reads the id and the new-order flag from the intent,
 * binds the views, then calls getOrderDetails. The initial load and the completion of the order
 * both hand the returned order to dispatchOnOrderDetails, which redraws the whole screen from it.
 * Every request is added as a disposable and composed with applySchedulers. The two button actions
 * that show the shared progressDialog fail through one path that dismisses it, and rating types
 * are fetched and stored in AppPreference only when the stored list is empty.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.nordenix.R;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.OrderData;
import com.nordenix.models.PriceData;
import com.nordenix.models.ProductData;
import com.nordenix.models.RatingTypeData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.Utils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.dialogs.OrderPlacedSuccessDialog;
import com.nordenix.views.dialogs.RateAppDialog;
import com.nordenix.views.items.OrderDetailDeliveryItem;
import com.nordenix.views.items.PriceListItem;
import com.nordenix.views.items.RatingTypeOptionItem;
import com.nordenix.webservices.requests.OrderRequest;
import com.nordenix.webservices.responses.OrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one order, opened from the home banner of the next delivery, the order list,
 * a notification, a just placed order and an order that waits for its rating: its status, its
 * deliveries with their lines, its prices; an order still under way is completed here, and a
 * completed order that waits for its rating is rated (or its rating dismissed) here. A just placed
 * order shows the success dialog over it.
 */
public class OrdersDetailsActivity extends BaseActivity implements RateAppDialog.RateAppDialogListener {

    /**
     * Extra keys written by startActivity; onCreate reads the order id and the new-order flag
     * back.
     */
    public static final String KEY_PARENT_TAG = "key_parent_tag";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_IS_NEW_ORDER = "key_is_new_order";
    /**
     * onContinue appends the app's package name to this prefix to open its store page.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    ProgressBar progressBar;
    ScrollView layoutOrderDetails;
    TextView txtOrderNumber;
    TextView txtOrderStatus;
    TextView txtDeliveryDate;
    RecyclerView rvDeliveries;
    TextView txtPriceTitle;
    RecyclerView rvPrices;
    TextView txtTotalTitle;
    TextView txtTotalPrice;
    Button buttonCompleteOrder;
    LinearLayout layoutRating;
    RatingBar ratingBar;
    RecyclerView rvRatingTypes;
    EditText inputReview;
    Button buttonSubmitRating;
    Button buttonDismissRating;

    /**
     * Each adapter is attached once in initViews and refilled with set, which replaces its whole
     * list.
     */
    private final FastItemAdapter<OrderDetailDeliveryItem> deliveriesAdapter = new FastItemAdapter<>();
    private final FastItemAdapter<PriceListItem> pricesAdapter = new FastItemAdapter<>();
    private final FastItemAdapter<RatingTypeOptionItem> ratingTypesAdapter = new FastItemAdapter<>();

    /**
     * Key of every request this screen sends, taken from the intent once in onCreate.
     */
    private String orderId;
    /**
     * Cleared after the success dialog shows, so a later redraw, such as after completing the
     * order, does not show it again.
     */
    private boolean isNewOrder;
    /**
     * Last order drawn; each load or completion replaces it.
     */
    private OrderData order;

    /**
     * Pass isNewOrder true only for a just placed order: it makes the first loaded result show the
     * success dialog.
     */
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
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        // the success dialog shows once, not again when the screen is recreated
        isNewOrder = savedInstanceState == null && getIntent().getBooleanExtra(KEY_IS_NEW_ORDER, false);
        // Views must be bound before getOrderDetails, whose callback writes into them.
        initViews();
        getOrderDetails();
    }

    private void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        layoutOrderDetails = findViewById(R.id.layout_order_details);
        txtOrderNumber = findViewById(R.id.txt_order_number);
        txtOrderStatus = findViewById(R.id.txt_order_status);
        txtDeliveryDate = findViewById(R.id.txt_delivery_date);
        rvDeliveries = findViewById(R.id.rv_order_deliveries);
        txtPriceTitle = findViewById(R.id.txt_price_title);
        rvPrices = findViewById(R.id.rv_order_prices);
        txtTotalTitle = findViewById(R.id.txt_total_title);
        txtTotalPrice = findViewById(R.id.txt_total_price);
        buttonCompleteOrder = findViewById(R.id.button_complete_order);
        layoutRating = findViewById(R.id.layout_rating);
        ratingBar = findViewById(R.id.rating_bar);
        rvRatingTypes = findViewById(R.id.rv_rating_types);
        inputReview = findViewById(R.id.input_review);
        buttonSubmitRating = findViewById(R.id.button_submit_rating);
        buttonDismissRating = findViewById(R.id.button_dismiss_rating);

        rvDeliveries.setLayoutManager(new LinearLayoutManager(this));
        // The lists sit inside a ScrollView, so their own nested scrolling is off and the outer
        // view scrolls them with the rest of the page.
        rvDeliveries.setNestedScrollingEnabled(false);
        rvDeliveries.setAdapter(deliveriesAdapter);
        rvPrices.setLayoutManager(new LinearLayoutManager(this));
        rvPrices.setNestedScrollingEnabled(false);
        rvPrices.setAdapter(pricesAdapter);
        // the rating names any number of the rating types: a tap selects or unselects one
        ratingTypesAdapter.withSelectable(true).withMultiSelect(true).withSelectWithItemUpdate(true);
        rvRatingTypes.setLayoutManager(new LinearLayoutManager(this));
        rvRatingTypes.setNestedScrollingEnabled(false);
        rvRatingTypes.setAdapter(ratingTypesAdapter);

        buttonCompleteOrder.setOnClickListener(view -> onCompleteOrderClick());
        buttonSubmitRating.setOnClickListener(view -> onSubmitRatingClick());
        buttonDismissRating.setOnClickListener(view -> onDismissRatingClick());
    }

    /**
     * Only the spinner shows while loading; on failure the spinner hides and the details stay
     * gone, leaving the error report to dispatchOnFailure.
     */
    private void getOrderDetails() {
        VISIBLE(progressBar);
        GONE(layoutOrderDetails);
        addDisposable(new OrderRequest.Order().withStoreId(getStore().getId())
                .withOrderId(orderId)
                .getOrderDetails(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnOrderDetails, throwable -> {
                    GONE(progressBar);
                    dispatchOnFailure(throwable, true);
                }));
    }

    /**
     * Redraws everything from one order and runs for both the first load and the completed order;
     * missing products or price data leave their lists empty, and when price data is missing the
     * price and total texts keep what they showed before.
     */
    private void dispatchOnOrderDetails(OrderData orderData) {
        order = orderData;
        GONE(progressBar);
        VISIBLE(layoutOrderDetails);

        txtOrderNumber.setText(order.getFormattedOrderNumber(this));
        // With no status info the status text keeps its earlier value.
        if (order.getStatusInfo() != null) txtOrderStatus.setText(order.getStatusInfo().getStatusName());
        txtDeliveryDate.setText(order.getFormattedDeliveryDateWithDay());

        List<OrderDetailDeliveryItem> deliveries = new ArrayList<>();
        if (order.getProductsData() != null && order.getProductsData().getDeliveries() != null) {
            for (CartDeliveryData delivery : order.getProductsData().getDeliveries()) {
                deliveries.add(new OrderDetailDeliveryItem(delivery));
            }
        }
        deliveriesAdapter.set(deliveries);

        List<PriceListItem> prices = new ArrayList<>();
        if (order.getPriceDetailData() != null) {
            txtPriceTitle.setText(order.getPriceDetailData().getTitle());
            for (PriceData price : order.getPriceDetailData().getPriceList()) {
                // Each row pairs the line's title with its formatted total price.
                prices.add(new PriceListItem(Pair.create(price.getTitle(), ProductData.formatPrice(price.getTotalPrice(), false))));
            }
            txtTotalTitle.setText(order.getPriceDetailData().getTotalTitle());
            txtTotalPrice.setText(order.getPriceDetailData().getFormattedTotalPrice());
        }
        pricesAdapter.set(prices);

        // an order still under way is completed by the store once it has its delivery
        if (order.isStatusComplete() || order.isStatusCanceled()) GONE(buttonCompleteOrder);
        else VISIBLE(buttonCompleteOrder);

        // All three must hold: for example a complete order that needs rating but whose rating was
        // dismissed keeps the form hidden, as does any order not yet complete.
        if (order.isStatusComplete() && order.isNeedsRating() && !order.isRatingDismissed()) showRating();
        else GONE(layoutRating);

        if (isNewOrder) {
            // Cleared before showing, so the dialog appears at most once per activity instance.
            isNewOrder = false;
            OrderPlacedSuccessDialog.newInstance(order).show(getSupportFragmentManager(), OrderPlacedSuccessDialog.class.getSimpleName());
        }
    }

    private void onCompleteOrderClick() {
        // The dialog is kept in the shared progressDialog field so dispatchOnActionFailure can
        // dismiss it.
        progressDialog = buildProgressDialog(R.string.progress_submitting_wait);
        progressDialog.show();
        addDisposable(new OrderRequest.Order().withStoreId(getStore().getId())
                .withOrderId(orderId)
                .completeOrder(getToken())
                .compose(applySchedulers())
                .subscribe(orderData -> {
                    // The answer is the updated order, so the screen is redrawn from it rather
                    // than reloaded.
                    dismissProgressDialog(progressDialog);
                    dispatchOnOrderDetails(orderData);
                }, this::dispatchOnActionFailure));
    }

    /** The rating types come from the preference once they have been asked for. */
    private void showRating() {
        // The form shows at once; when the types must be fetched, its list stays empty until they
        // arrive, and stays empty if the fetch fails.
        VISIBLE(layoutRating);
        List<RatingTypeData> ratingTypes = AppPreference.getRatingOptions(getApplicationContext());
        if (!isEmpty(ratingTypes)) {
            ratingTypesAdapter.set(RatingTypeOptionItem.createItems(ratingTypes));
            return;
        }
        addDisposable(new OrderRequest.Rating()
                .getOrderRatingType(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnRatingTypes, throwable -> dispatchOnFailure(throwable, false)));
    }

    private void dispatchOnRatingTypes(OrderResponse.RatingType ratingType) {
        // Stored so the next showRating reads them from the preference instead of asking again.
        AppPreference.setRatingOptions(getApplicationContext(), ratingType.getResults());
        ratingTypesAdapter.set(RatingTypeOptionItem.createItems(ratingType.getResults()));
    }

    private void onSubmitRatingClick() {
        // A value under 1, such as an untouched 0, stops here with a toast and sends nothing.
        if (ratingBar.getRating() < 1) {
            showToast(R.string.activity_orders_details_rating_required);
            return;
        }
        List<RatingTypeData> types = new ArrayList<>();
        // Only the selected type items are sent; with none selected the list is empty.
        for (RatingTypeOptionItem item : ratingTypesAdapter.getSelectedItems()) types.add(item.ratingTypeData);

        progressDialog = buildProgressDialog(R.string.progress_submitting_wait);
        progressDialog.show();
        addDisposable(new OrderRequest.Rating().withStoreId(getStore().getId())
                .withOrderId(orderId)
                .withValue(ratingBar.getRating())
                .withReview(ViewUtils.text(inputReview).trim())
                .withTypes(types)
                .createOrderRating(getToken())
                .compose(applySchedulers())
                .subscribe(rating -> {
                    // The form hides only after the server accepts the rating; the rate-app prompt
                    // then appears only while its preference allows it, with this activity as its
                    // listener.
                    dismissProgressDialog(progressDialog);
                    GONE(layoutRating);
                    showToast(R.string.activity_orders_details_rating_sent);
                    if (AppPreference.getShowRateApp(getApplicationContext()))
                        RateAppDialog.newInstance(this).show(getSupportFragmentManager(), RateAppDialog.TAG);
                }, this::dispatchOnActionFailure));
    }

    private void onDismissRatingClick() {
        // The form hides before the server answers and is not shown again if the dismissal fails;
        // a successful answer's body is ignored.
        GONE(layoutRating);
        addDisposable(new OrderRequest.Rating().withStoreId(getStore().getId())
                .withOrderId(orderId)
                .dismissRating(getToken())
                .compose(applySchedulers())
                .subscribe(body -> { }, throwable -> dispatchOnFailure(throwable, false)));
    }

    /**
     * Failure path for completing the order and submitting a rating, both of which show
     * progressDialog first.
     */
    private void dispatchOnActionFailure(Throwable throwable) {
        dismissProgressDialog(progressDialog);
        dispatchOnFailure(throwable, true);
    }

    @Override
    public void onContinue() {
        // Sets the show flag to false, then opens the store page for this package.
        AppPreference.setShowRateApp(getApplicationContext(), false);
        Utils.goToBrowser(this, STORE_URL + getPackageName());
    }

    @Override
    public void onLater() {
        // Stores the current time in milliseconds; this class does not read it back.
        AppPreference.setShowRateAppTimeStamp(getApplicationContext(), System.currentTimeMillis());
    }

    @Override
    public void onClose() {
    }
}
