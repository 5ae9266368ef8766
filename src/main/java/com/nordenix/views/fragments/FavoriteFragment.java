/*
 * Lists the user's favourite products page by page and shows a lazily inflated empty state when
 * there are none. Each onResume resets the list and requests page 1. An endless scroll listener
 * then requests following pages only while the last response reported more. Responses go through
 * dispatchOnSuccess into updateProductList, and a footer adapter placed after the rows shows the
 * spinner for later pages; cart quantities and add actions go to the shared CartManager.
 */
package com.nordenix.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.activities.SearchProductActivity;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;
import com.nordenix.views.events.OnTouchHideKeyboardEvent;
import com.nordenix.views.items.ProductListItem;
import com.nordenix.webservices.requests.ProductRequest;
import com.nordenix.webservices.responses.ProductResponse;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

public class FavoriteFragment extends BaseFragment implements CartManager.GlobalCartSystem {

    RecyclerView rvFavoriteProducts;
    ProgressBar progressFavoriteProducts;

    Unbinder unbinder;

    private FastItemAdapter<ProductListItem> favoriteProductsAdapter = new FastItemAdapter<>();
    private com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter;
    /**
     * currentPage is the last page requested. canLoadMore is false while a request runs and
     * afterwards equals the response's hasNext; after an error it stays false until the next
     * reset.
     */
    private int currentPage = 1;
    private boolean canLoadMore = true;
    ConstraintLayout layoutFavoriteEmpty;
    private final Handler handler = new Handler();

    public FavoriteFragment() {
    }

    public static FavoriteFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAndResetProducts();
    }

    private void initViews() {
        rvFavoriteProducts.setOnTouchListener(new OnTouchHideKeyboardEvent(getActivity().getApplicationContext()));
        rvFavoriteProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavoriteProducts.setItemAnimator(new DefaultItemAnimator());
        rvFavoriteProducts.addItemDecoration(new HorizontalDividerItemDecoration(getActivity()));

        // reset adapters each time the view is created
        favoriteProductsAdapter = new FastItemAdapter<>();
        footerAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items();
        // The footer sits at order 1, so its spinner stays after the product rows.
        favoriteProductsAdapter.addAdapter(1, footerAdapter);
        rvFavoriteProducts.setAdapter(favoriteProductsAdapter);

        // On item clicked on the list
        favoriteProductsAdapter.withOnClickListener((v, adapter, item, position) -> {

            ProductDetailsActivity.startActivity(getContext(), item.product);
            logAmplitudeEvent("Favorite_Item");
            return false;
        });
    }

    private void getFavouriteProducts(int page) {

        // Stops the scroll listener from queueing more pages until this response arrives.
        canLoadMore = false;

        addDisposable(new ProductRequest()
                .withStoreId(getStore().getId())
                .getFavouriteProducts(getToken(), page)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnError));
    }

    /**
     * The old scroll listener is removed and a new one added, so only one listener triggers loads
     * and its own page counter starts fresh. The page number it receives is not used; the
     * currentPage field drives requests.
     */
    private void getAndResetProducts() {
        currentPage = 1;
        hideEmptyView();
        getFavouriteProducts(currentPage);
        favoriteProductsAdapter.clear();
        rvFavoriteProducts.clearOnScrollListeners();

        // The full progress bar is shown only when no footer spinner is present.
        if (footerAdapter == null || footerAdapter.getAdapterItemCount() == 0) {
            VISIBLE(progressFavoriteProducts);
        }

        rvFavoriteProducts.addOnScrollListener(new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                if (canLoadMore) {
                    // Posted so the footer change runs after the scroll callback returns.
                    handler.post(loadMoreInventoriesRunnable);
                }
            }
        });
    }

    private final Runnable loadMoreInventoriesRunnable = this::loadMoreInventories;

    private void loadMoreInventories() {
        // show progress
        footerAdapter.clear();
        footerAdapter.add(new com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false));
        // Example: after page 1 with hasNext true, scrolling to the end shows the spinner and
        // requests page 2.
        currentPage++;
        getFavouriteProducts(currentPage);
    }

    private void updateProductList(List<ProductData> productsList) {

        GONE(progressFavoriteProducts);

        // The empty state appears only when the whole list is empty. Page 1 with no products shows
        // it, while an empty later page after 20 rows simply adds nothing.
        if (isEmpty(productsList) && favoriteProductsAdapter.getItemCount() == 0) {
            showEmptyView();
            return;
        }
        VISIBLE(rvFavoriteProducts);
        favoriteProductsAdapter.add(ProductListItem.createItems(productsList, FavoriteFragment.this));
    }

    private void dispatchOnSuccess(ProductResponse.ProductList productsList) {
        hideLoader();
        // canLoadMore is updated before the rows are added.
        this.canLoadMore = productsList.hasNext();
        updateProductList(productsList.getProducts());
    }

    /**
     * canLoadMore stays false on this path, so further pages wait for the reset in the next
     * onResume.
     */
    private void dispatchOnError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoader();
        GONE(progressFavoriteProducts);
        showAlertDialog(R.string.alert_server_not_responding);
    }

    public void dispatchOnFailure(Throwable throwable) {
        GONE(progressFavoriteProducts);
        VISIBLE(rvFavoriteProducts);
        super.dispatchOnFailure(throwable, true);
    }

    public void notifyProductsChanged() {
        favoriteProductsAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public int getCartItemQuantity(ProductData productData) {
        return CartManager.getInstance(getApplicationContext()).getCartItemQuantity(productData);
    }

    @Override
    public void addOrRemoveItem(ProductData productData) {
        logAmplitudeEvent("Favorite_Tambah-troli");
        CartManager cartManager = CartManager.getInstance(getActivity().getApplicationContext());
        cartManager.addOrUpdateItem(productData);
    }

    /**
     * Only removes the footer spinner; footerAdapter must already exist from initViews.
     */
    private void hideLoader() {
        footerAdapter.clear();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_favorite, null);
        unbinder = ButterKnife.bind(this, view);
        LOG("onCreate");
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are set up once binding has run, and the following onResume loads page 1 into the
        // fresh adapters.
        initViews();
    }

    private void hideEmptyView() {
        // Does nothing until the stub has been inflated once.
        if (null != layoutFavoriteEmpty) {
            layoutFavoriteEmpty.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyView() {

        rvFavoriteProducts.setVisibility(View.GONE);

        // A ViewStub can be inflated only once, so the inflated layout is kept in
        // layoutFavoriteEmpty and reused; its button opens product search.
        if (null == layoutFavoriteEmpty) {
            layoutFavoriteEmpty = (ConstraintLayout) ((ViewStub) getView()
                    .findViewById(R.id.view_stub_favorite_empty)).inflate();

            final Button btnBrowseProducts = layoutFavoriteEmpty.findViewById(R.id.btn_browse_products);
            btnBrowseProducts.setOnClickListener(v -> SearchProductActivity.startActivity(getContext()));
        }
        layoutFavoriteEmpty.setVisibility(View.VISIBLE);
    }

}
