/*
 * Shows a review screen for a cart before it is ordered, or for an order being changed when an
 * order id is supplied. onResume loads the cart from the server through getCart, and
 * dispatchOnSuccess stores it and rebuilds the list in updateViews, which reuses cached items
 * across reloads. The confirm button checks the delivery details, shows a confirmation dialog and
 * then calls placeOrder. placeOrder sends either a place-order or a change-order request. Success
 * clears the local cart and opens the order details, while failures are mapped to specific
 * dialogs. The chosen delivery date, address and receiving-time option are kept in the
 * CartManager, and the order request reads them from there.
 */
package com.nordenix.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordenix.PlainDialog;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.analytics.FacebookAnalytics;
import com.nordenix.customs.InfoViewerLayout;
import com.nordenix.data.entities.DeliveryAddress;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.ProductLimitUsageManager;
import com.nordenix.models.CartData;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.OrderData;
import com.nordenix.models.SliderData;
import com.nordenix.models.VoucherData;
import com.nordenix.models.WindowReceivingTimeData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.utils.DialogUtils;
import com.nordenix.views.activities.AddEditAddressActivity;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.activities.PromoVouchersActivity;
import com.nordenix.views.dialogs.DeliveryAddressDialog;
import com.nordenix.views.dialogs.OrderConfirmationDialog;
import com.nordenix.views.dialogs.SimpleAlertDialog;
import com.nordenix.views.dialogs.VoucherErrorDialog;
import com.nordenix.views.items.CartConfirmProductsItem;
import com.nordenix.views.items.CartDeliveryAddressItem;
import com.nordenix.views.items.CartDeliveryDateItem;
import com.nordenix.views.items.CartDeliveryPriceItem;
import com.nordenix.views.items.CartDetailsHeaderItem;
import com.nordenix.views.items.CartPromoDetailsItem;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.requests.GlobalCartRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.parceler.Parcels;

/**
 * Implements the address dialog callback to receive a newly picked address, and the voucher error
 * listener to react when a voucher problem blocks loading or ordering.
 */
