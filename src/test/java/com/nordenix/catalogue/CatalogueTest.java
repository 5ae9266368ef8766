/*
 * Runs the catalogue's main jobs against the test backend: browsing root and sub-categories, text
 * search with store prices, recovering from a failed search, and price formatting under an
 * Indonesian locale. It also covers changing a cart quantity, marking and unmarking favourites,
 * opening a product link and requesting a product the search did not find. Most tests open the
 * main screen for store 101 and move through tabs and screens with the base classes' helpers,
 * waiting for lists to fill before reading them. Checks cover what the views show and what the
 * backend recorded: request paths and query values, the cart, favourites and saved product
 * requests. The private helpers find favourites, sub-category and category grid rows by name so
 * they can be tapped.
 */
package com.nordenix.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikepenz.fastadapter.IItem;
import com.nordenix.R;
import com.nordenix.backend.Request;
import com.nordenix.gcs.CartManager;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.activities.ProductRequestActivity;
import com.nordenix.views.activities.SearchProductActivity;
import com.nordenix.views.fragments.FavoriteFragment;
import com.nordenix.views.fragments.ProductsFragment;
import com.nordenix.views.items.CategoryGridItem;
import com.nordenix.views.items.SubCategoryItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The catalogue's jobs, each from where the user starts it: the main screen, or a link. */
public class CatalogueTest extends CatalogueTestCase {

    @Test
    public void browsingACategoryAndASubCategoryShowsTheirProducts() {
        MainActivity main = openMainScreen("101");
        ProductsFragment products = (ProductsFragment) showTab(main, TAB_PRODUCTS);

        // the first root category opens on its "Semua" (all) sub-category
        waitUntil("the first category's products", () -> titles(productList(products)).size() == 7);
        ViewPager pager = products.getView().findViewById(R.id.pager_products);
        // Three root categories give three pages, the first titled with the first root category.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Sayur & Buah", pager.getAdapter().getPageTitle(0));
        // Sub-category names come from the list's items, not from its shown rows.
        assertEquals(Arrays.asList("Semua", "Sayuran", "Buah"), subCategoryNames(products));

        subCategoryRow(products, "Buah").performClick();
        waitUntil("the fruit", () -> titles(productList(products)).equals(Arrays.asList("Pisang Cavendish", "Jeruk Medan")));
        // The products request names the chosen root and sub-category as its lvl0 and lvl1 query
        // values.
        Request request = backend.lastRequest("GET", "stores/{store_id}/products/");
        assertEquals("Sayur & Buah", request.query("lvl0"));
        assertEquals("Buah", request.query("lvl1"));
        assertEquals(4, request.version());

        // the drop-down grid of all root categories jumps to another one
        products.getView().findViewById(R.id.button_drop_down).performClick();
        settle();
        RecyclerView grid = products.getView().findViewById(R.id.rv_categories);
        assertTrue(grid.isShown());
        // Tapping Protein in the grid moves the pager to page 2 and hides the grid.
        gridRow(grid, "Protein").performClick();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(grid.isShown());
        // The Protein category first shows all three of its products, before a sub-category
        // narrows them.
        waitUntil("the protein products", () -> titles(productList(products)).size() == 3);

        // Only one product is expected under Telur.
        subCategoryRow(products, "Telur").performClick();
        waitUntil("the eggs", () -> titles(productList(products)).equals(Arrays.asList("Telur Ayam Negeri")));
        View eggs = productRow(productList(products), "Telur Ayam Negeri");
        // a limited product shows its limited price, the regular one struck through
        assertEquals("Rp 26.000", text(eggs, R.id.txt_price));
        assertEquals("Rp 28.000", text(eggs, R.id.txt_old_price));
    }

