/*
 * Loads the order, the complaint options and the order's earlier complaints in one zipped request.
 * It then shows the suppliers' lines in one list and the complaints in another, both inside a
 * nested scroll view. Tapping a line opens SubmitComplaintDialog, whose onSubmit adds a complaint
 * to the shared InMemoryOrderComplaintStore and redraws the complaint list; the trash icon removes
 * one again. The store is a singleton, so it is cleared on create and after a successful send. It
 * also holds the loaded order that orderLine searches. Sending posts all stored complaints at once
 * and ends in a dialog that returns to MainActivity.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.nordenix.R;
import com.nordenix.models.ComplaintData;
import com.nordenix.models.ComplaintOptionData;
import com.nordenix.models.OrderData;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.SupplierOrderLineData;
import com.nordenix.store.InMemoryOrderComplaintStore;
import com.nordenix.views.dialogs.CannotReportComplaintDialog;
import com.nordenix.views.dialogs.SimpleDialog;
import com.nordenix.views.dialogs.SubmitComplaintDialog;
import com.nordenix.views.items.ComplaintRequestListItem;
import com.nordenix.views.items.ComplaintableOrderLineListItem;
import com.nordenix.views.items.ComplaintableProductsListItem;
import com.nordenix.webservices.requests.OrderRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The delivered products of an order that can be reported, opened from the report action of the
 * order list: the order's earlier complaints, and the reportable lines by supplier. A tap on a line
 * opens the dialog that asks for the problems and a description; the complaints so made are kept
 * in InMemoryOrderComplaintStore until they are sent together.
 */