public class ReviewCartDeliveryDetailsFragment extends BaseFragment
        implements DeliveryAddressDialog.DeliveryAddressDialogCallback, VoucherErrorDialog.OnVoucherErrorListener {

    public static final String TAG = ReviewCartDeliveryDetailsFragment.class.getSimpleName();

    /**
     * These bundle keys are written only when their values are non-empty or non-null, so a missing
     * key reads back as null in onCreate.
     */
    private static final String KEY_CART_ID = "key_cart_id";
    private static final String KEY_ORDER_ID = "key_order_id";
    private static final String KEY_CART_LINES = "key_cartlines";

    /**
     * These are adapter positions matching the fixed order built in updateViews: 0 date title, 1
     * date item, 2 address title, 3 address item, 4 product list title.
     */
    private static final int POSITION_DELIVERY_DATE = 1;
    private static final int POSITION_DELIVERY_ADDRESS = 3;
    private static final int POSITION_DELIVERY_PRODUCT_TITLE = 4;

    @BindView(R.id.button_confirm_order)
    Button buttonConfirmOrder;
    @BindView(R.id.infoViewer)
    InfoViewerLayout infoViewer;
    @BindView(R.id.rv_review_cart)
    RecyclerView rvReviewCart;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Holds the mixed list of headers and detail items, which updateViews replaces as a whole on
     * every load.
     */
    private FastItemAdapter<IItem> reviewCartAdapter = new FastItemAdapter<>();
    /**
     * Holds one product item per delivery, kept across reloads so the same item objects stay in
     * the list while the number of deliveries is unchanged.
     */
    private ArrayList<CartConfirmProductsItem> cartConfirmProductListItem;
    private String cartId;
    private String orderId;
    private CartData cart;
    private List<CartDeliveryData> deliveries;
    private VoucherData voucher;
    private CartPromoDetailsItem cartPromoDetailsItem;
    private CartDeliveryAddressItem cartDeliveryAddressItem;
    private CartDeliveryDateItem cartDeliveryDateItem;
    private CartDeliveryPriceItem grandTotalItem;
    private ArrayList<CartLineData> cartLines;
    private DeliveryAddressDialog deliveryAddressDialog;
    /**
     * Set to true once any delivery offers a receiving-time option and never set back to false
     * here; it makes a stored option mandatory when confirming a new order.
     */
    private boolean hasWRTOption = false;

    /**
     * Builds the fragment with an empty bundle, so it works on the current cart rather than
     * changing an order.
     */
    public static ReviewCartDeliveryDetailsFragment newInstance() {
        return newInstance(null, null, null);
    }

    /**
     * Passing a non-empty orderId is what switches the fragment into order-change mode; cartLines
     * are needed only in that mode, to rebuild the change request.
     */
    public static ReviewCartDeliveryDetailsFragment newInstance(ArrayList<CartLineData> cartLines,
                                                                String orderId, String cartId) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(cartId))
            bundle.putString(KEY_CART_ID, cartId);
        if (!TextUtils.isEmpty(orderId))
            bundle.putString(KEY_ORDER_ID, orderId);
        if (cartLines != null)
            bundle.putParcelable(KEY_CART_LINES, Parcels.wrap(cartLines));
        ReviewCartDeliveryDetailsFragment fragment = new ReviewCartDeliveryDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is never null when the fragment comes from newInstance, since both
        // factories set a bundle.
        cartId = getArguments().getString(KEY_CART_ID);
        orderId = getArguments().getString(KEY_ORDER_ID);
        cartLines = Parcels.unwrap(getArguments().getParcelable(KEY_CART_LINES));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_review_cart_delivery_details,
                container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list shows server state after returning from the voucher
        // or address screens.
        getCart();
    }

    /**
     * Every mode branch in this class depends only on whether orderId is non-empty.
     */
    private boolean changingOrder() {
        return !isEmpty(orderId);
    }

    /**
     * Maps each stored line to its product id and quantity, keeping list order; it is called only
     * in order-change mode and expects cartLines to have been passed in.
     */
    private ArrayList<GlobalCartRequest.CartLine> generateCartLines() {
        ArrayList<GlobalCartRequest.CartLine> requestLines = new ArrayList<>();
        for (CartLineData item : cartLines) {
            requestLines.add(
                    new GlobalCartRequest.CartLine.Builder()
                            .product(item.getProduct().getId())
                            .quantity(item.getQuantity()).build()
            );
        }
        return requestLines;
    }

    private void getCart() {
        getCart(false);
    }

    /**
     * disabledVoucher is true only when onCancelVoucher reloads in order-change mode. The button
     * and list are hidden while loading and shown again by dispatchOnSuccess; on error only the
     * progress bar is hidden.
     */
    private void getCart(boolean disabledVoucher) {
        VISIBLE(progressBar);
        GONE(buttonConfirmOrder, rvReviewCart);
        HashMap<String, String> appConfigs = NordenixApp.getInstance().getAppConfigs();
        // Change mode sends the cart id, the edited lines and the voucher flag; the plain cart
        // request sends none of these, so disabledVoucher has no effect there.
        Observable<CartData> observable = (changingOrder())
                ? new GlobalCartRequest()
                .withCartId(cartId)
                .withCartLines(generateCartLines())
                .withDisabledVoucher(disabledVoucher)
                .getChangeOrderDeliveryDetails(getToken(), appConfigs, getStore().getId())
                : new GlobalCartRequest().getCartDeliveryDetails(
                getToken(), appConfigs, getStore().getId());
        // The request runs on the io scheduler and delivers on the main thread, because the
        // callbacks touch views; the subscription is registered through addDisposable.
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cartData -> dispatchOnSuccess(cartData),
                        throwable -> {
                            GONE(progressBar);
                            dispatchOnFailure(throwable);
                        }));
    }

    /**
     * The change request carries only the order id; the cart lines and voucher choice were already
     * sent by the change-order detail request in getCart.
     */
    private Observable<OrderData> getChangeOrderObservable() {
        HashMap<String, String> appConfigs = NordenixApp.getInstance().getAppConfigs();
        return new GlobalCartRequest()
                .withOrderId(orderId)
                .changeOrder(getToken(), appConfigs, getStore().getId())
                .compose(applySchedulers());
    }

    /**
     * Creates the item on first use. In new-order mode it seeds the CartManager with the cart's
     * address only when the manager has no address or one without an id, so a user's earlier pick
     * survives reloads. Later calls only swap the address. Change mode always shows the cart's own
     * address.
     */
    private CartDeliveryAddressItem getDeliveryAddressItem() {
        if (null == cartDeliveryAddressItem) {
            DeliveryAddressData deliveryAddressData;
            if (changingOrder()) {
                deliveryAddressData = cart.getDeliveryAddress();
            } else {
                if (getCartManager().getDeliveryAddress() == null ||
                        getCartManager().getDeliveryAddress().getId() == null) {
                    getCartManager().setDeliveryAddress(cart.getDeliveryAddress());
                }
                deliveryAddressData = getCartManager().getDeliveryAddress();
            }
            cartDeliveryAddressItem = new CartDeliveryAddressItem(deliveryAddressData);
        } else {
            DeliveryAddressData deliveryAddressData = (changingOrder())
                    ? cart.getDeliveryAddress()
                    : getCartManager().getDeliveryAddress();
            cartDeliveryAddressItem.setDeliveryAddress(deliveryAddressData);
        }

        return cartDeliveryAddressItem;
    }

    private CartDetailsHeaderItem getDeliveryAddressTitle() {
        return new CartDetailsHeaderItem(cart.getDeliveryAddressTitle());
    }

    /**
     * Created once and reused on later reloads without reading the schedules again. For a new
     * order with no stored date, the first schedule becomes the stored date. In change mode the
     * first schedule is preselected and nothing is stored; this path needs a non-empty schedule
     * list.
     */
    private CartDeliveryDateItem getDeliveryDateItem() {
        if (cartDeliveryDateItem == null) {

            if (isEmpty(getCartManager().getDeliveryDate()) && !changingOrder()) {
                getCartManager().setDeliveryDate(cart.getFormattedNextDeliverySchedule().get(0));
            }

            String selected = (changingOrder())
                    ? cart.getFormattedNextDeliverySchedule().get(0)
                    : getCartManager().getDeliveryDate();

            // Captured so the selection listener indexes the same list the item was built from,
            // even if the cart field is later replaced.
            List<String> schedules = cart.getFormattedNextDeliverySchedule();
            cartDeliveryDateItem = new CartDeliveryDateItem(
                    selected,
                    cart.getFormattedNextDeliverySchedule(),
                    cart.isDeliveryDateEditable(), (view, view1, position, id) -> {

                // A pick updates both the visible item and the CartManager, because
                // getPlaceOrderObservable reads the date from the manager.
                cartDeliveryDateItem.setDeliveryDate(
                        schedules.get(position));

                getCartManager().setDeliveryDate(
                        schedules.get(position));
            });
        }

        return cartDeliveryDateItem;
    }

    private CartDetailsHeaderItem getDeliveryDateTitle() {
        return new CartDetailsHeaderItem(cart.getDeliveryDateTitle());
    }

    /**
     * Reuses the existing item and only swaps in new price and loyalty data, so the adapter keeps
     * the same object across reloads.
     */
    private CartDeliveryPriceItem getGrandTotalItem() {
        if (grandTotalItem == null) {
            grandTotalItem = new CartDeliveryPriceItem(
                    cart.getPriceDetail(), cart.getLoyaltyPoint(), rvReviewCart.getRecycledViewPool());
        } else {
            grandTotalItem.setCartDeliveryPriceData(cart.getPriceDetail());
            grandTotalItem.setLoyaltyPointData(cart.getLoyaltyPoint());
        }

        return grandTotalItem;
    }

    private CartDetailsHeaderItem getGrandTotalTitle() {
        return new CartDetailsHeaderItem(cart.getPriceDetailTitle());
    }

    /**
     * An empty stored date is sent unchanged. Otherwise the display date, which follows the
     * pattern "EEEE, dd MMM yyyy", is reformatted to "EEEE, yyyy-MM-dd", and the second
     * space-separated token, the yyyy-MM-dd part, is kept.
     */
    private Observable<OrderData> getPlaceOrderObservable() {
        String deliveryDate = getCartManager().getDeliveryDate();
        if (!isEmpty(deliveryDate))
            deliveryDate = DateTimeUtils.formatDate(
                    deliveryDate, "EEEE, dd MMM yyyy", "EEEE, yyyy-MM-dd")
                    .split(" ")[1];

        HashMap<String, String> appConfigs = NordenixApp.getInstance().getAppConfigs();
        return new GlobalCartRequest()
                .withCartId(cart.getId())
                .withDeliveryDate(deliveryDate)
                .withDeliveryAddress(getCartManager().getDeliveryAddress())
                .withReceivingTime(getCartManager().getWRTOption())
                .placeOrder(getToken(), appConfigs, getStore().getId())
                .compose(applySchedulers());
    }

    private ArrayList<CartConfirmProductsItem> getProductListDeliveryItems() {
        // The first build creates one item per delivery. Later builds reuse the items by index and
        // only swap in the new delivery data. When the number of deliveries changes, the items are
        // built again.
        if (isEmpty(cartConfirmProductListItem)
                || cartConfirmProductListItem.size() != deliveries.size()) {
            cartConfirmProductListItem = new ArrayList<>();
            for (int i = 0; i < deliveries.size(); i++) {
                // Each delivery is given its position so that its item knows which delivery it
                // renders.
                deliveries.get(i).setIndex(i);
                WindowReceivingTimeData wrt = deliveries.get(i).getWrtData();
                // In new-order mode the stored option and the delivery default are reconciled. If
                // the stored option is enabled for this delivery it becomes the delivery's
                // default; otherwise the delivery's default overwrites the stored option. With
                // several deliveries, each later one is checked against the value left by earlier
                // ones. Change mode touches neither.
                if (wrt.isHasWRTOption()) {
                    hasWRTOption = true;
                    if (!changingOrder()) {
                        if (getCartManager().getWRTOption() != null &&
                                wrt.isWRTEnabled(getCartManager().getWRTOption())) {
                            wrt.setDefaultWRT(getCartManager().getWRTOption());
                        } else {
                            getCartManager().setWRTOption(wrt.getDefaultWRT());
                        }
                    }
                }

                CartConfirmProductsItem item = new CartConfirmProductsItem(
                        deliveries.get(i),
                        data -> getCartManager().setWRTOption(data)
                );
                cartConfirmProductListItem.add(item);
            }
        } else {
            for (int i = 0; i < deliveries.size(); i++) {
                deliveries.get(i).setIndex(i);
                WindowReceivingTimeData wrt = deliveries.get(i).getWrtData();
                if (wrt.isHasWRTOption()) {
                    hasWRTOption = true;
                    if (!changingOrder()) {
                        if (getCartManager().getWRTOption() != null &&
                                wrt.isWRTEnabled(getCartManager().getWRTOption())) {
                            wrt.setDefaultWRT(getCartManager().getWRTOption());
                        } else {
                            getCartManager().setWRTOption(wrt.getDefaultWRT());
                        }
                    }
                }
                // Item i always receives delivery i, which holds because the list sizes were
                // checked equal above.
                cartConfirmProductListItem.get(i).setDelivery(deliveries.get(i));
            }
        }

        return cartConfirmProductListItem;
    }

    private CartDetailsHeaderItem getProductListTitle() {
        return new CartDetailsHeaderItem(cart.getProductsData().getTitle());
    }

    private CartPromoDetailsItem getPromoCodeItem() {
        // Only the first voucher on the cart is shown; null means no voucher is applied.
        VoucherData voucherData = (!isEmpty(cart.getVouchers())) ? cart.getVouchers().get(0) : null;
        if (cartPromoDetailsItem == null) {
            cartPromoDetailsItem = new CartPromoDetailsItem(voucherData, changingOrder());
        } else {
            cartPromoDetailsItem.setVoucher(voucherData);
        }

        return cartPromoDetailsItem;
    }

    private CartDetailsHeaderItem getPromoCodeTitle() {
        return new CartDetailsHeaderItem(cart.getPromoCodeTitle());
    }

    private void initViews() {
        rvReviewCart.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) rvReviewCart.getItemAnimator()).setSupportsChangeAnimations(false);
        rvReviewCart.setItemAnimator(null);
        rvReviewCart.setNestedScrollingEnabled(false);

        // Stable ids let the adapter match items across setNewList calls instead of treating every
        // reload as a full replacement.
        reviewCartAdapter.setHasStableIds(true);
        rvReviewCart.setAdapter(reviewCartAdapter);

        // Only the address item reacts. It opens the address picker when an address exists and the
        // add-address screen when none does; returning false leaves the click unconsumed.
        reviewCartAdapter.withOnClickListener((v, adapter, item, position) -> {
            if (item instanceof CartDeliveryAddressItem) {
                logAmplitudeEvent("Cart-2_Ganti alamat");
                if (((CartDeliveryAddressItem) item).getDeliveryAddress() != null) {
                    selectDeliveryAddress();
                } else {
                    addNewDeliveryAddress();
                }
            }

            return false;
        });

        // Click hooks are attached only to the promo item's apply and cancel views; every other
        // view holder returns an empty list and gets no hook.
        reviewCartAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                List<View> views = new ArrayList<>();
                if (viewHolder instanceof CartPromoDetailsItem.ViewHolder) {
                    CartPromoDetailsItem.ViewHolder cph = (CartPromoDetailsItem.ViewHolder) viewHolder;
                    views.add(cph.getButtonApplyPromo());
                    views.add(cph.getImageCancel());
                }

                return views;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<IItem> fastAdapterHolder,
                                IItem item) {
                // The two bound views are told apart by id: apply opens the voucher list for this
                // cart, and cancel asks for confirmation before removeVoucher runs.
                if (view.getId() == R.id.button_apply_promo) {
                    logAmplitudeEvent("Cart-2_Lihat Promo");
                    PromoVouchersActivity
                            .startActivity(getActivity(), cart.getId());
                } else if (view.getId() == R.id.image_cancel) {
                    logAmplitudeEvent("Cart-2_Remove Promo");
                    showAlertDialog(
                            getStringRes(R.string.label_remove_promo),
                            getStringRes(R.string.label_remove_promo_confirm),
                            getStringRes(R.string.label_remove),
                            getStringRes(R.string.alert_label_dismiss),
                            new DialogUtils().new OnAlertDismissListener() {
                                @Override
                                public void onPositive() {
                                    removeVoucher();
                                }
                            });
                }
            }
        });
    }

    private void placeOrder() {
        // progressDialog is a field shared with the voucher and address flows; placeOrderSuccess
        // or placeOrderFailure dismisses it.
        progressDialog = buildProgressDialog(R.string.progress_submitting_wait);
        progressDialog.show();

        Observable<OrderData> observable;

        if (changingOrder()) {
            logAmplitudeEvent("Ubah-2_Ubah sekarang");
            observable = getChangeOrderObservable();
        } else {
            logAmplitudeEvent("Cart-2_Pesan sekarang");
            observable = getPlaceOrderObservable();
        }
        addDisposable(observable.subscribe(
                this::placeOrderSuccess,
                this::placeOrderFailure)
        );
    }

    /**
     * Errors are checked in a fixed priority order: cut-off time passed, order already changed,
     * address problem, voucher problem, non-field error, and otherwise a generic server message.
     * The first two close the screen from their button. The address case opens the editor with the
     * cart's address.
     */
    private void placeOrderFailure(Throwable throwable) {
        dismissProgressDialog(progressDialog);

        Map<String, ArrayList<String>> errorMap =
                WebClient.getInstance(getApplicationContext()).parseError(throwable);
        ErrorResponse error = new ErrorResponse(errorMap);

        if (error.onCutOfTimePassed()) {
            SimpleAlertDialog.newInstance(getStringRes(R.string.alert_failed_to_change_order),
                    error.errorCutoffTimePassed(), getStringRes(R.string.label_return_to_order_details))
                    .withOnButtonClickListener(v -> {
                        logAmplitudeEvent("Ubah fail_back to order");
                        getActivity().finish();
                    })
                    .show(getChildFragmentManager());
        } else if (error.onOrderAlreadyChanged()) {
            SimpleAlertDialog.newInstance(getStringRes(R.string.alert_failed_to_change_order),
                    error.errorOrderAlreadyChanged(), getStringRes(R.string.label_return_to_order_details))
                    .withOnButtonClickListener(v -> getActivity().finish())
                    .show(getChildFragmentManager());
        } else if (error.onAddress()) {
            PlainDialog.newInstance(
                    getString(R.string.dialog_address_reminder_title),
                    getString(R.string.dialog_address_reminder_subtitle),
                    getString(R.string.dialog_address_reminder_button_text),
                    R.drawable.ic_location_data_reminder
            ).withOnButtonClickListener(() -> {
                AddEditAddressActivity.startActivityForOrder(getContext(), cart.getDeliveryAddress());
                return Unit.INSTANCE;
            }).show(getFragmentManager());
        } else if (error.onVoucher()) {
            // The final false is the remove flag, so the voucher dialog is told that no voucher
            // removal was in progress.
            VoucherErrorDialog.showDialog(
                    getChildFragmentManager(), error, changingOrder(), this, false);
        } else if (error.onNonFields()) {
            showAlertDialog(error.getFirst());
        } else {
            showAlertDialog(R.string.alert_server_not_responding);
        }
    }

    private void placeOrderSuccess(OrderData orderData) {
        // The purchase is logged before the cart is cleared, while orderData is fully in hand.
        FacebookAnalytics.instance(getApplicationContext()).logPurchaseEvent(orderData);

        dismissProgressDialog(progressDialog);
        // Clearing the cart and marking product limits unsynced make later screens reload both
        // from the server after the order.
        CartManager.getInstance(getApplicationContext()).clearCart();
        // Reset product limitation quota
        ProductLimitUsageManager.getInstance(getApplicationContext()).setSynced(false);

        OrdersDetailsActivity.startActivity(getContext(), TAG, orderData.getId(), true);
        // The first-order flag and the rate-app timestamp are written only once, so later orders
        // do not move the timestamp forward.
        if (!AppPreference.getFirstOrderPlaced(requireContext())) {
            AppPreference.setFirstOrderPlaced(requireContext(), true);
            AppPreference.setShowRateAppTimeStamp(requireContext(), System.currentTimeMillis());
        }
    }

    /**
     * Uses the loaded cart's id, falling back to the argument id before any cart has loaded. While
     * the request runs the list is hidden and confirm is disabled. Success re-renders and clears
     * the stored promo selection. Failure shows the list again and passes remove=true on to the
     * voucher dialog.
     */
    private void removeVoucher() {
        new GlobalCartRequest()
                .removeVoucher(
                        getToken(),
                        NordenixApp.getInstance().getAppConfigs(),
                        getStore().getId(),
                        isNull(cart) ? cartId : cart.getId())
                .compose(applySchedulers())
                .subscribe(new Observer<CartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
                        progressDialog.show();
                        GONE(rvReviewCart);
                        buttonConfirmOrder.setEnabled(false);
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CartData cartData) {
                        dismissProgressDialog(progressDialog);
                        dispatchOnSuccess(cartData);
                        buttonConfirmOrder.setEnabled(true);
                        AppPreference.setSelectedPromoVoucher(getApplicationContext(), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog(progressDialog);
                        VISIBLE(rvReviewCart);
                        buttonConfirmOrder.setEnabled(true);
                        dispatchOnFailure(e, true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads every saved address, puts default ones first and opens the picker with the current
     * CartManager address preselected. The dialog is kept in a field so onActivityResult can
     * forward results to it.
     */
    private void selectDeliveryAddress() {
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        addDisposable(
                new AccountsRequest.DeliveryAddressRequest()
                        .getAllDeliveryAddresses(getToken(), getStore().getId())
                        .flatMapIterable(deliveryAddressDataList -> deliveryAddressDataList)
                        // Default address first
                        .sorted((o1, o2) -> {
                            // Returns 0 for two addresses of the same kind and -1 when only o1 is
                            // default, so defaults sort ahead of the rest.
                            if (o1.isDefault() == o2.isDefault()) {
                                return 0;
                            } else {
                                return o1.isDefault() ? -1 : 1;
                            }
                        })
                        .toList().toObservable()
                        .compose(applySchedulers())
                        .subscribe(deliveryAddressData -> {
                                    dismissProgressDialog(progressDialog);
                                    deliveryAddressDialog = DeliveryAddressDialog
                                            .newInstance(
                                                    getCartManager().getDeliveryAddress(),
                                                    deliveryAddressData,
                                                    this);
                                    deliveryAddressDialog.show(
                                            getChildFragmentManager(), "DeliveryAddressDialog");
                                },
                                throwable -> {
                                    dismissProgressDialog(progressDialog);
                                    dispatchOnFailure(throwable);
                                }));
    }

    /**
     * Puts the default address first, in place (DeliveryListFunction hands the list here).
     */
    static void processList(List<DeliveryAddressData> deliveryAddresses) {
        // Boolean.compare(b, a) reverses the natural false-before-true order. For a default a and
        // non-default b it gives compare(false, true) = -1, so a comes first.
        Collections.sort(deliveryAddresses, (a, b) -> Boolean.compare(b.isDefault(), a.isDefault()));
    }

    /**
     * Checks run only for a new order: it is blocked when some delivery needs a receiving-time
     * option but none is stored, when there is no address, or when the address lacks contact
     * details. Change mode goes straight to the confirmation dialog.
     */
    @OnClick(R.id.button_confirm_order)
    public void onButtonConfirmOrder() {
        if (!changingOrder()
                && ((getCartManager().getWRTOption() == null && hasWRTOption)
                || getDeliveryAddressItem().getDeliveryAddress() == null
                || !getDeliveryAddressItem().getDeliveryAddress().hasConctactDetails())) {

            showOrderInfoError();

        } else {
            // The grand total title and formatted price are shown in the dialog so the user sees
            // the amount before committing.
            String grandTotalText = cart.getPriceDetail().getGrandTotal().getTitle();
            String price = cart.getPriceDetail().getGrandTotal().getFormattedPrice().toString();
            String confirmLabel;
            String recheckLabel;
            if (changingOrder()) {
                confirmLabel = getStringRes(R.string.dialog_confirm_order_label_change_order_now);
                recheckLabel = getStringRes(R.string.dialog_confirm_order_label_change_order_review_order);
            } else {
                confirmLabel = getStringRes(R.string.dialog_confirm_order_label_order_now);
                recheckLabel = getStringRes(R.string.dialog_confirm_order_label_review_order);
            }
            OrderConfirmationDialog.newInstance(
                    confirmLabel, recheckLabel, grandTotalText, price
            ).show(
                    getChildFragmentManager(),
                    new OrderConfirmationDialog.OrderConfirmationCallback() {
                        @Override
                        public void onConfrimOrderClick() {
                            if (changingOrder())
                                logAmplitudeEvent("Ubah-2 confirm_Ubah");
                            else
                                logAmplitudeEvent("Cart-2-confirm_Pesan");

                            // Only this button sends the order; the review-again button only logs
                            // an event and leaves the user on this screen.
                            placeOrder();
                        }

                        @Override
                        public void onChangeOrderClick() {
                            if (changingOrder())
                                logAmplitudeEvent("Ubah-2 confirm_Cek lagi");
                            else
                                logAmplitudeEvent("Cart-2-confirm_Cek lagi");
                        }
                    });
        }
    }

    /**
     * Starts from a general message and appends one line for each missing detail.
     */
    private void showOrderInfoError() {
        String errorMssg = getStringRes(R.string.error_fill_in_details_to_order);
        String addDeliveryAddress = getStringRes(R.string.error_add_delivery_address);
        String addContactDetails = getStringRes(R.string.error_add_delivery_contact);
        String deliveryHour = getStringRes(R.string.error_delivery_hours);

        StringBuilder stringBuilder = new StringBuilder(errorMssg);

        // The no-address line and the contact-details line are mutually exclusive, since the
        // second needs an address to exist.
        if (getDeliveryAddressItem().getDeliveryAddress() == null) {
            stringBuilder.append("\n").append(addDeliveryAddress);
        }

        if (getDeliveryAddressItem().getDeliveryAddress() != null &&
                !getDeliveryAddressItem().getDeliveryAddress().hasConctactDetails()) {
            stringBuilder.append("\n").append(addContactDetails);
        }

        if (getCartManager().getWRTOption() == null) {
            stringBuilder.append("\n").append(deliveryHour);
        }

        showAlertDialog(getStringRes(R.string.title_message_failed),
                stringBuilder.toString(), null);
    }

    /**
     * A null slider stops the banner. Otherwise new timing, messages and colour are applied, and
     * the switcher is started the first time and only refreshed after that.
     */
    private void updateSlider(SliderData sliderData) {
        if (sliderData == null) {
            infoViewer.stopSwitcher();
        } else {
            infoViewer.setElapseTime(sliderData.getElapseTime());
            infoViewer.setMessages(sliderData.getFormattedMessages());
            infoViewer.setBackgrounColor(sliderData.getBackgroundColor());
            if (!infoViewer.isStarted()) {
                infoViewer.startSwitcher();
            } else {
                infoViewer.updateSwitcher();
            }
        }
    }

    /**
     * The item order here is fixed and the POSITION constants depend on it. The promo block always
     * appears for a new order, but in change mode only when the cart already has a voucher.
     */
    private void updateViews() {
        ArrayList<IItem> items = new ArrayList<>();
        items.add(getDeliveryDateTitle());
        items.add(getDeliveryDateItem());

        items.add(getDeliveryAddressTitle());
        items.add(getDeliveryAddressItem());

        items.add(getProductListTitle());
        items.addAll(getProductListDeliveryItems());

        if (!isEmpty(cart.getVouchers()) || !changingOrder()) {
            items.add(getPromoCodeTitle());
            items.add(getPromoCodeItem());
        }

        items.add(getGrandTotalTitle());
        items.add(getGrandTotalItem());

        // setNewList replaces the whole list, so items from the previous load that are not cached
        // in fields are dropped.
        reviewCartAdapter.setNewList(items);
        updateSlider(cart.getSlider());
    }

    /**
     * Once the address picker has been opened, every result goes to it, because
     * deliveryAddressDialog is never cleared. Before that, a result with request code 1 and
     * RESULT_OK carries a new address, which is stored and shown. That branch expects a cart and
     * an address item from a prior load.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (deliveryAddressDialog != null) {
            deliveryAddressDialog.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            DeliveryAddress address = data.getParcelableExtra("key_delivery_address");
            DeliveryAddressData deliveryAddressData = new DeliveryAddressData(address);
            getCartManager().setDeliveryAddress(deliveryAddressData);
            cartDeliveryAddressItem.setDeliveryAddress(getCartManager().getDeliveryAddress());
            cart.setDeliveryAddress(getCartManager().getDeliveryAddress());
            // Only the address row is redrawn rather than reloading the whole list.
            reviewCartAdapter.notifyItemChanged(POSITION_DELIVERY_ADDRESS);
        }
    }

    private void addNewDeliveryAddress() {
        AddEditAddressActivity.startActivityForOrder(getActivity());
    }

    /**
     * The cart, the CartManager and the visible item are all updated so the confirm check and the
     * order request see the same address.
     */
    @Override
    public void onDeliveryAddressChanged(DeliveryAddressData deliveryAddress) {
        cart.setDeliveryAddress(deliveryAddress);
        getCartManager().setDeliveryAddress(deliveryAddress);
        getDeliveryAddressItem().setDeliveryAddress(getCartManager().getDeliveryAddress());
        reviewCartAdapter.notifyItemChanged(POSITION_DELIVERY_ADDRESS);
    }

    /**
     * In change mode the cart is reloaded with the voucher disabled instead of removing it on the
     * server; a new order removes it through removeVoucher.
     */
    @Override
    public void onCancelVoucher() {
        if (changingOrder()) {
            logAmplitudeEvent("Ubah fail_Lanjut");
            getCart(true);
        } else {
            removeVoucher();
        }
    }

    @Override
    public void onAddMoreProducts() {
        if (changingOrder())
            logAmplitudeEvent("Ubah fail_Tambah Barang");

        ((CartDetailsActivity) getActivity()).loadCartReviewFragment();
    }

    @Override
    public void onChatCS() {

    }

    private void dispatchOnFailure(Throwable throwable) {
        dispatchOnFailure(throwable, false);
    }

    /**
     * Prints the stack trace and parses the error body. An empty map gives the generic server
     * message. Field errors open the voucher dialog with the remove flag and show no alert.
     * Non-field errors and any other first error are shown as an alert when non-empty.
     */
    public void dispatchOnFailure(Throwable throwable, boolean remove) {
        throwable.printStackTrace();
        Map<String, ArrayList<String>> errorMap =
                WebClient.getInstance(getApplicationContext()).parseError(throwable);

        if (isEmpty(errorMap)) {
            showAlertDialog(R.string.alert_server_not_responding);
        } else {
            ErrorResponse error = new ErrorResponse(errorMap);
            String errorMssg = null;

            if (error.onFields()) {
                VoucherErrorDialog.showDialog(getChildFragmentManager(), error, changingOrder(), this, remove);
            } else if (error.onNonFields()) {
                errorMssg = error.errorNonField();
            } else {
                errorMssg = error.getFirst();
            }

            if (!isEmpty(errorMssg)) {
                showAlertDialog(errorMssg);
            }
        }
    }

    /**
     * The screen is shown only when there is at least one delivery and the first delivery has cart
     * lines. Otherwise an empty-cart toast is shown and the activity finishes. Later deliveries
     * are not checked.
     */
    private void dispatchOnSuccess(CartData cartData) {
        cart = cartData;
        deliveries = cartData.getProductsData().getDeliveries();

        if (!deliveries.isEmpty() && !cart.getProductsData().getDeliveries().get(0)
                .getCartLines().isEmpty()) {
            updateViews();
            VISIBLE(buttonConfirmOrder, rvReviewCart);
            GONE(progressBar);

            if (AppPreference.getSelectedPromoVoucher(getApplicationContext()) != null &&
                    changingOrder()) {
            }
        } else {
            showToast(R.string.activity_cart_review_empty_cart);
            getActivity().finish();
        }
    }
}
