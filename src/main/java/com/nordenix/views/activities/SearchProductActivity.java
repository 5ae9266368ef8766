/*
 * Searches products as the user types and pages the results in a list, in one of four modes
 * carried by the launching Intent. Debounced text changes go to prepareSearchQuery, which stores
 * the query and resets the endless-scroll listener. That listener pushes page numbers into the
 * pagination subject, whose pipeline is built once in onCreate and hands each fetched page to
 * dispatchOnProductsSuccess, which adds rows or shows an empty state. Favourites come from
 * ProductRequest; other modes search Algolia and then fetch details by id. ALL and FAVOURITE add
 * to the global cart, while both more-products modes collect additional items behind a submit bar.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordenix.R;
import com.nordenix.analytics.FacebookAnalytics;
import com.nordenix.customs.globalcart.GlobalCartLayout;
import com.nordenix.db.AppDatabase;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;
import com.nordenix.views.dialogs.SelectedProductsDialog;
import com.nordenix.views.events.OnTouchHideKeyboardEvent;
import com.nordenix.views.items.ProductListItem;
import com.nordenix.webservices.AlgoliaClient;
import com.nordenix.webservices.requests.ProductRequest;
import com.nordenix.webservices.responses.ProductResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchProductActivity extends BaseActivity implements CartManager.GlobalCartSystem {
    /**
     * Request code used by startForChangeOrder; the caller receives RESULT_OK with it when the
     * user submits in change-order mode.
     */
    public static final int REQUEST_CODE_SEARCH_PRODUCT = 141;

    //views
    @BindView(R.id.input_search_query)
    EditText inputSearchQuery;
    @BindView(R.id.progress_search_products)
    ProgressBar progressSearchProducts;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.global_cart_layout)
    GlobalCartLayout globalCartLayout;
    @BindView(R.id.layout_product_not_found)
    LinearLayout layoutProductNotFound;

    @BindView(R.id.layout_submit)
    LinearLayout layoutSubmit;
    @BindView(R.id.txt_items_count)
    TextView txtItemsCount;
    @BindView(R.id.image_clear)
    ImageView imageClear;

    /**
     * These three views live inside the stub-inflated empty layout and stay null until
     * initLayoutEmpty runs.
     */
    private ImageView imageSearchEmpty;
    private TextView textSearchEmpty;
    private Button buttonRequestProducts;

    //data
    private SEARCH_PRODUCT_TYPE type;

    /**
     * Holds the product rows; footerAdapter is attached to it at order 1, so its progress footer
     * always sits below the products.
     */
    private final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ProductListItem> productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final Handler handler = new Handler();
    /**
     * Replaces any previous footer with a single disabled ProgressItem, so at most one loading
     * footer is shown while a later page loads.
     */
    private final Runnable footerRunnable = () -> {
        footerAdapter.clear();
        footerAdapter.add((new com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false)));
    };

    /**
     * Subscription of the most recent page request, kept so prepareSearchQuery can cancel an
     * in-flight search when the query is cleared.
     */
    private Disposable paginationDisposable;
    private CartManager cartManager;
    private SelectedProductsDialog selectedProductsDialog;

    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Carries page numbers from the scroll listener's onLoadMore into the search pipeline built by
     * initPagination.
     */
    private final io.reactivex.subjects.PublishSubject<Integer> pagination = io.reactivex.subjects.PublishSubject.create();
    /**
     * Current query. It starts empty and is compared case-insensitively, so changing only the
     * letter case does not trigger a new search.
     */
    private String searchQueryText = "";

    private AlgoliaClient algoliaClient;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_products);

        ButterKnife.bind(this);

        // The extra is keyed by the enum's class name, the same key used by startActivity and
        // startForChangeOrder.
        type = (SEARCH_PRODUCT_TYPE) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(SEARCH_PRODUCT_TYPE.class.getName()));

        cartManager = CartManager.getInstance(this);

        // initViews must run before initPagination because the pagination pipeline calls
        // endlessRecyclerOnScrollListener, which initViews creates.
        initViews();
        initPagination();

        // Both more-products modes collect additional items, so they show the submit bar; ALL and
        // FAVOURITE show the global cart bar instead.
        if(type == SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS || changingOrder())
            updateSubmitLayout();
        else
            initGlobalCartSystem();

        showEmptyQueryState();
    }

    private Observable<ProductResponse.ProductList> getProductsObservable(final int page){
        Observable<ProductResponse.ProductList> observable;

        // Every mode except TYPE_FAVOURITE searches Algolia. The client is created on first use
        // and reused for later pages.
        if(type == SEARCH_PRODUCT_TYPE.TYPE_ALL || type == SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS || changingOrder()){
            if(algoliaClient == null)
                algoliaClient = AlgoliaClient.create().withCompleteProductIndex();
            
            observable = algoliaClient.searchProducts(searchQueryText, page);
        }else{
            observable = new ProductRequest()
                    .withStoreId(getStore().getId())
                    .searchFavouriteProducts(getToken(), searchQueryText, page)
                    .compose(applySchedulers());                        
        }
        
        // The subscription is stored for cancellation and also registered with the activity's
        // disposables, so it is disposed along with the activity.
        return observable.doOnSubscribe((Consumer<Disposable>) paginationDisposable -> {
                    LOG("doOnSubscribe");

                    SearchProductActivity.this.paginationDisposable = paginationDisposable;

                    addDisposable(paginationDisposable);
            });
    }
    
    /**
     * Algolia hits are re-fetched by product id through ProductRequest for the current store,
     * which supplies the product data shown in the rows.
     */
    private Observable<ProductResponse.HomeProductList> getProductsObservable(final List<ProductData> products){
        ArrayList<String> productIds = new ArrayList<>();
        
        for (ProductData product: products)
            productIds.add(product.getId());
        
        return new ProductRequest()
                .withProductIds(productIds)
                .seachProducts(getToken(), getStore().getId())
                .compose(applySchedulers());
    }

    @SuppressWarnings("unchecked")
    private void searchFavoriteProducts() {
        // Favourite search pipeline. Each page number from pagination becomes one request, and
        // switchMap drops a still-running request when a newer page number arrives.
        addDisposable(pagination
                .doOnNext(
                        page -> {
                            hideEmptyState();

                            // The first page shows the full-screen progress bar. Later pages post
                            // footerRunnable, so the footer is added after the current callback
                            // returns rather than inside it.
                            if (productsAdapter.getItemCount() > 0)
                                handler.post(footerRunnable);
                            else
                                VISIBLE(progressSearchProducts);
                        }
                )
                .switchMap((Function) p -> getProductsObservable((int) p))
                .map((Function<ProductResponse.ProductList, ProductResponse.ProductList>) productList -> {
                        if (productsAdapter.getItemCount() == 0)
                            GONE(progressSearchProducts);
                        else
                            footerAdapter.clear();

                        dispatchOnProductsSuccess(productList.getProducts());
                        // Re-enabling here pairs with the disable in onLoadMore, so only one page
                        // request is outstanding at a time.
                        endlessRecyclerOnScrollListener.enable();

                        return productList;
                })
                .compose(applySchedulers())
                .onErrorReturn((Function<Throwable, ProductResponse.ProductList>) throwable -> {
                        GONE(progressSearchProducts);
                        dispatchOnFailure(throwable, true);
                        endlessRecyclerOnScrollListener.enable();

                        return new ProductResponse.ProductList();
                })
                .repeat()
                .subscribe()
        );
    }

    @SuppressWarnings("unchecked")
    private void searchProducts() {
        // Pipeline for every mode except TYPE_FAVOURITE: an Algolia page, then a details request
        // for the ids it returned. Otherwise it matches searchFavoriteProducts in progress
        // handling, one-at-a-time paging and recovery after errors.
        addDisposable(pagination
                .doOnNext(
                        page -> {
                            hideEmptyState();

                            if (productsAdapter.getItemCount() > 0)
                                handler.post(footerRunnable);
                            else
                                VISIBLE(progressSearchProducts);
                        }
                )
                .switchMap((Function) p -> getProductsObservable((int) p)
                .flatMap((Function<ProductResponse.ProductList, ObservableSource<ProductResponse.HomeProductList>>) productListWithActivities -> {
                    // An empty Algolia page short-circuits to an empty HomeProductList, so no
                    // details request is sent with an empty id list.
                    if(productListWithActivities.getProducts().size() > 0)
                        return getProductsObservable(productListWithActivities.getProducts());
                    else
                        return Observable.just(new ProductResponse.HomeProductList(
                                new ProductResponse.ProductListWithGreetings(new ArrayList<ProductData>())));
                }))
                .map((Function<ProductResponse.HomeProductList, ProductResponse.HomeProductList>) homeProductList -> {
                        if (productsAdapter.getItemCount() == 0)
                            GONE(progressSearchProducts);
                        else
                            footerAdapter.clear();

                        dispatchOnProductsSuccess(homeProductList.getProductListWithGreetings().getProducts());
                        endlessRecyclerOnScrollListener.enable();

                        return homeProductList;
                })
                .compose(applySchedulers())
                .onErrorReturn((Function<Throwable, ProductResponse.HomeProductList>) throwable -> {
                        GONE(progressSearchProducts);
                        dispatchOnFailure(throwable, true);
                        endlessRecyclerOnScrollListener.enable();

                        return new ProductResponse.HomeProductList();
                })
                .repeat()
                .subscribe()
        );
    }

    private void initPagination(){
        // The mode picks one of the two pipelines once, for the activity's lifetime.
        if (type == SEARCH_PRODUCT_TYPE.TYPE_FAVOURITE) {
            searchFavoriteProducts();
        } else {
            searchProducts();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViews() {
        rvProducts.setOnTouchListener(new OnTouchHideKeyboardEvent(getApplicationContext()));
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.addItemDecoration(new HorizontalDividerItemDecoration(getContext()));

        // Order 1 places the footer adapter after the product items, which occupy order 0.
        productsAdapter.addAdapter(1, footerAdapter);
        rvProducts.setAdapter(productsAdapter);

        productsAdapter.withOnClickListener((v, adapter, item, position) -> {
            ProductDetailsActivity.startActivity(getContext(), item.product);
            // Returning false leaves the click unconsumed after opening the product details.
            return false;
        });

        endlessRecyclerOnScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Pushes the page into the search pipeline and disables further load-more calls
                // until that page succeeds or fails.
                pagination.onNext(page);
                endlessRecyclerOnScrollListener.disable();
            }
        };

        rvProducts.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Waits for one second without typing and ignores text equal to the current query ignoring
        // case. That filter also drops the debounced event after onSearchAction has already run
        // the same query.
        Observable<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> observables = com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(inputSearchQuery)
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter((Predicate<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>) textChangeEvent -> !textChangeEvent.text().toString().equalsIgnoreCase(searchQueryText));

        io.reactivex.observers.DisposableObserver<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> observable = getSearchQueryObserver();

        observables.subscribeWith(observable);

        addDisposable(observable);
    }

    private io.reactivex.observers.DisposableObserver<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> getSearchQueryObserver(){
        return new io.reactivex.observers.DisposableObserver<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
            @Override
            public void onNext(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textChangeEvent) {
                // Any text that reaches here, including an empty string, restarts the search from
                // scratch.
                prepareSearchQuery(textChangeEvent.text().toString());
            }

            @Override
            public void onError(Throwable e) {
                // Only logs the error; the text-change subscription has then ended, so later
                // typing no longer triggers searches.
                e.printStackTrace();
            }

            @Override
            public void onComplete() { }
        };
    }

    private void initGlobalCartSystem(){
        // Watches active cart rows in the database and redraws the global cart bar from
        // CartManager's totals. The 200 ms debounce coalesces bursts of database changes into one
        // redraw.
        addDisposable(
                AppDatabase.getDatabase(getApplicationContext())
                        .cartItemDao()
                        .getAllActive()
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(cartItems -> {
                                globalCartLayout.updateView(CartManager.getInstance(getApplicationContext()).getCartStatus(),
                                        CartManager.getInstance(getApplicationContext()).getTotalPrice());

                                globalCartLayout.updateVisibility(true);
                        })
                        .doOnError((Consumer<Throwable>) e -> e.printStackTrace())
                        .onErrorReturn(throwable -> new ArrayList<>())
                        .subscribe()
        );
    }

    private void prepareSearchQuery(String searchQuery){
        logAmplitudeEvents("Search_item");
        // Old results are removed before any new page arrives, so pages from different queries
        // never mix in the list.
        productsAdapter.clear();

        searchQueryText = searchQuery;

        if(!isEmpty(searchQueryText)){
            // Paging starts at 0 for the Algolia-backed modes and at 1 for favourites; the
            // listener's onLoadMore feeds these numbers to pagination.
            int startPage = (type != SEARCH_PRODUCT_TYPE.TYPE_FAVOURITE) ? 0 : 1;
            endlessRecyclerOnScrollListener.resetPageCount(startPage);
        }else{
            // Clearing the query cancels any request still in flight, so a late response cannot
            // fill the list after the empty state is shown.
            if(paginationDisposable != null && !paginationDisposable.isDisposed())
                paginationDisposable.dispose();

            showEmptyState();

            GONE(layoutProductNotFound);
        }
    }

    private boolean changingOrder(){
        return type == SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS_CHANGE_ORDER;
    }

    private void notifyProductsChanged() {
        if (productsAdapter.getItemCount() > 0)
            productsAdapter.notifyDataSetChanged();
    }

    private void dispatchOnProductsSuccess(List<ProductData> products){
        //set not found rl and generate item
        if (isEmpty(products) && productsAdapter.getItemCount() == 0) {
            showEmptyState();

            GONE(layoutProductNotFound);
        } else {
            hideEmptyState();

            VISIBLE(rvProducts);

            // Algolia may return loose matches. For example, the query "milk" with a first result
            // titled "Fresh Milk 1L" hides the not-found banner, while a first result of "Orange
            // Juice" shows it.
            if(products.size() > 0 && type == SEARCH_PRODUCT_TYPE.TYPE_ALL){
                String searchQuery = products.get(0).getFormattedTitleAndBrand().toString().toLowerCase();
                
                if(searchQuery.contains(searchQueryText.toLowerCase()))
                    GONE(layoutProductNotFound);
                else
                    VISIBLE(layoutProductNotFound);
            }

            FacebookAnalytics.instance(this).logSearchedEvent(ViewUtils.text(inputSearchQuery), products, true);

            // Both more-products modes filter out items already selected; the other modes add
            // every result.
            if(type == SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS || changingOrder()) {
                filterCartItems(products);
            } else {
                productsAdapter.add(ProductListItem.createItems(products, this));
            }
        }
    }

    private void filterCartItems(List<ProductData> products) {
        for (final ProductData productData : products) {
            GlobalCartItem globalCartItem = cartManager
                    .getGlobalCartItemHashMap().get(productData.getId());

            // Skips products that are already active in the global cart or are unavailable, so
            // they cannot be added twice or ordered.
            if((globalCartItem != null && globalCartItem.isActive()) || !productData.isAvailable())
                continue;

            //Filter change order products...
            if(changingOrder()){
                // In change-order mode, products already in the order being changed are also
                // skipped.
                com.nordenix.models.CartLineData item = cartManager.getChangeOrderProductsMap().get(productData.getId());

                if(item != null)
                    continue;
            }

            productsAdapter.add(ProductListItem.createItem(productData, this));
        }
    }

    private void showEmptyState(){
        // Chooses the prompt for an empty query, or the no-results message with the
        // request-products button when a query found nothing.
        if(isEmpty(searchQueryText))
            showEmptyQueryState();
        else
            showEmptyResultsState();
    }

    private void hideEmptyState(){
        // The empty layout is inflated from its ViewStub on first use. Each show or hide path
        // checks for null, because a ViewStub can be inflated only once.
        if(layoutSearchEmpty == null)
            initLayoutEmpty();

        layoutSearchEmpty.setVisibility(View.GONE);
    }

    private void showEmptyQueryState(){
        GONE(rvProducts, progressSearchProducts);

        if(layoutSearchEmpty == null)
            initLayoutEmpty();

        layoutSearchEmpty.setVisibility(View.VISIBLE);
        imageSearchEmpty.setImageResource(R.drawable.ic_search_empty);
        textSearchEmpty.setText(R.string.activity_msg_search_query_empty);
        buttonRequestProducts.setVisibility(View.GONE);
    }

    private void showEmptyResultsState(){
        GONE(rvProducts, progressSearchProducts);

        if(layoutSearchEmpty == null)
            initLayoutEmpty();

        layoutSearchEmpty.setVisibility(View.VISIBLE);
        imageSearchEmpty.setImageResource(R.drawable.ic_search_no_results);
        textSearchEmpty.setText(getStringRes(R.string.activity_msg_search_results_empty));
        buttonRequestProducts.setVisibility(View.VISIBLE);
    }

    private void initLayoutEmpty(){
        ViewStub stubSearchEmpty = findViewById(R.id.view_stub_search_empty);
        layoutSearchEmpty = (ConstraintLayout) stubSearchEmpty.inflate();

        imageSearchEmpty = layoutSearchEmpty.findViewById(R.id.image_search_empty);
        textSearchEmpty = layoutSearchEmpty.findViewById(R.id.text_search_empty);
        buttonRequestProducts = layoutSearchEmpty.findViewById(R.id.button_request_products);
        buttonRequestProducts.setOnClickListener(v -> {
            logAmplitudeEvents("SearchNotFound_Sarankan_Produk");
            ProductRequestActivity.startActivity(this);
        });
    }

    /**
     * Root of the inflated empty layout. It is null until initLayoutEmpty runs, which happens the
     * first time any empty-state method is called.
     */
    private ConstraintLayout layoutSearchEmpty;

    public void onBackClick() {
        super.onBackPressed();
    }

    public void onClearClick() {
      // Clearing the text goes through the debounced text-change stream, which then shows the
      // empty-query state if the previous query was non-empty.
      inputSearchQuery.setText("");
    }

    private static void startActivity(Context context, SEARCH_PRODUCT_TYPE type) {
        Bundle data = new Bundle();
        data.putParcelable(SEARCH_PRODUCT_TYPE.class.getName(), org.parceler.Parcels.wrap(type));

        Intent intent = new Intent(context, SearchProductActivity.class);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        startActivity(context, SEARCH_PRODUCT_TYPE.TYPE_ALL);
    }

    public static void startActivityForFavourites(Context context) {
        startActivity(context, SEARCH_PRODUCT_TYPE.TYPE_FAVOURITE);
    }

    public static void startActivityForMoreProducts(Context context) {
        startActivity(context, SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS);
    }

    public static void startForChangeOrder(Context context) {
        Bundle data = new Bundle();
        data.putParcelable(SEARCH_PRODUCT_TYPE.class.getName(), org.parceler.Parcels.wrap(SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS_CHANGE_ORDER));

        Intent intent = new Intent(context, SearchProductActivity.class);
        intent.putExtras(data);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SEARCH_PRODUCT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds every row when the screen returns to the foreground, such as after
        // ProductDetailsActivity, so row contents are redrawn from current data. It is skipped
        // while the list is empty.
        notifyProductsChanged();
    }

    public void onProductRequestClicked(){
        logAmplitudeEvents("SearchSuggestion_Sarankan_Produk");
        ProductRequestActivity.startActivity(this);
    }

    public void onProcessClicked() {
        logAmplitudeEvents("Cart-1_Lanjut");
        CartDetailsActivity.startActivity(this);
    }

    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {

        // Runs the search at once instead of waiting for the one-second debounce, but only when
        // the text differs from the current query ignoring case. Returning true consumes the
        // editor action.
        hideKeyboard(view);

        if(!inputSearchQuery.getText().toString().equalsIgnoreCase(searchQueryText)){
            prepareSearchQuery(inputSearchQuery.getText().toString());
        }

        return true;
    }

    @Override
    public void addOrRemoveItem(ProductData productData) {
        logAmplitudeEvents("Search_Tambah-troli");

        // ALL and FAVOURITE change the persistent global cart, while both more-products modes
        // change the additional-items set and refresh the submit bar count.
        if(type == SEARCH_PRODUCT_TYPE.TYPE_ALL || type == SEARCH_PRODUCT_TYPE.TYPE_FAVOURITE){
            CartManager.getInstance(getApplicationContext()).addOrUpdateItem(productData);
        }else if(type == SEARCH_PRODUCT_TYPE.TYPE_MORE_PRODUCTS || changingOrder()){
            updateAdditionalProducts(productData);
        }
    }

    private void updateAdditionalProducts(ProductData productData){
        cartManager.addOrUpdateAdditionalCartItems(productData);

        updateSubmitLayout();
    }

    @Override
    public int getCartItemQuantity(ProductData productData) {
        return cartManager.getCartItemQuantity(productData);
    }

    @OnClick(R.id.txt_items_count)
    public void onTxtItemsCountClicked(){
        selectedProductsDialog = SelectedProductsDialog.newInstance();
        selectedProductsDialog.show(getSupportFragmentManager(), "SelectedProductsDialog");

        // The dialog object exists only after the fragment transaction started by show runs, so
        // the dismiss listener is attached after 200 ms. If getDialog is still null then, no
        // listener is set and rows are not refreshed on dismiss.
        new Handler().postDelayed(() -> {
            if (selectedProductsDialog.getDialog() != null)
                selectedProductsDialog.getDialog().setOnDismissListener(dialog -> {
                    productsAdapter.notifyDataSetChanged();
                });
        }, 200);
    }

    @OnClick(R.id.txt_submit_items)
    public void onTxtSubmitItemsClicked(){
        logAmplitudeEvents("Cart-1_Lanjut");

        // Outside change-order mode, the additional items are saved and the cart details screen
        // opens with clearTop. In change-order mode, RESULT_OK goes back to the screen that called
        // startForChangeOrder.
        if (!changingOrder()) {
            cartManager.saveAdditionalItems();
            CartDetailsActivity.clearTop(getContext());
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void updateSubmitLayout(){
        // The bar is hidden when no additional items are selected; otherwise it shows the number
        // of distinct selected products.
        if(cartManager.getAdditionalCartItemsHashMap().isEmpty()){
            GONE(layoutSubmit);
        }else {
            VISIBLE(layoutSubmit);
            txtItemsCount.setText(String.valueOf(cartManager.getAdditionalCartItemsHashMap().size()));
        }
    }

    /**
     * Mode of the screen, passed in the Intent and read once in onCreate; it decides the data
     * source, the filtering and where selected products go.
     */
    enum SEARCH_PRODUCT_TYPE {
        TYPE_ALL,
        TYPE_MORE_PRODUCTS,
        TYPE_MORE_PRODUCTS_CHANGE_ORDER,
        TYPE_FAVOURITE
    }
}
