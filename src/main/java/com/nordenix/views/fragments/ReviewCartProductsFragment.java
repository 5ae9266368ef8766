/*
 * Shows a cart for review, grouped into deliveries, and lets the user change quantities, delete
 * lines, add products and continue to delivery details. It runs in two modes: with an empty order
 * id it reloads and syncs the normal cart through CartManager, and with a non-empty order id it
 * loads an existing order's cart through GlobalCartRequest and keeps edits in CartManager's
 * change-order products map, keyed by product id. getCart feeds dispatchOnSuccess, which stores
 * the cart and its deliveries and then rebuilds five stacked sub-adapters. Delivery items call
 * back through the GlobalCartSystem methods getCartItemQuantity and addOrRemoveItem. A quantity of
 * zero leads to the delete dialog, which is deferred until the soft keyboard closes.
 */
package com.nordenix.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.InfoViewerLayout;
import com.nordenix.customs.KeyboardStatusHelper;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.ProductLimitUsageManager;
import com.nordenix.models.CartData;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.ProductData;
import com.nordenix.models.SliderData;
import com.nordenix.utils.DialogUtils;
import com.nordenix.views.activities.AddMoreProductsActivity;
import com.nordenix.views.activities.BaseActivity;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.items.CartDetailsHeaderItem;
import com.nordenix.views.items.CartPriceChangesAlertItem;
import com.nordenix.views.items.ProductListItem;
import com.nordenix.views.items.ReviewCartDeliveryItem;
import com.nordenix.views.items.ReviewCartGrandTotalItem;
import com.nordenix.webservices.requests.GlobalCartRequest;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ReviewCartProductsFragment extends BaseFragment implements CartManager.GlobalCartSystem {

    /**
     * In change-order mode, when the map holds exactly this many products, deletion is refused and
     * a minimum-item alert is shown instead.
     */
    private static final int MIN_PRODUCTS_IN_ORDER = 1;
    private static final String KEY_ORDER_ID = "key_order_id";

    /**
     * These positions fix the section order inside reviewCartAdapter: price-change alert, delivery
     * header, deliveries, prices header, grand total.
     */
    private static final int POSITION_PRICE_CHANGE = 0;
    private static final int POSITION_DELIVERY_TITLE = 1;
    private static final int POSITION_DELIVERY_PRODUCTS = 2;
    private static final int POSITION_PRICES_TITLE = 3;
    private static final int POSITION_GRAND_TOTAL = 4;

    public static final String TAG = "ReviewCartProductsFragment";

    /**
     * These view fields are filled by ReviewCartProductsFragment_ViewBinding and set back to null
     * by its unbind.
     */
    RecyclerView rvReviewCart;

    ProgressBar progressBar;

    LinearLayout layoutButtons;

    Button buttonContinue;

    InfoViewerLayout infoViewer;

    /**
     * Root adapter; the five ItemAdapters below are attached to it in initViews, each holding one
     * section.
     */
    private FastItemAdapter reviewCartAdapter = new FastItemAdapter();
    private com.mikepenz.fastadapter.adapters.ItemAdapter<CartPriceChangesAlertItem> priceChangeAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private com.mikepenz.fastadapter.adapters.ItemAdapter<CartDetailsHeaderItem> deliveryTitleAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private com.mikepenz.fastadapter.adapters.ItemAdapter<CartDetailsHeaderItem> pricesTitleAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private com.mikepenz.fastadapter.adapters.ItemAdapter<ReviewCartDeliveryItem> deliveryAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private com.mikepenz.fastadapter.adapters.ItemAdapter<ReviewCartGrandTotalItem> grandTotalAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();

    private CartManager cartManager;
    private HashMap<String, Boolean> productListItemFlagsMap;
    /**
     * Starts as CLOSED and is updated by the keyboard subscription in init; addOrRemoveItem reads
     * it to decide whether the delete dialog can open now.
     */
    private KeyboardStatusHelper.KeyboardStatus keyboardStatus = KeyboardStatusHelper.KeyboardStatus.CLOSED;
    /**
     * Holds a product whose quantity hit zero while the keyboard was open; the keyboard
     * subscription shows its delete dialog once the keyboard closes, then clears it.
     */
    private ProductData productToBeDeleted;

    /**
     * An empty string means the normal cart; any other value switches every changingOrder() check
     * to change-order mode.
     */
    private String orderId;
    /**
     * This is the same list object as cart.getProductsData().getDeliveries(), so removals in
     * deleteCartLine also change the cart's own delivery list.
     */
    private List<CartDeliveryData> deliveries;
    private CartData cart;

    public static ReviewCartProductsFragment newInstance() {
        return newInstance("");
    }

    public static ReviewCartProductsFragment newInstance(final String orderId) {
        final Bundle args = new Bundle();
        // A null id is stored as an empty string, so changingOrder() treats it as the normal cart
        // and the argument is never null.
        args.putString(KEY_ORDER_ID, orderId == null ? "" : orderId);
        final ReviewCartProductsFragment fragment = new ReviewCartProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; without arguments getArguments() returns
        // null and this line throws.
        orderId = getArguments().getString(KEY_ORDER_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_review_cart_products, container, false);
        // Binding must come first, because init and initViews use rvReviewCart, layoutButtons and
        // buttonContinue.
        ButterKnife.bind(this, view);
        init();
        initViews();

        // Change-order mode loads the cart once, here; normal mode reloads it in onResume every
        // time the fragment resumes instead.
        if (changingOrder()) {
            getCart();
        }

        return view;
    }

    private void init() {
        cartManager = CartManager.getInstance(getApplicationContext());
        // Background syncing and the pending refresh job are stopped while this screen is open.
        cartManager.stopCartSyncing();
        cartManager.cancelRefreshJob();
        productListItemFlagsMap = new HashMap<>();
        productListItemFlagsMap.put("is_cart_review", true);

        // When the keyboard closes, any deferred deletion gets its dialog, with focus moved to the
        // button row first; otherwise the list takes focus and the product rows are redrawn.
        addDisposable(new KeyboardStatusHelper(getActivity()).status().subscribe(keyboardStatus -> {
            ReviewCartProductsFragment.this.keyboardStatus = keyboardStatus;
            if (keyboardStatus == KeyboardStatusHelper.KeyboardStatus.CLOSED && productToBeDeleted != null) {
                layoutButtons.requestFocus();
                showDeleteCartLineDialog(productToBeDeleted);
                productToBeDeleted = null;
            } else if (keyboardStatus == KeyboardStatusHelper.KeyboardStatus.CLOSED) {
                rvReviewCart.requestFocus();
                notifyProductsChanged();
            }
        }));
    }

    private void initViews() {
        buttonContinue.setEnabled(true);

        rvReviewCart.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast assumes the default item animator is a SimpleItemAnimator; change animations
        // are turned off and then the animator is removed entirely.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvReviewCart.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        rvReviewCart.setItemAnimator(null);
        rvReviewCart.setAdapter(reviewCartAdapter);

        // The first argument is the section's slot in the root adapter, taken from the POSITION_
        // constants.
        reviewCartAdapter.addAdapter(POSITION_PRICE_CHANGE, priceChangeAdapter);
        reviewCartAdapter.addAdapter(POSITION_DELIVERY_TITLE, deliveryTitleAdapter);
        reviewCartAdapter.addAdapter(POSITION_DELIVERY_PRODUCTS, deliveryAdapter);
        reviewCartAdapter.addAdapter(POSITION_PRICES_TITLE, pricesTitleAdapter);
        reviewCartAdapter.addAdapter(POSITION_GRAND_TOTAL, grandTotalAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!changingOrder())
            getCart();
    }

    /**
     * In change-order mode the chosen products come back through onActivityResult rather than
     * through a reload in onResume.
     */
    public void onAddMoreClick() {
        if (changingOrder()) {
            AddMoreProductsActivity.startForChangeOrder(getActivity());
            logAmplitudeEvent("Ubah_Tambah Barang");
        } else {
            AddMoreProductsActivity.startActivity(getContext());
            logAmplitudeEvent("Cart-1_Tambah Barang");
        }
    }

    /**
     * In change-order mode no server call is made: a copy of the map's lines and the cart id are
     * passed straight on. In normal mode the button is disabled and a progress dialog shown while
     * the cart syncs. The first emitted cart opens delivery details with null lines; on error the
     * dialog is only dismissed and the button re-enabled.
     */
    public void onContinueClick(View view) {
        if (changingOrder()) {
            logAmplitudeEvent("Ubah_Lanjut");
            ((CartDetailsActivity) getActivity()).loadDeliveryDetailsFragment(new ArrayList<CartLineData>(cartManager.getChangeOrderProductsMap().values()), cart.getId());
        } else {
            view.setEnabled(false);
            progressDialog = buildProgressDialog(R.string.progress_loading_wait);
            progressDialog.show();
            CartManager.getInstance(getApplicationContext())
                    .syncCart(getApplicationContext())
                    .compose(applySchedulers())
                    .subscribe(new Observer<CartData>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onNext(CartData cartData) {
                            progressDialog.dismiss();
                            view.setEnabled(true);
                            ((CartDetailsActivity) getActivity()).loadDeliveryDetailsFragment(null, ReviewCartProductsFragment.this.cart.getId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            view.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Hooks clicks on the trash icon of ProductListItem rows; other view holders return null and
     * get no listener. It logs the normal-cart event name in both modes.
     */
    private class DeleteProductClickEventHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<ProductListItem> {

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProductListItem.ViewHolder) {
                return ((ProductListItem.ViewHolder) viewHolder).imageTrash;
            }
            return null;
        }

        @Override
        public void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter<ProductListItem> fastAdapter, ProductListItem item) {
            logAmplitudeEvent("Cart-1_Hapus");
            showDeleteCartLineDialog(item.product);
        }

    }

    @Override
    public int getCartItemQuantity(ProductData product) {
        if (changingOrder()) {
            return ((CartLineData) cartManager.getChangeOrderProductsMap().get(product.getId())).getProduct().getQuantity();
        }
        return cartManager.getCartItemQuantity(product);
    }

    @Override
    public void addOrRemoveItem(ProductData product) {
        if (changingOrder()) {
            logAmplitudeEvent("Ubah_Edit quantity");
        } else {
            logAmplitudeEvent("Cart-1_Edit quantity");
        }

        if (product.getQuantity() == 0) {
            if (KeyboardStatusHelper.KeyboardStatus.CLOSED.equals(keyboardStatus)) {
                showDeleteCartLineDialog(product);
            } else {
                hideKeyboard(rvReviewCart);
                productToBeDeleted = product;
            }
        } else {
            productToBeDeleted = null;
            if (changingOrder()) {
                updateCartItem(product);
            } else {
                cartManager.addOrUpdateItem(product);
            }

            updatePrices();
            updateDeliveryFeeMessage();
        }
    }

    private void showDeleteCartLineDialog(final ProductData product) {
        if (changingOrder()) {
            logAmplitudeEvent("Ubah_Hapus");
        }
        // We replace delete operation with pick minimum 1 product if user try to empty purchased cart items
        if (changingOrder() && cartManager.getChangeOrderProductsMap().size() == MIN_PRODUCTS_IN_ORDER) {
            showAlertDialog(
                    getStringRes(R.string.fragment_review_cart_product_failed_to_delete_item),
                    getStringRes(R.string.fragment_review_cart_product_min_item_limit),
                    new DialogUtils().new OnAlertDismissListener() {
                        @Override
                        public void onPositive() {
                            logAmplitudeEvent("Ubah delete_Back");
                            if (product.getQuantity() == 0) {
                                product.setQuantity(1);
                                if (changingOrder()) {
                                    updateCartItem(product);
                                } else {
                                    cartManager.addOrUpdateItem(product);
                                }
                                notifyProductsChanged();
                            }
                        }
                    });

        } else {
            ((BaseActivity) getActivity()).showAlertDialog(
                    getString(R.string.alert_delete_complaint_title),
                    getString(R.string.alert_delete_cart_product_message, product.getTitle().toString()),
                    getString(R.string.label_remove),
                    getString(R.string.label_cancel),
                    new DialogUtils().new OnAlertDismissListener() {
                        @Override
                        public void onNegative() {
                            super.onNegative();
                            if (product.getQuantity() == 0) {
                                product.setQuantity(1);
                                if (changingOrder()) {
                                    updateCartItem(product);
                                } else {
                                    cartManager.addOrUpdateItem(product);
                                }
                                notifyProductsChanged();
                            }
                        }

                        @Override
                        public void onPositive() {
                            super.onPositive();
                            // Set explicitly because the trash icon can open this dialog at a
                            // non-zero quantity; in normal mode deleteCartLine then writes the
                            // product to CartManager with quantity 0.
                            product.setQuantity(0);
                            deleteCartLine(product);
                        }
                    },
                    dialog -> {
                        if (product.getQuantity() == 0) {
                            product.setQuantity(1);
                            if (changingOrder()) {
                                updateCartItem(product);
                            } else {
                                cartManager.addOrUpdateItem(product);
                            }
                            notifyProductsChanged();
                        }
                    });
        }
    }

    /**
     * Scans every delivery for the line with this product id and removes it. If that empties the
     * delivery, the delivery is dropped and its index, assigned in updateDeliveries, is used as
     * the item identifier to remove. Example: deliveries A (index 0) and B (index 1), with B
     * holding only this product, gives deletedDeliveryPosition 1 and removeByIdentifier(1). The
     * break leaves only the inner loop. Indexes are not renumbered after a removal.
     */
    private void deleteCartLine(ProductData product) {
        int deletedDeliveryPosition = -1;

        for (Iterator<CartDeliveryData> iterator = deliveries.iterator(); iterator.hasNext(); ) {
            CartDeliveryData delivery = iterator.next();
            for (Iterator<CartLineData> cartLineIterator = delivery.getCartLines().iterator(); cartLineIterator.hasNext(); ) {
                CartLineData cartLine = cartLineIterator.next();
                if (cartLine.getProduct().getId().equals(product.getId())) {
                    cartLineIterator.remove();
                    if (isEmpty(delivery.getCartLines())) {
                        deletedDeliveryPosition = delivery.getIndex();
                        iterator.remove();
                    }
                    break;
                }
            }
        }

        // Change-order edits stay local in the map; a normal cart writes the zero-quantity product
        // to CartManager and syncs right away.
        if (changingOrder()) {
            cartManager.getChangeOrderProductsMap().remove(product.getId());
        } else {
            cartManager.addOrUpdateItem(product);
            syncCartImmediately();
        }

        // It will removes certain delivery only if it's empty
        if (deletedDeliveryPosition != -1) {
            deliveryAdapter.removeByIdentifier((long) deletedDeliveryPosition);
        } else {
            notifyProductsChanged();
        }

        updatePrices();
        updateDeliveryFeeMessage();

        // Removing the last delivery closes the whole activity.
        if (deliveries.isEmpty()) {
            getActivity().finish();
        }
    }

    private void notifyProductsChanged() {
        // Notifies the root FastAdapter, so every section is redrawn, not only the deliveries.
        deliveryAdapter.getFastAdapter().notifyAdapterDataSetChanged();
    }

    /**
     * Copies the quantity onto both the line and its product, because getCartItemQuantity reads
     * the product's quantity. The map holds the same line objects as the cart's deliveries, so the
     * cart sees the change too. A product not in the map makes this throw.
     */
    private void updateCartItem(ProductData product) {
        CartLineData cartLineData = ((CartLineData) cartManager.getChangeOrderProductsMap().get(product.getId()));
        cartLineData.setQuantity(product.getQuantity());
        cartLineData.getProduct().setQuantity(product.getQuantity());
        cartManager.getChangeOrderProductsMap().put(product.getId(), cartLineData);
    }

    private void updateTitles() {
        // Cleared before adding so repeated loads do not stack duplicate headers.
        pricesTitleAdapter.clear();
        deliveryTitleAdapter.clear();
        pricesTitleAdapter.add(new CartDetailsHeaderItem(cart.getPriceSectionTitle()));
        deliveryTitleAdapter.add(new CartDetailsHeaderItem(cart.getProductsData().getTitle()));
    }

    /**
     * Numbers each delivery by its list position, the index deleteCartLine relies on, and replaces
     * all delivery items at once. Each nested list shares the outer RecyclerView's view pool.
     */
    private void updateDeliveries() {
        List<ReviewCartDeliveryItem> reviewCartDeliveryItemArrayList = new ArrayList<>();
        for (int index = 0; index < deliveries.size(); index++) {
            final ReviewCartDeliveryItem reviewCartDeliveryItem;
            deliveries.get(index).setIndex(index);
            reviewCartDeliveryItem = new ReviewCartDeliveryItem(deliveries.get(index)).withGloabCart(this).withRecycledViewPool(rvReviewCart.getRecycledViewPool()).withDeleteEventHook(new DeleteProductClickEventHook());
            reviewCartDeliveryItemArrayList.add(reviewCartDeliveryItem);
        }
        deliveryAdapter.set(reviewCartDeliveryItemArrayList);
    }

    private void updatePrices() {
        // Posted to the RecyclerView's message queue, so the grand-total item is rebuilt from the
        // current cart object on a later UI-thread pass.
        rvReviewCart.post(() -> {
            grandTotalAdapter.clear();
            grandTotalAdapter.add(new ReviewCartGrandTotalItem(cart, rvReviewCart.getRecycledViewPool(), ProductLimitUsageManager.getInstance(getContext())));
        });
    }

    /**
     * Builds a one-message banner. With no server message, or with the total at or above the
     * free-shipping threshold, it shows the free-delivery text on green. Otherwise the server
     * message is formatted with the remaining amount in bold. Example: threshold 100000 and total
     * 75000 put formatPrice(25000) into the message's placeholder. The elapse time is copied from
     * the server slider.
     */
    private void updateDeliveryFeeMessage() {

        SliderData slider = cart.getSlider();
        double minimalOrderssRequired = cart.getShippingInfo().getFreeShippingThreshold();
        double total = cart.getCalculatedTotal();

        String sliderMessage = isEmpty(slider.getMessages()) ? null : slider.getMessages().get(0);
        SliderData sliderData = new SliderData();

        // Computed before the branch and may be negative, but it is used only when the threshold
        // exceeds the total.
        String formattedTotal = ProductData.formatPrice(minimalOrderssRequired - total).toString();
        if (sliderMessage == null || minimalOrderssRequired <= total) {
            sliderData.setMessages(new ArrayList<String>() {{
                add(getStringRes(R.string.fragment_review_cart_product_list_no_delivery_free));
            }});
            sliderData.setBackgroundColor(getColorRes(R.color.colorGreen1));
        } else {
            sliderData.setMessages(new ArrayList<String>() {{
                add(String.format(sliderMessage, "<b>" + formattedTotal + "</b>"));
            }});
            sliderData.setBackgroundColor(getColorRes(R.color.colorAccentLight));
        }

        sliderData.setElapseTime(slider.getElapseTime());
        updateSlider(sliderData);
    }

    /**
     * A null slider stops the switcher; otherwise the settings are applied and the switcher is
     * started the first time and updated after that.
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

    private void updatePriceChanges() {
        priceChangeAdapter.clear();
        // The alert is shown only when price-change info exists and lists at least one item.
        if (cart.getPriceChangeInfo() != null && !isEmpty(cart.getPriceChangeInfo().getItems())) {
            priceChangeAdapter.add(new CartPriceChangesAlertItem(cart.getPriceChangeInfo()));
        }
    }

    /**
     * Hides the list and sends the full item list, existing lines plus additions, for this cart
     * id. A successful response goes through dispatchOnSuccess, which rebuilds the map and every
     * section.
     */
    private void addAdditionalProductsForChangeOrder(ArrayList<GlobalCartItem> itemsToAdd) {
        VISIBLE(progressBar);
        GONE(rvReviewCart, layoutButtons);
        addDisposable(new GlobalCartRequest()
                .withCartId(cart.getId())
                .withGlobalCartItems(itemsToAdd)
                .addAdditionalProductsInCart(getToken(), getStore().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::dispatchOnSuccess, e -> {
                    GONE(progressBar);
                    dispatchOnFailure(e, true);
                }));
    }

    private boolean changingOrder() {
        return !isEmpty(orderId);
    }

    private void getCart() {
        VISIBLE(progressBar);
        GONE(rvReviewCart, layoutButtons);

        // Both sources run on the io scheduler and deliver on the main thread, so
        // dispatchOnSuccess can touch views.
        Observable<CartData> cartObservable = (changingOrder()) ?
                new GlobalCartRequest().withOrderId(orderId).updateCart(getToken(), getStore().getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                : CartManager.getInstance(getApplicationContext()).syncCart(getApplicationContext())
                            .subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        addDisposable(cartObservable
                .subscribe(this::dispatchOnSuccess, e -> {
                    GONE(progressBar);
                    dispatchOnFailure(e, true);
                }));
    }

    /**
     * A normal cart replaces CartManager's local cart with the server copy. In change-order mode
     * the map is cleared and refilled from every line, so lines no longer on the server drop out.
     */
    private void dispatchOnSuccess(CartData cartData) {
        this.cart = cartData;
        this.deliveries = cartData.getProductsData().getDeliveries();
        if (!changingOrder()) {
            cartManager.replaceWithServerCart(cartData);
        } else {
            cartManager.getChangeOrderProductsMap().clear();
            for (CartDeliveryData delivery : cartData.getProductsData().getDeliveries()) {
                for (CartLineData cartLine : delivery.getCartLines()) {
                    cartManager.getChangeOrderProductsMap().put(cartLine.getProduct().getId(), cartLine);
                }
            }
        }
        // No deliveries, or a first delivery with no lines, counts as an empty cart: a toast is
        // shown and the activity closes.
        if (isEmpty(deliveries) || isEmpty(cart.getProductsData().getDeliveries().get(0).getCartLines())) {
            showToast(R.string.activity_cart_review_empty_cart);
            getActivity().finish();
        } else {
            GONE(progressBar);
            VISIBLE(rvReviewCart, layoutButtons);
            updateTitles();
            updatePriceChanges();
            updateDeliveries();
            updatePrices();
            updateDeliveryFeeMessage();
        }
    }

    /**
     * Reads quantities from the cart's current lines. Map edits share these line objects and
     * deletions share the delivery list, so local changes are included.
     */
    private ArrayList<GlobalCartItem> generateCartItems() {
        ArrayList<GlobalCartItem> cartItemsToBeAdded = new ArrayList<>();
        for (CartDeliveryData cartDeliveryData : cart.getProductsData().getDeliveries()) {
            for (CartLineData cartLineData : cartDeliveryData.getCartLines()) {
                cartItemsToBeAdded.add(new GlobalCartItem.Builder()
                        .quantity(cartLineData.getQuantity())
                        .productId(cartLineData.getProduct().getId()).build());
            }
        }
        return cartItemsToBeAdded;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 101 is handled. Pending additional items are merged with the current
        // lines and sent, and the additional map is cleared right after the request starts, not
        // after it succeeds.
        switch (requestCode) {
            case 101:
                if (!cartManager.getAdditionalCartItemsHashMap().isEmpty()) {
                    ArrayList<GlobalCartItem> cartItemsToBeAdded = generateCartItems();
                    cartItemsToBeAdded.addAll(cartManager.getAdditionalCartItemsHashMap().values());
                    addAdditionalProductsForChangeOrder(cartItemsToBeAdded);
                    cartManager.getAdditionalCartItemsHashMap().clear();
                }
                break;
        }
    }

}