    @Test
    public void searchingByTextShowsTheMatchingProductsWithTheStorePrices() {
        MainActivity main = openMainScreen("101");
        SearchProductActivity search = search(main, "bawang");

        RecyclerView results = search.findViewById(R.id.rv_products);
        // Results keep the search's order, and each price comes from the store's catalogue.
        waitUntil("the results", () -> titles(results).equals(Arrays.asList("Bawang Merah", "Bawang Putih")));
        assertEquals("Rp 38.000", text(productRow(results, "Bawang Merah"), R.id.txt_price));
        assertEquals("Rp 32.000", text(productRow(results, "Bawang Putih"), R.id.txt_price));
        // With hits named after the query, the not-found layout stays hidden.
        assertFalse(shown(search.getWindow().getDecorView(), R.id.layout_product_not_found));

        // the search hits go to the store's catalogue by id, in the order found, for its prices
        Request priced = backend.lastRequest("POST", "stores/{store_id}/products/search/");
        // lastRequest takes the path template, while path() holds the concrete path for store 101
        // without a trailing slash.
        assertEquals("stores/101/products/search", priced.path());
        JsonArray ids = JsonParser.parseString(priced.body()).getAsJsonObject().getAsJsonArray("product_ids");
        // The ids are sent as strings, in the same order as the results above.
        assertEquals("[\"5011\",\"5012\"]", ids.toString());
    }

    @Test
    public void aSearchThatFailedOnceDoesNotStopTheNextSearch() {
        MainActivity main = openMainScreen("101");
        // Only the next search fails, with status 500.
        backend.failNext("POST", "stores/{store_id}/products/search/", 500, 1);
        SearchProductActivity search = search(main, "bawang");
        // the main screen may open a dialog of its own after it: look among every shown dialog
        waitUntil("the error", () -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()
                && shown.findViewById(android.R.id.message) instanceof TextView
                && "Gagal (HTTP 500)".equals(((TextView) shown.findViewById(android.R.id.message)).getText().toString())));

