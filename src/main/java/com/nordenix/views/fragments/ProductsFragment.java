/*
 * Shows product categories as a pager of product lists with a tab strip, plus an expandable grid
 * of root categories for jumping between pages. onCreateView binds the views and wires the grid,
 * tabs and expand animation. onViewCreated then either restores categories passed in the arguments
 * or fetches all of them from Algolia. Fetched categories are split into root categories and a map
 * of subcategories keyed by parent id. The roots feed both the grid and the pager in the same
 * order, so a grid position is also a page index, and once the views are filled a one-time tooltip
 * points at the drop-down button.
 */
package com.nordenix.views.fragments;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.expandablelayout.ExpandableLayoutListenerAdapter;
import com.nordenix.customs.expandablelayout.ExpandableLinearLayout;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.tooltip.ToolTipDialog;
import com.nordenix.customs.tooltip.ToolTipPrefs;
import com.nordenix.gcs.CartManager;
import com.nordenix.interfaces.SearchProducts;
import com.nordenix.models.CategoryData;
import com.nordenix.models.ProductData;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.adapter.ExploreCategoryPagerAdapter;
import com.nordenix.views.items.CategoryGridItem;
import com.nordenix.webservices.AlgoliaClient;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductsFragment extends BaseFragment implements SearchProducts, CartManager.GlobalCartSystem {
    private static final String KEY_CATEGORIES = "key_categories";
    private static final String KEY_SELECTED_POSITION = "selected_position";
    private static final String KEY_SUB_CATEGORIES = "key_sub_categories";
    private static final int NUM_COLUMN_CATEGORIES = 4;
    /**
     * Setter applied through ViewCollections so every view in categoryGridViews fades together
     * while the grid expands or collapses.
     */
    private final Setter<View, Float> ALPHA = (view, value, index) -> view.setAlpha(value);
    private final FastItemAdapter<CategoryGridItem> categoryAdapter = new FastItemAdapter<>();
    /**
     * Holds the grid's selection state, which marks the root category whose page is currently
     * shown.
     */
    private final com.mikepenz.fastadapter.select.SelectExtension<CategoryGridItem> categorySelectExtension = new com.mikepenz.fastadapter.select.SelectExtension<>();
    /**
     * These view fields are set by ProductsFragment_ViewBinding and reset to null on unbind, so
     * code that can run after onDestroyView must check them before use.
     */
    FrameLayout buttonDropDown;
    ImageView imageArrowExpandCollapse;
    ExpandableLinearLayout layoutRvCategories;
    ViewPager pagerProducts;
    ProgressBar progressCategories;
    RecyclerView rvCategories;
    TabLayout tabLayout;
    TextView txtLabelCategoriesList;
    View viewWhiteBg;
    /**
     * The grid's shadow, white background and label, faded as one group during the expand
     * animation.
     */
    List<View> categoryGridViews;
    /**
     * Subcategory lists keyed by parent category id; replaced as a whole on each load, never
     * merged.
     */
    private HashMap<String, ArrayList<CategoryData>> subCategoriesHashMap = new HashMap<>();
    /**
     * Root categories once loaded; their order defines both the grid positions and the pager
     * pages.
     */
    private List<CategoryData> categories = new ArrayList<>();
    private ExploreCategoryPagerAdapter exploreCategoryPagerAdapter;
    Unbinder unbinder;

    private void dispatchOnCategoriesFailure(Throwable e) {
        super.dispatchOnFailure(e, true);
    }

    private void dispatchOnCategoriesSuccess(List<CategoryData> categories) {
        // Grouping is deferred until subscription, and its result is delivered on the main thread
        // because doOnNext swaps the fields and builds views; the subscription is handed to
        // addDisposable alongside the fragment's others.
        addDisposable(
                Observable.defer(() -> Observable.just(generateCategoriesSubCategories(categories)))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                        .doOnNext((Consumer<Pair<List<CategoryData>, HashMap<String, ArrayList<CategoryData>>>>) pair -> {
                            this.categories = pair.first;
                            this.subCategoriesHashMap = pair.second;
                            // The response can arrive after onDestroyView has nulled the bound
                            // views; the data is still stored, but views are built only while the
                            // pager exists, always opening page 0.
                            if (!isNull(pagerProducts)) {
                                updateViews(0);
                            }
                        })

                        .subscribe()
        );
    }


    /**
     * Splits a flat list into roots (empty parent id) and children grouped by parent id, keeping
     * input order within each. Example: A with no parent, B and C with parent "A", and D with
     * parent "X" give roots [A] and the map {"A": [B, C], "X": [D]}; a parent id with no matching
     * root still gets its own entry. An empty input gives an empty list and an empty map.
     */
    private Pair<List<CategoryData>, HashMap<String, ArrayList<CategoryData>>> generateCategoriesSubCategories(List<CategoryData> categories) {
        HashMap<String, ArrayList<CategoryData>> subCategoriesHashMap = new HashMap<>();
        List<CategoryData> rootCategories = new ArrayList<>();
        for (CategoryData category : categories) {
            //check if the category is a root category / parent category
            if (isEmpty(category.getParentId())) {
                rootCategories.add(category);
            } else {
                //else it's a sub category, grouped under its parent id
                if (subCategoriesHashMap.containsKey(category.getParentId())) {
                    ArrayList<CategoryData> subCategoriesList = subCategoriesHashMap.get(category.getParentId());
                    subCategoriesList.add(category);
                    subCategoriesHashMap.put(category.getParentId(), subCategoriesList);
                } else {
                    ArrayList<CategoryData> subCategoriesList = new ArrayList<>();
                    subCategoriesList.add(category);
                    subCategoriesHashMap.put(category.getParentId(), subCategoriesList);
                }
            }
        }
        return new Pair<>(rootCategories, subCategoriesHashMap);
    }

    /**
     * Requests the whole categories index; success goes through grouping and display, failure
     * through the base class error handler with its flag set to true.
     */
    private void getCategories() {
        addDisposable(
                AlgoliaClient.create()
                        .withCategoriesIndex()
                        .requestAllCategories()
                        .subscribe(this::dispatchOnCategoriesSuccess, this::dispatchOnCategoriesFailure)
        );
    }


    private void initToolTip() {
        // Once ToolTipPrefs reports the tooltip as shown, later calls return at once, so it
        // appears at most once while that preference holds.
        if (ToolTipPrefs.isShownOnMoreCategories(getActivity())) {
            return;
        }
        // The 500 ms delay plus the post to the button's queue let the just-made-visible button be
        // laid out before its screen location and bitmap are captured.
        addDisposable(
                Completable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (buttonDropDown == null)
                                return;
                            buttonDropDown.post(() -> {
                                // The views may have been unbound during the delay, and a
                                // zero-sized button yields no usable bitmap or location; in both
                                // cases nothing is shown or recorded, so a later updateViews can
                                // try again.
                                if (buttonDropDown == null ||
                                        buttonDropDown.getWidth() <= 0 ||
                                        buttonDropDown.getHeight() <= 0)
                                    return;
                                int[] location = ViewUtils.getLocationOnScreen(buttonDropDown);
                                Bitmap bitmap = ViewUtils.getBitmapFromView(buttonDropDown);
                                ToolTipDialog.newInstance(
                                        buildToolTip(bitmap,
                                                getStringRes(R.string.tooltip_message_category_search),
                                                location,
                                                true,
                                                ToolTip.Gravity.Bottom,
                                                ToolTip.Gravity.Right))
                                        .show(getChildFragmentManager(), "tool-tip");

                                // Recorded only after the dialog has been shown, so a skipped
                                // attempt does not use up the single showing.
                                ToolTipPrefs.setShownOnMoreCategories(getActivity(), true);
                            });
                        }, Throwable::printStackTrace)
        );

    }

    private void initViews() {
        // Hidden until categories load, when updateViews makes them visible and hides the progress
        // bar; INVISIBLE keeps their layout space reserved.
        INVISIBLE(buttonDropDown, tabLayout);

        rvCategories.setLayoutManager(new GridLayoutManager(getActivity(), NUM_COLUMN_CATEGORIES));
        rvCategories.setAdapter(categoryAdapter);

        // Exactly one category is selected at a time, tapping the selected one does not clear it,
        // and a selection change redraws the affected items.
        categorySelectExtension.withSelectable(true);
        categorySelectExtension.withMultiSelect(false);
        categorySelectExtension.withAllowDeselection(false);
        categorySelectExtension.withSelectWithItemUpdate(true);
        categoryAdapter.addExtension(categorySelectExtension);

        categoryAdapter.withOnClickListener((view, adapter, item, position) -> {
            // Grid position equals page index because grid items and pager pages are both built
            // from the same categories list; the jump is not animated, and the grid then
            // collapses.
            if (pagerProducts.getCurrentItem() != position) {
                pagerProducts.setCurrentItem(position, false);
            }
            layoutRvCategories.toggle();
            return false;
        });

        tabLayout.setupWithViewPager(pagerProducts);

        // View.setOnScrollChangeListener exists only from API 23, so older devices log no tab
        // scroll event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabLayout.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                logAmplitudeEvent("Produk_Kategori_Scroll");
            });
        }

        layoutRvCategories.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onUpdate(int position, float progress) {
                // Both values are traced from progress and the current expanded state: expanded
                // with progress 0.25 gives alpha 0.75 and rotation 1.25 × 180 = 225 degrees,
                // collapsed with progress 0.25 gives alpha 0.25 and rotation 45 degrees.
                float alpha = layoutRvCategories.isExpanded() ? 1.0f - progress : progress;
                float rotation = (layoutRvCategories.isExpanded() ? 1.0f + progress : progress) * 180f;
                ViewCollections.set(categoryGridViews, ALPHA, alpha);
                imageArrowExpandCollapse.setRotation(rotation);
            }
        });
    }


    /**
     * With no arguments, populateCategories finds no subcategory key and fetches the categories
     * over the network.
     */
    public static ProductsFragment newInstance() {
        Bundle args = new Bundle();
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void populateCategories() {
        // Presence of the subcategory key alone selects the restore path; the categories key is
        // read along with it, and the selected position falls back to 0 when absent.
        if (getArguments() != null && getArguments().containsKey(KEY_SUB_CATEGORIES)) {
            subCategoriesHashMap = org.parceler.Parcels.unwrap(getArguments().getParcelable(KEY_SUB_CATEGORIES));
            categories = org.parceler.Parcels.unwrap(getArguments().getParcelable(KEY_CATEGORIES));
            updateViews(getArguments().getInt(KEY_SELECTED_POSITION, 0));
        } else {
            getCategories();
        }
    }

    /**
     * Expects categories and subCategoriesHashMap to be set already; it rebuilds the grid items
     * and a new pager adapter from them, reveals the views, selects the same position in both grid
     * and pager, and then schedules the tooltip.
     */
    private void updateViews(int selectedPosition) {
        generateCategoriesSubCategories(this.categories);
        categoryAdapter.set(CategoryGridItem.createItems(categories));
        exploreCategoryPagerAdapter = new ExploreCategoryPagerAdapter(getChildFragmentManager(), categories, subCategoriesHashMap, false);
        pagerProducts.setAdapter(exploreCategoryPagerAdapter);
        VISIBLE(layoutRvCategories, buttonDropDown, tabLayout);
        GONE(progressCategories);
        layoutRvCategories.initLayout();
        categorySelectExtension.select(selectedPosition);
        pagerProducts.setCurrentItem(selectedPosition, false);
        initToolTip();
    }

    @Override
    public void addOrRemoveItem(ProductData productData) {
    }

    @Override
    public int getCartItemQuantity(ProductData productData) {
        // Delegates to the app-wide CartManager instance obtained with the application context.
        return CartManager.getInstance(getApplicationContext()).getCartItemQuantity(productData);
    }


    /**
     * Returns null before categories load or after the view is destroyed; otherwise the pager
     * adapter's list fragment for the current page.
     */
    public ExploreProductListFragment getCurrentFragment() {
        if (isNull(pagerProducts) || exploreCategoryPagerAdapter == null) {
            return null;
        } else {
            int currentPage = pagerProducts.getCurrentItem();
            return exploreCategoryPagerAdapter.getExploreProductListFragment(currentPage);
        }
    }


    public void notifyProductsChanged() {
        // Does nothing until categories have loaded and the pager adapter exists.
        if (exploreCategoryPagerAdapter == null) {
            return;
        }
        int currentPage = pagerProducts.getCurrentItem();
        // Any exception from the lookup, the cast or the refresh is printed and swallowed, so
        // onResume is never interrupted by it.
        try {
            ExploreProductListFragment exploreProductListFragment =
                    (ExploreProductListFragment) exploreCategoryPagerAdapter.getRegisteredFragment(currentPage);
            exploreProductListFragment.notifyProductsChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Click handler of the drop-down button: toggles the category grid and logs the event.
     */
    public void onCategoriesDropDown() {
        layoutRvCategories.toggle();
        logAmplitudeEvent("Produk_Kategori_More");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and then bound; initViews must run here, before onViewCreated
        // calls populateCategories, because updateViews relies on the adapter, select extension
        // and listeners set up in it.
        View view = View.inflate(getContext(), R.layout.fragment_products, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling unbind a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the visible page's product list each time the fragment resumes.
        notifyProductsChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        populateCategories();
    }

    /**
     * Passes categories that are already loaded, so the new fragment skips the fetch and opens at
     * selectedPosition; Parceler wraps the map and list so they fit in the Bundle.
     */
    public static ProductsFragment newInstance(HashMap<String, ArrayList<CategoryData>> subCategories,
                                               List<CategoryData> categories,
                                               int selectedPosition) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_SUB_CATEGORIES, org.parceler.Parcels.wrap(subCategories));
        args.putParcelable(KEY_CATEGORIES, org.parceler.Parcels.wrap(categories));
        args.putInt(KEY_SELECTED_POSITION, selectedPosition);
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
