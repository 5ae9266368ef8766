/*
 * Shows one tab's orders as a paged list and handles the actions its items trigger. The tab id
 * comes from the arguments and is sent with every request; onResume resets to page 1 and loads it,
 * and later pages are requested by the scroll listener only while canLoadMore is true. canLoadMore
 * is cleared while a request is in flight and set from hasNext on success, so it and currentPage
 * together hold the paging state. Item callbacks re-order and then open the cart, check
 * change-order permission and then show the terms dialog, or open the complaint screen.
 */
package com.nordenix.views.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.CartData;
import com.nordenix.models.ChangeOrderInfoData;
import com.nordenix.models.OrderData;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.ComplaintableProductsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.dialogs.ChangeOrderTermsDialog;
import com.nordenix.views.items.OrdersListItem;
import com.nordenix.webservices.requests.OrderRequest;
import com.nordenix.webservices.responses.OrderResponse;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import io.reactivex.Observer;

public class OrdersListFragment extends BaseFragment implements OrdersListItem.OrdersListItemClickListener, ChangeOrderTermsDialog.OnChangeOrderClickListener {

    private static final String KEY_TAB = "key_tab";
    private static final String TAG = OrdersListFragment.class.getSimpleName();

    RecyclerView rvOrders;
    ProgressBar progressBar;
    ConstraintLayout layoutOrdersEmpty;

    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<OrdersListItem> ordersAdapter;
    private ProgressDialog progressDialog;
    private ItemAdapter footerAdapter;
    private CartManager cartManager;

    private String selectedTab;

    private final Handler handler = new Handler();
    /**
     * Kept as one Runnable instance so the same task is posted each time.
     */
    private final Runnable loadMoreOrdersRunnable = this::loadMoreOrders;
    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessScrollListener;

