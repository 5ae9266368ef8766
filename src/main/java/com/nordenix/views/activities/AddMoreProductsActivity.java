package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.CategoryData;
import com.nordenix.views.adapter.ExploreCategoryPagerAdapter;
import com.nordenix.webservices.AlgoliaClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * More products for the cart under review (or for an order being changed): the catalogue by root
 * category, listing only the products not in the cart yet. The products picked are kept apart as
 * additional items until they are submitted: then they join the cart and the review shows them,
 * or, for an order's change, the review gets them as this screen's result.
 */
public class AddMoreProductsActivity extends BaseActivity {
    /** The request code the review of an order's change reads the added products under. */
    public static final int REQUEST_CODE_CHANGE_ORDER = 101;

    TabLayout tabLayout;
    ViewPager pagerProducts;
    ProgressBar progressCategories;
    android.view.View layoutSubmit;
    TextView txtItemsCount;
    TextView txtSubmitItems;

    private CartManager cartManager;

    /**
     * Started without a result, so submitting saves the items to the cart.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddMoreProductsActivity.class));
    }

    /**
     * Started for a result, so submitting leaves the items as additional items for the caller.
     */
    public static void startForChangeOrder(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddMoreProductsActivity.class), REQUEST_CODE_CHANGE_ORDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more_products);
        displayUpButton();
        setToolbarTitle(R.string.activity_add_more_products_title);
        shouldInitiateCartSyncing(false);
        cartManager = CartManager.getInstance(this);
        // Nothing picked before this visit counts.
        cartManager.clearAdditionalCartItems();
        initViews();
        getCategories();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        pagerProducts = findViewById(R.id.pager_products);
        progressCategories = findViewById(R.id.progress_categories);
        layoutSubmit = findViewById(R.id.layout_submit);
        txtItemsCount = findViewById(R.id.txt_items_count);
        txtSubmitItems = findViewById(R.id.txt_submit_items);

        tabLayout.setupWithViewPager(pagerProducts);
        txtSubmitItems.setOnClickListener(view -> onSubmitItemsClick());
        // The product lists of this screen hand each quantity change over instead of changing the
        // cart.
        addDisposable(cartManager.observeProductDataSubject().subscribe(product -> {
            // Every quantity change replaces the product's entry among the additional items, and
            // the count is redrawn.
            cartManager.addOrUpdateAdditionalCartItems(product);
            updateSubmitLayout();
        }));
        // Also drawn once here, before any product has changed.
        updateSubmitLayout();
    }

    private void getCategories() {
        VISIBLE(progressCategories);
        addDisposable(AlgoliaClient.create()
                .withCategoriesIndex()
                .requestAllCategories()
                .subscribe(this::dispatchOnCategoriesSuccess, throwable -> {
                    // On failure the progress is hidden and the pager gets no adapter.
                    GONE(progressCategories);
                    dispatchOnFailure(throwable, true);
                }));
    }

    /** Root categories (no parent id) become the pages, the others their sub-categories. */
    private void dispatchOnCategoriesSuccess(List<CategoryData> categories) {
        GONE(progressCategories);
        // Categories arrive as one flat list. A child listed before its parent is still grouped,
        // since grouping uses only the parent id.
        List<CategoryData> rootCategories = new ArrayList<>();
        HashMap<String, ArrayList<CategoryData>> subCategories = new HashMap<>();
        for (CategoryData category : categories) {
            if (isEmpty(category.getParentId())) {
                rootCategories.add(category);
            } else {
                // A, B (parent A) and C (parent A) give one page, A, with sub-categories B and C.
                if (!subCategories.containsKey(category.getParentId())) {
                    subCategories.put(category.getParentId(), new ArrayList<>());
                }
                subCategories.get(category.getParentId()).add(category);
            }
        }
        pagerProducts.setAdapter(new ExploreCategoryPagerAdapter(getSupportFragmentManager(), rootCategories, subCategories, true));
    }

    private void updateSubmitLayout() {
        // Counts distinct products, not quantities: three of a single product shows 1.
        if (cartManager.getAdditionalCartItemsHashMap().isEmpty()) {
            GONE(layoutSubmit);
        } else {
            VISIBLE(layoutSubmit);
            txtItemsCount.setText(getString(R.string.activity_add_more_products_count, cartManager.getAdditionalCartItemsHashMap().size()));
        }
    }

    /**
     * The cart gets the products and the review on top shows them; an order's change gets them
     * as the result, still as additional items.
     */
    private void onSubmitItemsClick() {
        logAmplitudeEvents("Cart-1_Lanjut");
        // getCallingActivity is null after startActivity and set after startForChangeOrder.
        if (getCallingActivity() == null) {
            // Saved to the cart only in this branch; an order's change keeps the items apart.
            cartManager.saveAdditionalItems();
            CartDetailsActivity.clearTop(this);
        } else {
            // The result carries no Intent; the items stay in CartManager as additional items.
            setResult(RESULT_OK);
        }
        // Finishes in both cases. After clearTop, the review is on top.
        finish();
    }
}
