package com.nordenix.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.SearchProductActivity;
import com.nordenix.views.fragments.ExploreProductListFragment;
import com.nordenix.views.fragments.ProductsFragment;
import com.nordenix.views.items.ProductListItem;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The main screen as the launcher opens it for a stored session, and the product lists the catalogue shows. */
abstract class CatalogueTestCase extends AppTestCase {

    /**
     * Positions in the main screen's tab bar.
     */
    static final int TAB_PRODUCTS = 1;
    static final int TAB_FAVORITES = 2;

    /** Signs the seeded owner in to a store, starts the launcher and opens the main screen it starts. */
    protected MainActivity openMainScreen(String storeId) {
        signedIn(PHONE, PASSWORD, storeId);
        launch(LaunchActivity.class);
        // Peeks first because getNextStartedActivity takes the intent off the queue. Only the
        // final read may remove it.
        waitUntil("the launcher to open the main screen",
                () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the main screen from the launcher's own intent, so it gets whatever extras the
        // launcher put there.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a tab of the main screen and gives the screen it shows. */
    protected static Fragment showTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(position).view.performClick();
        settle();
        // The screen the tap put into the main container, read after settle.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps the search in the main screen's toolbar and types the query into the search screen it opens. */
    protected SearchProductActivity search(MainActivity main, String query) {
        main.findViewById(R.id.layout_input_search).performClick();
        SearchProductActivity search = opened(SearchProductActivity.class);
        EditText input = search.findViewById(R.id.input_search_query);
        input.setText(query);
        // Runs the search as the keyboard's search key would; typing alone starts nothing here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return search;
    }

    @SuppressWarnings("unchecked")
    protected static List<IItem> items(RecyclerView list) {
        // Every list read here must use a FastAdapter, or the cast fails on first use.
        FastAdapter<IItem> adapter = (FastAdapter<IItem>) list.getAdapter();
        List<IItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    /** The titles of the products a list holds, in order. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A missing list or adapter gives an empty list instead of failing, so waitUntil can poll
        // before the view is built.
        if (list == null || list.getAdapter() == null) return titles;
        for (IItem item : items(list)) {
            // Rows of other kinds are skipped, so only product titles count.
            if (item instanceof ProductListItem) titles.add(((ProductListItem) item).product.getTitle());
        }
        return titles;
    }

    /** The product list of the category page the Products tab shows. */
    protected static RecyclerView productList(ProductsFragment products) {
        ExploreProductListFragment page = products.getCurrentFragment();
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_products);
    }

    /** Scrolls the list to its product with the title and gives its row as shown. */
    protected static View productRow(RecyclerView list, String title) {
        List<IItem> items = items(list);
        for (int position = 0; position < items.size(); position++) {
            IItem item = items.get(position);
            if (item instanceof ProductListItem && ((ProductListItem) item).product.getTitle().equals(title)) {
                // Only rows laid out have a view holder, so the list scrolls to the product first.
                list.scrollToPosition(position);
                settle();
                View row = list.findViewHolderForAdapterPosition(position).itemView;
                assertNotNull(row);
                return row;
            }
        }
        throw new AssertionError("no " + title + " in the list");
    }

    protected static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }
}
