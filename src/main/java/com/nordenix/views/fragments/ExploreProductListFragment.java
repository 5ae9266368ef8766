/*
 * Shows a paged product list for one category, with a single-select strip of sub-categories above
 * it. In cart-filter mode it hides products that are already active in the global cart. Choosing a
 * sub-category clears the list and restarts paging. The endless scroll listener pushes each
 * requested page number into the pagination subject, and one RxJava chain turns that into a
 * request and then into list rows. The scroll listener stays disabled while a page is in flight
 * and is re-enabled on success or failure, while cart quantities and add actions from rows go to
 * the shared CartManager.
 */
package com.nordenix.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordenix.R;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CategoryData;
import com.nordenix.models.ProductData;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;
import com.nordenix.views.events.OnTouchHideKeyboardEvent;
import com.nordenix.views.items.ProductListItem;
import com.nordenix.views.items.SubCategoryItem;
import com.nordenix.webservices.requests.ProductRequest;
import com.nordenix.webservices.responses.ProductResponse;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreProductListFragment extends BaseFragment implements CartManager.GlobalCartSystem {

    private static final String KEY_CATEGORY = "key_category";
    private static final String KEY_SUB_CATEGORIES = "key_sub_categories";
    private static final String KEY_FILTER_CART = "key_filter_cart";

    ProgressBar progressProductsList;
    RecyclerView rvSubCategories;
    RecyclerView rvProducts;
    View viewShadow;

    Unbinder unbinder;
    
    /**
     * Handler on the looper of the thread that builds the fragment, used to defer adding the
     * footer spinner until the scroll callback that asked for the page has returned.
     */
    final Handler handler = new Handler();

    /**
     * Product rows; footerAdapter is attached behind this adapter at order 1, so its progress item
     * always sits after the last product.
     */
    private final FastItemAdapter<ProductListItem> productsAdapter = new FastItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
    /**
     * Assigned in initViews after the sub-category selection listener is set; that listener only
     * touches it inside a posted runnable.
     */
    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final FastItemAdapter<SubCategoryItem> subCategoriesAdapter = new FastItemAdapter<>();
    private final com.mikepenz.fastadapter.select.SelectExtension<SubCategoryItem> subCategorySelectExtension = new com.mikepenz.fastadapter.select.SelectExtension<>();
    private CategoryData selectedCategory;
    private CategoryData selectedSubCategory;
    private ArrayList<CategoryData> subCategories;
    /**
     * True when the fragment is used to pick extra products for the cart: tapping a row skips
     * product details, and adding goes through sendProductData.
     */
    private boolean filterCartItems;
    private CartManager cartManager;

    /**
     * Replaces any existing footer with one disabled progress item, so repeated posts never stack
     * more than one spinner.
     */
    private final Runnable footerRunnable = () -> {
        footerAdapter.clear();
        footerAdapter.add(new com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false));
    };

    /**
     * Carries page numbers from onLoadMore into the loading chain built in initViews.
     */
    private final io.reactivex.subjects.PublishSubject<Integer> pagination = io.reactivex.subjects.PublishSubject.create();

    /**
     * Parcels.wrap lets the CategoryData values travel in the Bundle; onCreateView unwraps them
     * under the same keys.
     */
    public static ExploreProductListFragment newInstance(CategoryData category, ArrayList<CategoryData> subCategories, boolean filterCartItems) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CATEGORY, org.parceler.Parcels.wrap(category));
        args.putParcelable(KEY_SUB_CATEGORIES, org.parceler.Parcels.wrap(subCategories));
        args.putBoolean(KEY_FILTER_CART, filterCartItems);
        ExploreProductListFragment fragment = new ExploreProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        rvProducts.setOnTouchListener(new OnTouchHideKeyboardEvent(getActivity().getApplicationContext()));

        // Together with the next two lines, exactly one sub-category is selected at a time, and
        // tapping it again cannot clear the selection.
        subCategorySelectExtension.withSelectable(true);
        subCategorySelectExtension.withMultiSelect(false);
        subCategorySelectExtension.withAllowDeselection(false);
        subCategoriesAdapter.addExtension(subCategorySelectExtension);

        rvSubCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (filterCartItems) {
                    AmplitudeManager.logEvent("Troli_tambah-SubKategori-Scroll");
                } else {
                    AmplitudeManager.logEvent("Produk_Subkategori_Scroll");
                }
                // Hides the shadow once the last sub-category is fully visible. Example: with 6
                // items and last fully visible index 5, 5 >= 5 gives GONE, while index 3 keeps it
                // VISIBLE. With no items, NO_POSITION -1 >= -1 also hides it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvSubCategories.getLayoutManager();
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = subCategoriesAdapter.getItemCount();
                if (position >= itemCount - 1) {
                    viewShadow.setVisibility(View.GONE);
                } else {
                    viewShadow.setVisibility(View.VISIBLE);
                }
            }
        });
        rvSubCategories.setAdapter(subCategoriesAdapter);

        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProducts.addItemDecoration(new HorizontalDividerItemDecoration(getActivity()));
        rvProducts.setAdapter(productsAdapter);

        productsAdapter.withSelectable(true);
        // Returns false so the click is not consumed; in cart-filter mode a tap only logs the
        // event.
        productsAdapter.withOnClickListener((view, adapter, item, position) -> {
            if (item instanceof ProductListItem) {
                logAmplitudeEvent("Produk_Item");
                if (!filterCartItems)
                    ProductDetailsActivity.startActivity(getActivity(), ((ProductListItem) item).product);
            }
            return false;
        });

        productsAdapter.addAdapter(1, footerAdapter); // footer after products adapter

        subCategoriesAdapter.add(SubCategoryItem.createItems(subCategories));

        // Each new selection clears the list and restarts the page count at 1, so products of the
        // previous sub-category are not mixed in. The work is posted because select(0) below can
        // fire this before endlessRecyclerOnScrollListener is assigned.
        subCategorySelectExtension.withSelectionListener((item, selected) -> {
            if (selected) {
                selectedSubCategory = item.subCategory;
                rvProducts.post(() -> {
                    productsAdapter.clear();
                    endlessRecyclerOnScrollListener.enable();
                    endlessRecyclerOnScrollListener.resetPageCount(1);
                });
            }
        });

        // Preselects the first sub-category when nothing is selected, so selectedSubCategory is
        // set before any page is requested.
        if (subCategorySelectExtension.getSelections().isEmpty())
            subCategorySelectExtension.select(0);

        endlessRecyclerOnScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener(footerAdapter) {
            @Override
            public void onLoadMore(int current_page) {
                // Disables itself before emitting the page, so further scrolling cannot request
                // another page until the chain re-enables it.
                endlessRecyclerOnScrollListener.disable();
                pagination.onNext(current_page);
            }
        };
        rvProducts.addOnScrollListener(endlessRecyclerOnScrollListener);

        addDisposable(pagination
                .doOnNext((Consumer<Integer>) page -> {
                    // An empty list means a first page, which shows the full progress bar; later
                    // pages show a footer spinner instead.
                    if (productsAdapter.getItemCount() > 0) {
                        // posting footer adapter on handler to run later
                        handler.post(footerRunnable);
                    } else {
                        VISIBLE(progressProductsList);
                    }
                })
                .switchMap(page -> getProductsObservable(page)
                        .onErrorResumeNext(throwable -> {
                            GONE(progressProductsList);
                            dispatchOnFailure(throwable, true);
                            endlessRecyclerOnScrollListener.enable();
                            return Observable.<ProductResponse.ProductList>empty();
                        }))
                .map(response -> {
                    // Undoes the indicator chosen in doOnNext: it hides the progress bar on a
                    // first page or removes the footer spinner on later ones, before appending the
                    // page's products.
                    if (productsAdapter.getItemCount() == 0) {
                        GONE(progressProductsList);
                    } else {
                        footerAdapter.clear();
                    }
                    if (filterCartItems) {
                        filterCartItems(response.getProducts());
                    } else {
                        productsAdapter.add(ProductListItem.createItems(response.getProducts(), ExploreProductListFragment.this));
                    }
                    endlessRecyclerOnScrollListener.enable();
                    return response;
                })
                .compose(applySchedulers())
                .onErrorReturn(throwable -> {
                    dispatchOnFailure(throwable, true);
                    endlessRecyclerOnScrollListener.enable();
                    return new ProductResponse.ProductList();
                })
                .subscribe());
    }

    /**
     * Reads the selected category and sub-category when called, so a page requested after a
     * selection change targets the new sub-category.
     */
    private Observable<ProductResponse.ProductList> getProductsObservable(int page) {
        return new ProductRequest().withStoreId(getStore().getId()).searchProductsWithSubCategories(getToken(), selectedCategory.getName(), selectedSubCategory.getName(), page).compose(applySchedulers());
    }

    /**
     * Appends only products that are available and not active in the global cart. When the
     * activity was started for a result, a product must also be absent from the change-order map.
     * Each added row carries is_add_more_product set to true.
     */
    private void filterCartItems(List<ProductData> productDataList) {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        hashMap.put("is_add_more_product", true);

        for (ProductData productData : productDataList) {
            GlobalCartItem globalCartItem = (GlobalCartItem) cartManager.getGlobalCartItemHashMap().get(productData.getId());
            if ((globalCartItem == null || !globalCartItem.isActive()) && productData.isAvailable())
                if (getActivity().getCallingActivity() == null) {
                    productsAdapter.add(ProductListItem.createItem(productData, this, hashMap));
                } else if (cartManager.getChangeOrderProductsMap().get(productData.getId()) == null) {
                    productsAdapter.add(ProductListItem.createItem(productData, this, hashMap));
                }
        }
    }

    @Override
    public int getCartItemQuantity(ProductData productData) {
        return cartManager.getCartItemQuantity(productData);
    }

    @Override
    public void addOrRemoveItem(ProductData productData) {
        // In cart-filter mode the product is handed over with sendProductData instead of being
        // added to or updated in the cart directly.
        logAmplitudeEvent("Produk_Tambah");
        if (filterCartItems) {
            cartManager.sendProductData(productData);
        } else {
            cartManager.addOrUpdateItem(productData);
        }
    }

    public void notifyProductsChanged() {
        // Rebinds every row, for example to refresh cart quantities; it does nothing while the
        // list is empty.
        if (productsAdapter.getItemCount() > 0) {
            productsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes rows whenever the visibility hint changes, such as when the user switches to
        // this page.
        notifyProductsChanged();
    }

    /*Lifecycle Callbacks*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_explore_product_list, null);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must be read before initViews, which uses the sub-categories and the filter
        // flag; cartManager must also exist before any page is filtered.
        if (getArguments() != null) {
            filterCartItems = getArguments().getBoolean(KEY_FILTER_CART, false);
            selectedCategory = org.parceler.Parcels.unwrap(getArguments().getParcelable(KEY_CATEGORY));
            subCategories = org.parceler.Parcels.unwrap(getArguments().getParcelable(KEY_SUB_CATEGORIES));
        }

        cartManager = CartManager.getInstance(getActivity().getApplicationContext());

        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds fresh ones.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
