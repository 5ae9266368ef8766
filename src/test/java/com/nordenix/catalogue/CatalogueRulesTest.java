/*
 * Checks the catalogue's error and edge paths against the test backend. These cover a search whose
 * hits do not name the query but still offer a product request, the product request form's local
 * and server-side name errors, the favourite tip shown only for the first product opened, and
 * product links that fail or come without a chosen store. Each test opens the main screen or a
 * linked details screen, drives it through the base classes' helpers and checks views, dialogs and
 * the backend's recorded requests and state.
 */
package com.nordenix.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.customs.tooltip.ToolTipDialog;
import com.nordenix.customs.tooltip.ToolTipPrefs;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.activities.ProductRequestActivity;
import com.nordenix.views.activities.SearchProductActivity;
import com.nordenix.views.fragments.ProductsFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules and error paths the catalogue's jobs rest on. */
public class CatalogueRulesTest extends CatalogueTestCase {

    @Test
    public void hitsThatDoNotNameTheQueryOfferTheProductRequestToo() {
        MainActivity main = openMainScreen("101");
        // "sayur" finds the vegetables by their category, not by their names
        SearchProductActivity search = search(main, "sayur");
        View screen = search.getWindow().getDecorView();
        // Even with five hits, the not-found layout must show, since the hits match by category
        // rather than by name.
        waitUntil("the results", () -> titles(search.findViewById(R.id.rv_products)).size() == 5);
        assertTrue(shown(screen, R.id.layout_product_not_found));

        click(search, R.id.txt_product_request);
        opened(ProductRequestActivity.class);
    }

    @Test
    public void aProductRequestNeedsANameAndShowsTheServersFieldErrors() {
        MainActivity main = openMainScreen("101");
        SearchProductActivity search = search(main, "durian");
        waitUntil("the empty result", () -> shown(search.getWindow().getDecorView(), R.id.button_request_products));
        click(search, R.id.button_request_products);
        ProductRequestActivity request = opened(ProductRequestActivity.class);
        NordenixTextInputLayout name = request.findViewById(R.id.layout_input_product_request_name);

        // Submitting with an empty name fails on the device: the name field gets the local error,
        // and after settling no request has reached the backend.
        click(request, R.id.button_submit_product_request);
        assertEquals(request.getString(R.string.error_product_request_name), String.valueOf(name.getError()));
        settle();
        assertNull(backend.lastRequest("POST", "stores/{store_id}/product-requests/"));

        // The next request fails once with status 400 and an error on the name field.
        backend.failNext("POST", "stores/{store_id}/product-requests/", 400, 1, "name", "Produk ini sudah pernah diminta.");
        type(request, R.id.input_product_request_name, "Durian Montong");
        click(request, R.id.button_submit_product_request);
        // The server's message replaces the name field's error.
        waitUntil("the server's answer", () -> "Produk ini sudah pernah diminta.".equals(String.valueOf(name.getError())));
        // Nothing was saved, the submit button is usable again and the screen stays open for
        // another try.
        assertTrue(backend.state().stores.get("101").productRequests.isEmpty());
        assertTrue(request.findViewById(R.id.button_submit_product_request).isEnabled());
        assertFalse(request.isFinishing());
    }

    @Test
    public void aProductThatIsNoFavouriteYetShowsTheFavouriteTipOnce() {
        MainActivity main = openMainScreen("101");
        ProductsFragment products = (ProductsFragment) showTab(main, TAB_PRODUCTS);
        waitUntil("the first category's products", () -> titles(productList(products)).size() == 7);

        productRow(productList(products), "Bayam Hijau").performClick();
        ProductDetailsActivity bayam = opened(ProductDetailsActivity.class);
        // The first product opened shows the tip and records that it has been shown.
        waitUntil("the tip", () -> dialog(bayam, ToolTipDialog.class) != null);
        assertTrue(ToolTipPrefs.isShownOnFavoriteProduct(context));
        bayam.finish();

        productRow(productList(products), "Kangkung").performClick();
        ProductDetailsActivity kangkung = opened(ProductDetailsActivity.class);
        // Waits for the second product's favourite check, then runs main-looper work due within a
        // second, so a tip shown after that check would be there before the null check.
        waitUntil("the favourite check", () -> backend.lastRequest("GET", "stores/101/favorite_products/5002/") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialog(kangkung, ToolTipDialog.class));
    }

    @Test
    public void aLinkToAProductTheSearchDoesNotHoldShowsTheErrorAndOneWithoutAStoreStartsTheApp() {
        signedIn(PHONE, PASSWORD, "101");
        ProductDetailsActivity details = launch(ProductDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.nordenix.example/products/9999")));
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The error reads as the server-not-responding message, and the progress bar stays because
        // no product loaded.
        assertEquals(details.getString(R.string.alert_server_not_responding),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shown(details.getWindow().getDecorView(), R.id.progressBar));

        // With the stored store cleared, the details screen finishes at once and starts the
        // launcher instead.
        AppPreference.setStore(context, null);
        ProductDetailsActivity storeless = launch(ProductDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.nordenix.example/products/5003")));
        assertTrue(storeless.isFinishing());
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
    }
}