    /**
     * Last page requested; loadMoreOrders pre-increments it, so after a reset the first scroll
     * load asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Gate for scroll loading: false while a request runs and after a response without a next
     * page.
     */
    private boolean canLoadMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.fragment_orders_list, null);
        ButterKnife.bind(this, rootView);

        // Without arguments selectedTab stays null and is still passed to getOrders.
        if (getArguments() != null) selectedTab = getArguments().getString(KEY_TAB);

        cartManager = CartManager.getInstance(getContext());
        initViews();
        return rootView;
    }

    private void initViews() {
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));

        ordersAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        footerAdapter = ItemAdapter.items();
        ordersAdapter.addAdapter(1, footerAdapter);
        rvOrders.setAdapter(ordersAdapter);

        ordersAdapter.withSelectable(true);
        ordersAdapter.withEventHook(new com.mikepenz.fastadapter.listeners.ClickEventHook<OrdersListItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Only order rows get the click hook; other holders, such as the footer progress
                // item, return null and are ignored.
                if (viewHolder instanceof OrdersListItem.ViewHolder)
                    return viewHolder.itemView;
                return null;
            }

            @Override
            public void onClick(View view, int i, FastAdapter<OrdersListItem> adapter, OrdersListItem item) {
                // Status "process" or "partial" picks the in-process event name; every item click
                // opens the order details either way.
                if (isInProcess(item.order))
                    logAmplitudeEvent("Order_dalamProses_Item");
                else logAmplitudeEvent("Order_riwayatOrder_Item");

                OrdersDetailsActivity.startActivity(getContext(), TAG, item.order.getId(), false);
            }
        });

        endlessScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int pageNumber) {
                // The listener's page number is ignored. currentPage is incremented instead.
                if (canLoadMore) handler.post(loadMoreOrdersRunnable);
            }
        };
        rvOrders.addOnScrollListener(endlessScrollListener);
    }

    private void loadMoreOrders() {
        footerAdapter.clear();
        footerAdapter.add(new com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false));

        // For example currentPage 1 becomes 2 before the call, so the field always holds the page
        // last requested.
        getOrders(++currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAndResetOrders();
    }

    /**
     * getOrders runs before the listener reset, so canLoadMore is already false if the reset leads
     * to onLoadMore, and page 1 is not requested twice.
     */
    private void getAndResetOrders() {
        currentPage = 1;
        VISIBLE(progressBar);
        GONE(rvOrders);
        hideEmptyView();
        ordersAdapter.clear();
        getOrders(currentPage);
        endlessScrollListener.resetPageCount();
    }

    private void getOrders(int page) {
        // Set before subscribing so scrolls during the request post no further loads.
        canLoadMore = false;
        addDisposable(new OrderRequest.Order()
                .withStoreId(getStore().getId())
                .getOrders(getToken(), selectedTab, String.valueOf(page))
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnFailure));
    }

    private void dispatchOnSuccess(OrderResponse.OrderList response) {
        hideLoader();
        // hasNext decides whether the next scroll to the end loads another page.
        canLoadMore = response.hasNext();

        GONE(progressBar);
        // Only an empty list with no earlier items shows the empty view; an empty later page
        // leaves the list as it is.
        if (isEmpty(response.getResults()) && ordersAdapter.getItemCount() == 0) {
            GONE(rvOrders);
            showEmptyView();
        } else {
            VISIBLE(rvOrders);
            hideEmptyView();
            // Each item gets this fragment as its click listener for the re-order, change-order
            // and complaint actions.
            for (int i = 0; i < response.getResults().size(); i++)
                ordersAdapter.add(new OrdersListItem(response.getResults().get(i), OrdersListFragment.this));
        }
    }

    /**
     * canLoadMore stays false after a failure, so paging stops until the next onResume reload; the
     * progress dialog is dismissed because re-order errors also end here.
     */
    public void dispatchOnFailure(Throwable e) {
        hideLoader();
        dismissProgressDialog(progressDialog);
        GONE(progressBar);
        super.dispatchOnFailure(e, true);
    }

    private boolean isInProcess(OrderData orderData) {
        // Any other status counts as history for event naming.
        return orderData.getStatus().equals("process") || orderData.getStatus().equals("partial");
    }

    @Override
    public void onReOrder(OrderData orderData) {
        // The dialog stays up until dispatchOnReOrderSuccess or dispatchOnFailure dismisses it.
        progressDialog = buildProgressDialog(R.string.progress_submitting_wait);
        progressDialog.show();

        addDisposable(new OrderRequest.Order().withStoreId(getStore().getId())
                .withOrderId(orderData.getId())
                .requestReOrder(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnReOrderSuccess, this::dispatchOnFailure));
    }

    @Override
    public void onChangeOrder(OrderData orderData) {
        logAmplitudeEvent("Order_Ubah pesanan");

        // An explicit Observer lets the progress dialog open on subscribe while the disposable is
        // still registered through addDisposable.
        new OrderRequest.Order().withStoreId(getStore().getId())
                .withOrderId(orderData.getId())
                .getChangeOrderPermission(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer<ChangeOrderInfoData>() {
                    @Override
                    public void onComplete() {
                        dismissProgressDialog(progressDialog);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
                        progressDialog.show();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ChangeOrderInfoData data) {
                        // Copies the order id onto the permission data before it goes to the terms
                        // dialog, which reports clicks to this fragment.
                        data.setOrderId(orderData.getId());
                        ChangeOrderTermsDialog.newInstance(data, OrdersListFragment.this).show(getChildFragmentManager());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here only close the dialog; unlike the other requests they are
                        // not passed to dispatchOnFailure.
                        dismissProgressDialog(progressDialog);
                    }
                });
    }

    @Override
    public void onChangeOrderClick(String orderId) {
        // Reached through the listener given to ChangeOrderTermsDialog in onNext; opens the cart
        // screen for that order id.
        logAmplitudeEvent("Ubah_Mulai list");
        CartDetailsActivity.startActivityWithOrderID(getActivity(), orderId);
    }

    @Override
    public void onReportComplaint(OrderData orderData) {
        // The complaint event name is chosen by the same status test as item clicks.
        if (isInProcess(orderData))
            logAmplitudeEvent("dalamProses_DetailOrder_komplain");
        else logAmplitudeEvent("riyawatOrder_DetailOrder_komplain");

        ComplaintableProductsActivity.startActivity(getContext(), orderData.getId());
    }

    private void dispatchOnReOrderSuccess(CartData response) {
        dismissProgressDialog(progressDialog);
        // The cart manager is updated with the returned cart before the cart screen opens.
        cartManager.updateCartResponse(response);
        CartDetailsActivity.startActivity(getActivity());
    }

    private void hideLoader() {
        if (footerAdapter != null) footerAdapter.clear();
    }

    private void showEmptyView() {
        // Unlike the rewards list, this layout is bound by ButterKnife, so it is not null here and
        // hiding uses GONE.
        layoutOrdersEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        layoutOrdersEmpty.setVisibility(View.GONE);
    }

    public static OrdersListFragment newInstance(String tab) {
        Bundle args = new Bundle();
        // The tab id is read back in onCreateView and sent as the tab of each orders request.
        args.putString(KEY_TAB, tab);
        OrdersListFragment fragment = new OrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void startShoppingClicked() {
        // Does nothing when detached; otherwise the host must be a MainActivity or the cast
        // throws.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) activity.showHomeFragment();
    }
}
