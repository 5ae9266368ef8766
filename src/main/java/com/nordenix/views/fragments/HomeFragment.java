/*
 * Builds the home screen as one RecyclerView fed by a composite adapter whose sections hold
 * loyalty point info, a banner, a greeting, paged products and footer items. Each resume calls
 * refreshPage, which rebuilds the pagination pipeline and syncs the cart, then requests loyalty
 * points, banners and home configs, each result replacing only its own section. Product pages flow
 * from the endless scroll listener into a PublishSubject, through the product request, and into
 * dispatchOnLoadProductsSuccess, which appends items and re-enables scrolling while a next page
 * exists. isResetPage makes the first page after a refresh clear the product-related sections.
 * Cart edits from product rows go through CartManager.
 */
package com.nordenix.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordenix.PlainDialog;
import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.interfaces.SearchProducts;
import com.nordenix.models.BannerData;
import com.nordenix.models.CartData;
import com.nordenix.models.ProductData;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.utils.NordenixUtils;
import com.nordenix.views.activities.AddEditAddressActivity;
import com.nordenix.views.activities.LoyaltyPointActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.events.OnTouchHideKeyboardEvent;
import com.nordenix.views.items.HomeBannerItem;
import com.nordenix.views.items.HomeGreetingItem;
import com.nordenix.views.items.HomeLoyaltyPointInfoItem;
import com.nordenix.views.items.HomeMoreProductsItem;
import com.nordenix.views.items.ProductListItem;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AppConfigRequest;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.requests.ProductRequest;
import com.nordenix.webservices.responses.AppConfigResponse;
import com.nordenix.webservices.responses.ProductResponse;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Home screen showing loyalty points, banners, a greeting and a paginated product list.
 * This class implements {@link CartManager.GlobalCartSystem} for keeping the cart in sync
 * with the server.
 */