        // The second search starts the way the keyboard's search action starts it, on the same
        // screen.
        EditText input = search.findViewById(R.id.input_search_query);
        input.setText("kentang");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_products);
        // Getting the new results shows that the failed search left nothing blocking the next one.
        waitUntil("the new results", () -> titles(results).equals(Arrays.asList("Kentang Dieng")));
    }

    @Test
    public void pricesReadWithDotsForThousandsOnAnIndonesianDevice() {
        // The default locale is set for the whole JVM, so it is saved here and restored in
        // finally, whatever the outcome, to keep other tests from running under it.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("in", "ID"));
        try {
            MainActivity main = openMainScreen("101");
            SearchProductActivity search = search(main, "bawang");
            RecyclerView results = search.findViewById(R.id.rv_products);
            waitUntil("the results", () -> titles(results).size() == 2);
            // The same text as the other search test expects, so prices keep the dot for thousands
            // under this locale too.
            assertEquals("Rp 38.000", text(productRow(results, "Bawang Merah"), R.id.txt_price));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void changingTheQuantityOfAProductUpdatesTheCartBar() {
        MainActivity main = openMainScreen("101");
        // Waits until the first cart sync has given the store a backend cart and the app knows the
        // cart's status, so the taps below start from an empty cart.
        waitUntil("the first cart sync", () -> backend.state().stores.get("101").cartId != null);
        waitUntil("the app's cart status", () -> CartManager.getInstance(context).getCartStatus() != null);
        ProductsFragment products = (ProductsFragment) showTab(main, TAB_PRODUCTS);
        waitUntil("the first category's products", () -> titles(productList(products)).size() == 7);

        productRow(productList(products), "Wortel Lokal").performClick();
        ProductDetailsActivity details = opened(ProductDetailsActivity.class);
        assertEquals("Wortel Lokal", text(details.getWindow().getDecorView(), R.id.toolbar_title));
        View cartBar = details.findViewById(R.id.globalCartLayout);
        // An empty cart hides the bar; any state other than VISIBLE counts as hidden.
        waitUntil("the empty cart to hide the bar", () -> cartBar.getVisibility() != View.VISIBLE);

        // Adding one product shows the bar with its single price; the plus button makes two, and 2
        // × 14000 = 28000.
        details.findViewById(R.id.buttonAddToTroil).performClick();
        settle();
        waitUntil("the cart bar", () -> cartBar.getVisibility() == View.VISIBLE);
        assertEquals(cartBarTotal(14000), text(cartBar, R.id.txt_total_price));

        details.findViewById(R.id.layoutAddQuantity).findViewById(R.id.button_plus).performClick();
        settle();
        waitUntil("the cart bar to follow",
                () -> cartBarTotal(28000).equals(text(cartBar, R.id.txt_total_price)));
        // The change also reaches the backend cart as a line for product 5003 with quantity 2,
        // waited for separately from the bar.
        waitUntil("the backend cart to hold two",
                () -> backend.state().stores.get("101").cartLines.containsKey("5003")
                        && backend.state().stores.get("101").cartLines.get("5003").get("quantity").getAsInt() == 2);
    }

    @Test
    public void markingAndUnmarkingAFavouriteChangesTheFavoritesTab() {
        MainActivity main = openMainScreen("101");
        FavoriteFragment favorites = (FavoriteFragment) showTab(main, TAB_FAVORITES);
        // The store starts with one favourite, product 5008, as the last check shows.
        waitUntil("the favourites", () -> titles(favoriteList(favorites)).equals(Arrays.asList("Beras Premium 5 kg")));

        ProductsFragment products = (ProductsFragment) showTab(main, TAB_PRODUCTS);
        waitUntil("the first category's products", () -> titles(productList(products)).size() == 7);
        productRow(productList(products), "Bayam Hijau").performClick();
        ProductDetailsActivity bayam = opened(ProductDetailsActivity.class);
        // Waits for the favourite check of product 5001 and lets it settle, so the tap comes after
        // the screen has handled that answer.
        waitUntil("the favourite check", () -> backend.lastRequest("GET", "stores/101/favorite_products/5001/") != null);
        settle();
        bayam.findViewById(R.id.buttonFavorite).performClick();
        // The mark is saved on the backend before the screen is closed.
        waitUntil("the favourite to be saved", () -> backend.state().stores.get("101").favorites.contains("5001"));
        bayam.finish();

        FavoriteFragment afterMarking = (FavoriteFragment) showTab(main, TAB_FAVORITES);
        waitUntil("the new favourite in the list",
                () -> titles(favoriteList(afterMarking)).equals(Arrays.asList("Beras Premium 5 kg", "Bayam Hijau")));

        productRow(favoriteList(afterMarking), "Bayam Hijau").performClick();
        ProductDetailsActivity again = opened(ProductDetailsActivity.class);
        // path() holds the path without a trailing slash; counting two checks for 5001 shows this
        // opening asked again.
        waitUntil("the second favourite check", () -> backend.requests().stream()
                .filter(request -> request.path().equals("stores/101/favorite_products/5001")).count() == 2);
        settle();
        again.findViewById(R.id.buttonFavorite).performClick();
        waitUntil("the favourite to be removed", () -> !backend.state().stores.get("101").favorites.contains("5001"));
        again.finish();

        // The favourites tab is left and shown again before its list is read.
        showTab(main, 0);
        FavoriteFragment afterUnmarking = (FavoriteFragment) showTab(main, TAB_FAVORITES);
        waitUntil("the list without it", () -> titles(favoriteList(afterUnmarking)).equals(Arrays.asList("Beras Premium 5 kg")));
        // Only the original favourite is left on the backend.
        assertEquals(Set.of("5008"), backend.state().stores.get("101").favorites);
    }

    @Test
    public void aProductLinkOpensTheProduct() {
        signedIn(PHONE, PASSWORD, "101");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.nordenix.example/products/5003"));
        // The link must resolve to the details screen through the app's declared intent filters,
        // not only open when launched directly.
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(ProductDetailsActivity.class.getName(), handler.activityInfo.name);

        ProductDetailsActivity details = launch(ProductDetailsActivity.class, link);
        View screen = details.getWindow().getDecorView();
        // Once the product title shows, the progress bar must be hidden and the add-to-cart button
        // shown.
        waitUntil("the product", () -> shown(screen, R.id.txtProductTitle));
        assertEquals("Wortel Lokal", text(screen, R.id.toolbar_title));
        assertEquals("Segar Tani Wortel Lokal", text(screen, R.id.txtProductTitle));
        assertEquals("Rp 14.000", text(screen, R.id.txtEstimatedPrice));
        assertFalse(shown(screen, R.id.progressBar));
        assertTrue(shown(screen, R.id.buttonAddToTroil));

        // a link has no screen of the app behind it: back goes to the main screen
        details.onBackPressed();
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aProductTheSearchDoesNotFindCanBeRequested() {
        MainActivity main = openMainScreen("101");
        SearchProductActivity search = search(main, "durian");

        View screen = search.getWindow().getDecorView();
        waitUntil("the empty result", () -> shown(screen, R.id.button_request_products));
        // An empty search shows the empty message, no rows and the request button.
        assertEquals(search.getString(R.string.activity_msg_search_results_empty), text(screen, R.id.text_search_empty));
        assertTrue(titles(search.findViewById(R.id.rv_products)).isEmpty());

        screen.findViewById(R.id.button_request_products).performClick();
        ProductRequestActivity request = opened(ProductRequestActivity.class);
        // The metric units are fetched when the form opens; the picker opens only after they have
        // arrived and settled.
        waitUntil("the metrics", () -> backend.lastRequest("GET", "metrics/") != null);
        settle();
        type(request, R.id.input_product_request_name, "Durian Montong");
        type(request, R.id.input_product_request_brand, "Kebun Medan");
        type(request, R.id.input_product_request_unit_metric, "2");
        click(request, R.id.txt_product_request_metric);
        AlertDialog metrics = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first metric is chosen; its label reads Kilogram, while the saved request holds kg.
        metrics.getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals("Kilogram", text(request, R.id.txt_product_request_metric));
        click(request, R.id.button_submit_product_request);

        List<JsonObject> requests = backend.state().stores.get("101").productRequests;
        waitUntil("the request to be saved", () -> requests.size() == 1);
        JsonObject saved = requests.get(0);
        assertEquals("Durian Montong", saved.get("name").getAsString());
        assertEquals("Kebun Medan", saved.get("brand").getAsString());
        assertEquals("kg", saved.get("metric").getAsString());
        // The unit typed as text is saved as the number 2.
        assertEquals(2, saved.get("unit_metric").getAsInt());

        // The thanks dialog is told apart from the metric picker, which was the latest dialog
        // before it.
        waitUntil("the thanks", () -> ShadowDialog.getLatestDialog() != metrics && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the thanks closes the request screen.
        assertTrue(request.isFinishing());
    }

    private static RecyclerView favoriteList(FavoriteFragment favorites) {
        // Null until the fragment has created its view.
        return favorites.getView() == null ? null : favorites.getView().findViewById(R.id.rv_favorite_products);
    }

    private static List<String> subCategoryNames(ProductsFragment products) {
        RecyclerView list = products.getCurrentFragment().getView().findViewById(R.id.rv_sub_categories);
        List<String> names = new java.util.ArrayList<>();
        // Each item is cast to SubCategoryItem, so the list must hold only those.
        for (IItem item : items(list)) names.add(((SubCategoryItem) item).subCategory.getName());
        return names;
    }

    private static View subCategoryRow(ProductsFragment products, String name) {
        RecyclerView list = products.getCurrentFragment().getView().findViewById(R.id.rv_sub_categories);
        // The name must be listed; its row is scrolled to and laid out before the view holder is
        // looked up, since only laid-out positions have one.
        int position = subCategoryNames(products).indexOf(name);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View gridRow(RecyclerView grid, String name) {
        List<IItem> items = items(grid);
        for (int position = 0; position < items.size(); position++) {
            // Items are matched by category name in order, and the first match's row is returned;
            // no scrolling happens here, so that row has to be laid out already.
            if (((CategoryGridItem) items.get(position)).category.getName().equals(name)) {
                View row = grid.findViewHolderForAdapterPosition(position).itemView;
                assertNotNull(row);
                return row;
            }
        }
        // A name missing from the grid fails the test with that name.
        throw new AssertionError("no " + name + " in the grid");
    }
}