public class ComplaintableProductsActivity extends BaseActivity
        implements ComplaintableProductsListItem.OnOrderLineClickListener, SubmitComplaintDialog.SubmitComplaintDialogCallback,
        SimpleDialog.FinishComplaintDialogCallback {
    private static final String KEY_ORDER_ID = "key_order_id";

    ProgressBar progressBar;
    NestedScrollView layoutContent;
    RecyclerView rvComplaintableProducts;
    RecyclerView rvComplaints;
    Button buttonSend;

    private final FastItemAdapter<ComplaintableProductsListItem> productsAdapter = new FastItemAdapter<>();
    private final FastItemAdapter<ComplaintRequestListItem> complaintsAdapter = new FastItemAdapter<>();
    /**
     * Shared instance: what it holds outlives this activity, which is why onCreate and a
     * successful send clear it.
     */
    private final InMemoryOrderComplaintStore complaintStore = InMemoryOrderComplaintStore.getInstance();

    private String orderId;
    /**
     * Empty until the zipped request fills them, so early use sees empty lists instead of null.
     */
    private List<ComplaintOptionData> complaintOptions = new ArrayList<>();
    private List<ComplaintData> earlierComplaints = new ArrayList<>();

    public static void startActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, ComplaintableProductsActivity.class).putExtra(KEY_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintable_products);
        displayUpButton();
        setToolbarTitle(R.string.activity_complaintable_products_title);
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        // Drops complaints left from an earlier opening, possibly for another order.
        complaintStore.clear();
        initViews();
        getOrderAndComplaints();
    }

    private void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        layoutContent = findViewById(R.id.layout_complaintable_products);
        rvComplaintableProducts = findViewById(R.id.rv_complaintable_products);
        rvComplaints = findViewById(R.id.rv_complaints);
        buttonSend = findViewById(R.id.button_send_complaints);

        rvComplaintableProducts.setLayoutManager(new LinearLayoutManager(this));
        // Both lists sit in layoutContent's NestedScrollView, so they scroll with it instead of on
        // their own.
        rvComplaintableProducts.setNestedScrollingEnabled(false);
        rvComplaintableProducts.setAdapter(productsAdapter);
        rvComplaints.setLayoutManager(new LinearLayoutManager(this));
        rvComplaints.setNestedScrollingEnabled(false);
        rvComplaints.setAdapter(complaintsAdapter);
        // the trash icon of a complaint not sent yet takes it back
        complaintsAdapter.withEventHook(new com.mikepenz.fastadapter.listeners.ClickEventHook<ComplaintRequestListItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // The hook attaches only to the trash icon of complaint rows; returning null gives
                // other holders no click target.
                if (viewHolder instanceof ComplaintRequestListItem.ViewHolder)
                    return ((ComplaintRequestListItem.ViewHolder) viewHolder).imageTrash;
                return null;
            }

            @Override
            public void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter<ComplaintRequestListItem> adapter,
                                ComplaintRequestListItem item) {
                // The store's index of the tapped complaint is found with indexOf, so it relies on
                // ComplaintData's equality; the complaint list is then rebuilt from the store.
                complaintStore.removeComplaintRequest(complaintStore.getComplaints().indexOf(item.getComplaint()));
                showComplaints();
            }
        });
        buttonSend.setOnClickListener(view -> onSendClick());
    }

    private void getOrderAndComplaints() {
        VISIBLE(progressBar);
        GONE(layoutContent);
        OrderRequest.ComplaintRequest complaintRequest = new OrderRequest.ComplaintRequest();
        // zip waits for all three responses and fails as a whole if any one fails. The combiner
        // runs first, storing the order in complaintStore and the options and complaints in
        // fields, so showOrder and orderLine find them in place.
        addDisposable(Observable.zip(
                new OrderRequest.Order().withStoreId(getStore().getId()).withOrderId(orderId).getOrderDetails(getToken()),
                complaintRequest.getComplaintOptions(getToken(), getStore().getId(), orderId),
                complaintRequest.getComplaints(getToken(), getStore().getId(), orderId),
                (order, options, complaints) -> {
                    complaintStore.setOrderData(order);
                    complaintOptions = options.getResults();
                    earlierComplaints = complaints.getResults();
                    return order;
                })
                .compose(applySchedulers())
                .subscribe(this::showOrder, e -> {
                    GONE(progressBar);
                    dispatchOnFailure(e, true);
                }));
    }

    private void showOrder(OrderData order) {
        GONE(progressBar);
        VISIBLE(layoutContent);
        // Server complaints carry only a line id. Each gets its line from the loaded order, or
        // null when no line has that id.
        for (ComplaintData complaint : earlierComplaints) complaint.setOrderLineData(orderLine(complaint.getOrderLineId()));
        // This activity is the click listener, so line taps come back to onOrderLineClicked.
        productsAdapter.set(ComplaintableProductsListItem.createItems(order.getSupplierOrderLines(), this));
        showComplaints();
        // The lists are still shown behind the dialog. It opens when the order forbids reports or
        // when no supplier has a line that ComplaintableOrderLineListItem turns into an item.
        if (!order.isCanReportIncident() || !hasReportableLine(order)) {
            new CannotReportComplaintDialog().show(getSupportFragmentManager(), CannotReportComplaintDialog.class.getSimpleName());
        }
    }

    /**
     * A line counts as reportable only if ComplaintableOrderLineListItem.createItems makes an item
     * for it. With two suppliers whose lines give zero and one item, the second supplier makes
     * this return true; with none, it returns false.
     */
    private boolean hasReportableLine(OrderData order) {
        for (SupplierOrderLineData supplierOrderLine : order.getSupplierOrderLines()) {
            if (!ComplaintableOrderLineListItem.createItems(supplierOrderLine.getOrderLines()).isEmpty()) return true;
        }
        return false;
    }

    /**
     * Searches the order stored by the zip combiner line by line and returns the first id match,
     * or null; it needs setOrderData to have run.
     */
    private OrderLineData orderLine(String orderLineId) {
        for (SupplierOrderLineData supplierOrderLine : complaintStore.getOrderData().getSupplierOrderLines()) {
            for (OrderLineData orderLine : supplierOrderLine.getOrderLines()) {
                if (orderLine.getId().equals(orderLineId)) return orderLine;
            }
        }
        return null;
    }

    /** The earlier complaints, then the ones made here and not sent yet. */
    private void showComplaints() {
        List<ComplaintRequestListItem> items = ComplaintRequestListItem.createItems(earlierComplaints);
        items.addAll(ComplaintRequestListItem.createItems(complaintStore.getComplaints()));
        complaintsAdapter.set(items);
    }

    @Override
    public void onOrderLineClicked(OrderLineData orderLine) {
        // a line gets one complaint; a second tap on it is ignored
        if (complaintStore.getOrderLineIds().contains(orderLine.getId())) return;
        // The dialog gets the product's brand and title from the line's cart line, the options
        // loaded on start, and this activity as the callback for onSubmit.
        SubmitComplaintDialog.newInstance(orderLine, orderLine.getCartLine().getProduct().getBrand(),
                orderLine.getCartLine().getProduct().getTitle(), complaintOptions, this)
                .show(getSupportFragmentManager(), SubmitComplaintDialog.TAG);
    }

    @Override
    public void onSubmit(OrderLineData orderLineData, List<ComplaintOptionData> selectedComplaintOptions, String additionalInformation) {
        // The complaint keeps both the id and the line, like the earlier ones after showOrder
        // links them.
        ComplaintData complaint = new ComplaintData();
        complaint.setOrderLineId(orderLineData.getId());
        complaint.setOrderLineData(orderLineData);
        complaint.setComplaintOptions(selectedComplaintOptions);
        complaint.setDescription(additionalInformation);
        complaintStore.addComplaint(complaint);
        showComplaints();
    }

    private void onSendClick() {
        // With nothing stored, the user is told so and no request is made.
        if (complaintStore.getComplaints().isEmpty()) {
            showAlertDialog(R.string.activity_complaintable_products_no_line_title, R.string.activity_complaintable_products_no_line_message);
            return;
        }
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();
        // All stored complaints go in one request. On failure the store keeps them, so another tap
        // sends them again. On success the store is cleared and SimpleDialog calls back
        // onReturnToMainMenu.
        addDisposable(new OrderRequest.ComplaintRequest()
                .createComplaints(getToken(), getStore().getId(), orderId, complaintStore.getComplaints())
                .compose(applySchedulers())
                .subscribe(response -> {
                    dismissProgressDialog(progressDialog);
                    complaintStore.clear();
                    SimpleDialog.newInstance(getString(R.string.activity_complaintable_products_sent_title),
                            getString(R.string.activity_complaintable_products_sent_subtitle),
                            R.drawable.ic_redemption_success, this)
                            .show(getSupportFragmentManager(), SimpleDialog.TAG);
                }, e -> {
                    dismissProgressDialog(progressDialog);
                    dispatchOnFailure(e, true);
                }));
    }

    @Override
    public void onReturnToMainMenu() {
        // MainActivity comes back to the top and this screen also finishes.
        MainActivity.clearTop(this);
        finish();
    }
}