public class HomeFragment extends BaseFragment
        implements SearchProducts, CartManager.GlobalCartSystem {

    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Indexes passed to homeAdapter.addAdapter in initRvHome; they decide where each section's
     * sub-adapter sits in the composite list.
     */
    private static final int POSITION_LOYALTY_POINT = 0;
    private static final int POSITION_BANNER = 1;
    private static final int POSITION_GREETING = 2;
    private static final int POSITION_PRODUCTS = 3;
    private static final int POSITION_MORE_PRODUCTS = 5;
    private static final int POSITION_FOOTER = 4;
    RecyclerView rvHome;
    ProgressBar progressBar;
    Unbinder unbinder;
    private CartManager cartManager;
    /**
     * Receives page numbers from the scroll listener's onLoadMore; initPagination replaces it with
     * a new subject and subscription on every refreshPage.
     */
    private io.reactivex.subjects.PublishSubject<Integer> pagination;
    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Composite adapter set on rvHome; the item adapters below become its sections in initRvHome.
     */
    private final FastItemAdapter homeAdapter = new FastItemAdapter();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<HomeLoyaltyPointInfoItem> loyaltyPointInfoAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<HomeBannerItem> bannerAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<HomeGreetingItem> greetingsAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<ProductListItem> productsAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter_extensions.items.ProgressItem> footerAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<HomeMoreProductsItem> moreProductsAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final Handler handler = new Handler();
    /**
     * Posted through handler from the pagination chain, so the footer change runs after the
     * current callback rather than inside it.
     */
    private final Runnable footerRunnable = () -> {
        // get footer and disable so it will hide itself because scrolling ends
        footerAdapter.clear();
        footerAdapter.add(new com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled( false));
    };
    /**
     * Holds only the most recent page's products; earlier pages remain only as rows in
     * productsAdapter.
     */
    private ArrayList<ProductData> products = new ArrayList<>();
    /**
     * True from refreshPage until the first page after it arrives, so that page clears greetings,
     * products and the more-products item before adding its own; later pages append.
     */
    private boolean isResetPage = true;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static HomeFragment newInstance() {
        final Bundle args = new Bundle();
        final HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // required empty constructor

    }

    /**
     * Success handler for refreshCart, run on the main thread once syncCart emits.
     */
    private void dispatchCartOnSuccess(final CartData cartData) {
        // replace old cart data with server cart data
        cartManager.replaceWithServerCart(cartData);
    }

    /**
     * Rebuilds the banner section from scratch: clearing first means an empty list leaves no
     * banner, while a non-empty list becomes a single HomeBannerItem whose two subjects route
     * taps.
     */
    private void dispatchOnBannerSuccess(final List<BannerData> banners) {
        bannerAdapter.clear();
        if (isEmpty(banners))
            return;
        final HomeBannerItem homeBannerItem = new HomeBannerItem(banners);
        // A next-delivery tap opens order details for that banner's order id, passing TAG as the
        // caller.
        homeBannerItem.getNextDeliverySubject().doOnNext((Consumer<BannerData>)(bannerData -> {
                    OrdersDetailsActivity.startActivity(getActivity(), HomeFragment.TAG, bannerData.getOrderId(), false);
                    logAmplitudeEvent("Home_Next order");
                })).subscribe();
        // A plain banner tap hands the banner's name and target to NordenixUtils.launchChromeTab.
        homeBannerItem.getBannerSubject().doOnNext((Consumer<BannerData>) bannerData -> {
            NordenixUtils.launchChromeTab(getContext(), bannerData.getName(), bannerData.getTarget());
            logAmplitudeEvent("Home_Banner");
        }).subscribe();
        bannerAdapter.add(homeBannerItem);
    }

    /**
     * Shared error handler for the banner and loyalty point requests: it stops the full-screen
     * spinner, shows the list again and raises the server-not-responding alert.
     */
    private void dispatchOnFailure(final Throwable throwable) {
        throwable.printStackTrace();
        GONE(progressBar);
        VISIBLE(rvHome);
        showAlertDialog(R.string.alert_server_not_responding);
    }

    /**
     * Shows the address reminder only when the server flags it; otherwise the response changes
     * nothing.
     */
    private void dispatchOnHomeConfigsSuccess(final AppConfigResponse.HomeConfigResponse homeConfigResponse) {
        if (homeConfigResponse.isShowAddressPopup()) {
            PlainDialog.newInstance(
                    getString(R.string.dialog_address_reminder_title)
                    , getString(R.string.dialog_address_reminder_subtitle)
                    , getString(R.string.dialog_address_reminder_button_text)
                    , R.drawable.ic_location_data_reminder
            ).withOnButtonClickListener(() -> {
                AddEditAddressActivity.startActivity(getContext(), homeConfigResponse.getDeliveryAddress());
                // The button listener returns a Kotlin Unit, so the Java lambda has to return
                // Unit.INSTANCE explicitly.
                return Unit.INSTANCE;
            }).show(getFragmentManager());
        }
    }

    /**
     * Handles one page from the pagination chain. Example: page 1 with a next link enables the
     * listener, clears the old sections, then appends its products and the greeting; page 2 with
     * no next link leaves the listener disabled from onLoadMore and adds the more-products item
     * after its products.
     */
    private void dispatchOnLoadProductsSuccess(final ProductResponse.HomeProductList homeProductList) {
        // onLoadMore disabled the listener before this request, so it stays off once the last page
        // is reached.
        if (!isEmpty(homeProductList.getNext())) endlessRecyclerOnScrollListener.enable();
        if (isResetPage) {
            greetingsAdapter.clear();
            productsAdapter.clear();
            moreProductsAdapter.clear();
            isResetPage = false;
        }
        // Replaced, not merged: products keeps only this page, which is what gets appended next.
        products = new ArrayList<>(homeProductList.getProductListWithGreetings().getProducts());

        //  show products
        if (!products.isEmpty()) {
            productsAdapter.add(ProductListItem.createItems(products, this, true));
        }

        // Added once per refresh, because the reset empties this section and later pages find it
        // filled.
        if (greetingsAdapter.getAdapterItemCount() == 0) {
            greetingsAdapter.add(new HomeGreetingItem(
                    homeProductList.getProductListWithGreetings().getTitle()
                    , homeProductList.getProductListWithGreetings().getSubtitle()));
        }

        // No next link means the last page, so the more-products item closes the list.
        if (isEmpty(homeProductList.getNext()))
            moreProductsAdapter.add(new HomeMoreProductsItem());

        GONE(progressBar);
        VISIBLE(rvHome);

    }

    /**
     * Clearing first means a null response or one without a loyalty point removes the section
     * instead of keeping stale data.
     */
    private void dispatchOnLoyaltyPointTotal(final StoreLoyaltyPointData storeLoyaltyPointData) {
        loyaltyPointInfoAdapter.clear();
        if (isNull(storeLoyaltyPointData) || isNull(storeLoyaltyPointData.getLoyaltyPoint())) return;
        loyaltyPointInfoAdapter.add(new HomeLoyaltyPointInfoItem(storeLoyaltyPointData));
    }

    /**
     * Errors go to the one-argument dispatchOnFailure, which shows the server alert.
     */
    private void getBanners() {
        addDisposable(WebClient.getBannerClient().getBanners(getToken(), getStore().getId()).compose(applySchedulers())
                .subscribe(this::dispatchOnBannerSuccess, this::dispatchOnFailure));
    }

    /**
     * Uses a full Observer so its Disposable is registered in onSubscribe; failures are only
     * printed, with no alert, and the popup simply does not appear.
     */
    private void getHomeConfigs() {
        new AppConfigRequest.HomeConfigRequest().getHomeConfigs(getToken(), getStore().getId()).compose(applySchedulers())
                .subscribe(new io.reactivex.Observer<AppConfigResponse.HomeConfigResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AppConfigResponse.HomeConfigResponse homeConfigResponse) {
                        dispatchOnHomeConfigsSuccess(homeConfigResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the request for one page without starting it; flatMap in initPagination subscribes to
     * it.
     */
    private Observable<ProductResponse.HomeProductList>  getProductsObservable( final int page) {
        return new ProductRequest().getHomeProductList(getToken(), getStore().getId(), page).compose(applySchedulers());
    }

    /**
     * The result feeds the loyalty point section; errors share dispatchOnFailure with the banner
     * request.
     */
    private void getTotalLoyaltyPoint() {
        addDisposable(new LoyaltyPointRequest().getLoyaltyPointTotal(getToken(), getStore().getId())
                .compose(applySchedulers()).subscribe(this::dispatchOnLoyaltyPointTotal, this::dispatchOnFailure));
    }

    /**
     * Order matters: the subject and its subscription exist before the scroll listener can push
     * pages, and the listener is enabled and reset only later, in the posted block.
     */
    private void initPagination() {
        // create relay
        pagination = io.reactivex.subjects.PublishSubject.create();

        // Runs before the request: with products already shown the footer spinner is posted,
        // otherwise the full-screen progress bar appears.
        final Disposable disposable = pagination.doOnNext((Consumer<Integer>) page -> {
            // update ui when loading page, must only done by observable!

            // if loading items reset pager and other behaviour to default
            if (productsAdapter.getAdapterItemCount() > 0) {
                handler.post(footerRunnable);
            } else {
                VISIBLE(progressBar);
            }
        })
                .flatMap(page -> getProductsObservable(page)
                        // A failed page request is handled here so the pagination chain stays alive.
                        .doOnError(throwable -> {
                            // Restores list and spinner visibility and re-enables the listener,
                            // which onLoadMore had disabled, so further scrolling can request
                            // again.
                            dispatchOnFailure(throwable, true);
                            VISIBLE(rvHome);
                            GONE(progressBar);
                            endlessRecyclerOnScrollListener.enable();
                        })
                        .onErrorResumeNext(Observable.empty()))
                // map data type
                .map(o -> {
                    // A page arriving on an empty list ends the full-screen progress; otherwise
                    // the footer spinner is removed before the items are appended.
                    if (productsAdapter.getAdapterItemCount() == 0)
                        GONE(progressBar);
                    else
                        footerAdapter.clear();


                    dispatchOnLoadProductsSuccess((ProductResponse.HomeProductList) o);
                    // The value passes through unchanged; only the side effects matter.
                    return o;
                })
                .compose(applySchedulers())
                // API error events
                .onErrorReturn(throwable -> {
                    // Reached only for errors outside the inner request; after onErrorReturn emits
                    // its placeholder the stream completes, so only a later refreshPage builds a
                    // working chain.
                    dispatchOnFailure(throwable, true);
                    VISIBLE(rvHome);
                    GONE(progressBar);
                    endlessRecyclerOnScrollListener.enable();
                    // this return value will not be used
                    return new ProductResponse.HomeProductList();
                }).subscribe();

        // create endless scroll listener for recycler view
        endlessRecyclerOnScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener(footerAdapter) {
            @Override
            public void onLoadMore(final int currentPage) {
                // load next page!
                endlessRecyclerOnScrollListener.disable();
                // The request and all UI updates for this page happen in the chain subscribed
                // above.
                pagination.onNext(currentPage);
            }
        };

        // Drops the listener from any earlier refreshPage so only the new one pushes pages.
        rvHome.clearOnScrollListeners();

        // set listener for pagination
        rvHome.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Deferred to rvHome's message queue; resetPageCount(1) calls onLoadMore(1), which is what
        // loads the first page.
        rvHome.post(() -> {
            endlessRecyclerOnScrollListener.enable();
            // now, set initial page
            endlessRecyclerOnScrollListener.resetPageCount(1);
        });

       // Tracked alongside the fragment's other request subscriptions.
       addDisposable(disposable);
    }

    private void initRvHome() {
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setNestedScrollingEnabled(false);
        rvHome.setAdapter(homeAdapter);
        // Whole-row clicks: products open their details and the more-products row opens the
        // products screen through MainActivity; returning false leaves the click unconsumed.
        homeAdapter.withOnClickListener((view, iAdapter, item, position) -> {
            if (item instanceof ProductListItem) {
                ProductDetailsActivity.startActivity(getContext(), ((ProductListItem)item).product);
                logAmplitudeEvent("Home_P-Item");
            }
            else if (item instanceof HomeMoreProductsItem) {
                ((MainActivity)getActivity()).showProductsFragment();
                logAmplitudeEvent( "Home_Produk lainnya");
            }
            return false;
        });
        // Binds taps to specific child views rather than whole rows: the more-products button and
        // the loyalty point layout.
        homeAdapter.withEventHook(new com.mikepenz.fastadapter.listeners.ClickEventHook() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof HomeMoreProductsItem.ViewHolder) {
                    return ((HomeMoreProductsItem.ViewHolder)viewHolder).getButtonSeeMore();
                }
                else if  (viewHolder instanceof HomeLoyaltyPointInfoItem.ViewHolder) {
                    return ((HomeLoyaltyPointInfoItem.ViewHolder)viewHolder).getLayoutSeeLoyaltyPointPage();
                }
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(@Nullable View v, int position, FastAdapter adapter, IItem item) {
                if (item instanceof HomeMoreProductsItem) {
                    ((MainActivity)getActivity()).showProductsFragment();
                    logAmplitudeEvent( "Home_Produk lainnya");
                }
                else if (item instanceof HomeLoyaltyPointInfoItem) {
                    // The loyalty page opens only when the item carries a non-empty store id.
                    String storeId = ((HomeLoyaltyPointInfoItem)item).getStoreLoyaltyPointData().getStoreId();
                    if (!isEmpty(storeId)) {
                        LoyaltyPointActivity.startActivity(getContext(), TAG);
                        logAmplitudeEvent("Home_Lihat Hadiah");
                    }
                }
            }
        });

        homeAdapter.addAdapter(POSITION_LOYALTY_POINT, loyaltyPointInfoAdapter);
        homeAdapter.addAdapter(POSITION_BANNER, bannerAdapter);
        homeAdapter.addAdapter(POSITION_GREETING, greetingsAdapter);
        homeAdapter.addAdapter(POSITION_PRODUCTS, productsAdapter);
        homeAdapter.addAdapter(POSITION_FOOTER, footerAdapter);
        homeAdapter.addAdapter(POSITION_FOOTER, moreProductsAdapter);
    }

    /**
     * Must run after ButterKnife binding, since it uses rvHome; the null item animator means full
     * redraws from notifyProductsChanged happen without change animations.
     */
    private void initViews() {
        rvHome.setOnTouchListener(new OnTouchHideKeyboardEvent(getActivity().getApplicationContext()));
        rvHome.setItemAnimator(null);
        initRvHome();
    }

    /**
     * On failure the spinner shown by refreshPage is hidden before the base handler runs; on
     * success the local cart is replaced.
     */
    private void refreshCart() {
        addDisposable(CartManager.getInstance(getApplicationContext()).syncCart(
                        getApplicationContext())
                        // specify on which IO observable events occur
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // responses are displayed in main or UI thread
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // API success events
                .subscribe(this::dispatchCartOnSuccess, throwable -> {
                    GONE(progressBar);
                    dispatchOnFailure(throwable, true);
                })
        );

    }

    /**
     * Add or update item to cart
     */
    @Override
    public void addOrRemoveItem(final ProductData productData) {
        // The fragment passes itself to ProductListItem.createItems, so product rows reach
        // CartManager through this method and getCartItemQuantity.
        cartManager.addOrUpdateItem(productData);
        logAmplitudeEvent("Home_Item_Tambah");
    }

    @Override
    public int getCartItemQuantity(ProductData product) {
        return cartManager.getCartItemQuantity(product);
    }

    /**
     * Callback listener to product changes
     */
    public void notifyProductsChanged() {
        // Rebinds every section at once; onResume calls it so visible product rows are redrawn.
        homeAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view exists, so product callbacks always find a CartManager.
        cartManager = CartManager.getInstance(getActivity().getApplicationContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills rvHome and progressBar, which
        // initViews needs.
        final View view = View.inflate(getContext(), R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, nulling rvHome and progressBar; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first product page, the cart, loyalty points, banners and
        // configs.
        refreshPage();
        getTotalLoyaltyPoint();
        getBanners();
        getHomeConfigs();
        notifyProductsChanged();
    }

    public void refreshPage() {
        // Marks the next page as a fresh start and hides the list behind the spinner until the
        // first page or an error arrives.
        isResetPage = true;
        GONE(rvHome);
        VISIBLE(progressBar);
        initPagination();
        refreshCart();
    }

}
