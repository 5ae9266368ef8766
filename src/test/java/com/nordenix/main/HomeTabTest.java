/*
 * Drives the Home tab of the main screen under Robolectric against the test backend, through the
 * openMainScreen helper of MainScreenTestCase. Before opening the screen, a test either changes
 * the backend's State (the cart, an order, the default address) or has the next request to an
 * endpoint fail. It then checks what the Home list, its banners, the cart bar and the dialogs
 * show, and which request or intent followed. The tab switches, scrolls and clicks are each
 * followed by settle() before anything is read.
 */
package com.nordenix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordenix.PlainDialog;
import com.nordenix.R;
import com.nordenix.backend.Request;
import com.nordenix.backend.State;
import com.nordenix.models.ProductData;
import com.nordenix.views.activities.AddEditAddressActivity;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.dialogs.AppUpdateDialog;
import com.nordenix.views.fragments.HomeFragment;
import com.nordenix.views.items.HomeBannerItem;
import com.nordenix.views.items.HomeGreetingItem;
import com.nordenix.views.items.HomeLoyaltyPointInfoItem;
import com.nordenix.views.items.HomeMoreProductsItem;
import com.nordenix.views.items.ProductListItem;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab: what it loads from the backend, its paging, its banners and reminders, the cart. */
public class HomeTabTest extends MainScreenTestCase {

    /**
     * The products request is checked for page 1 and for a version value of 3.
     */
    @Test
    public void theMainScreenOpensOnHomeWithTheGreetingBannersPointsAndFirstPageOfProducts() {
        MainActivity main = openMainScreen("101").get();
        // Home is ready once its list holds the first page of ten products.
        waitUntil("the first page of products", () -> homeProducts(main).size() == 10);

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);

        View points = row(homeList(main), HomeLoyaltyPointInfoItem.class);
        assertEquals("Warung Makan Sederhana", text(points, R.id.txt_store_name));
        assertEquals("1.250 Poin", text(points, R.id.txt_total_points));

        ViewPager banners = row(homeList(main), HomeBannerItem.class).findViewById(R.id.banner_pager);
        // the two active banners of the seed, by position; the ended one is not shown
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("Diskon sayur segar", text(banners.getChildAt(0), R.id.txt_banner_page_title));

        View greeting = row(homeList(main), HomeGreetingItem.class);
        assertEquals("Halo, Budi!", text(greeting, R.id.txt_greeting_title));
        assertEquals("Mau belanja apa untuk toko Anda hari ini?", text(greeting, R.id.txt_greeting_subtitle));

        // The ten products must appear in the same order as the first ten in the backend's seeded
        // list.
        List<ProductData> products = homeProducts(main);
        for (int i = 0; i < 10; i++) {
            assertEquals(backend.state().products.get(i).get("id").getAsString(), products.get(i).getId());
        }
        View first = row(homeList(main), ProductListItem.class);
        assertEquals("Segar Tani Bayam Hijau", text(first, R.id.txt_product_title));
        Request request = backend.lastRequest("GET", "stores/{store_id}/products/");
        assertEquals("1", request.query("page"));
        assertEquals(3, request.version());
        // all ten products fit one page: no "more products" tile yet
        assertTrue(items(homeList(main)).stream().noneMatch(item -> item instanceof HomeMoreProductsItem));
    }

    /**
     * Scrolling to the last item triggers the next page. That page carries six products, 10 + 6 =
     * 16, and it is the last one.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPageThenOffersTheProductsTab() {
        MainActivity main = openMainScreen("101").get();
        waitUntil("the first page of products", () -> homeProducts(main).size() == 10);

        RecyclerView list = homeList(main);
        // This scrolls to the list's current last item, which is what makes Home ask for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        waitUntil("the second page of products", () -> homeProducts(main).size() == 16);
        assertEquals("2", backend.lastRequest("GET", "stores/{store_id}/products/").query("page"));
        assertEquals("Telur Ayam Negeri", homeProducts(main).get(15).getTitle());

        // the last page ends with the tile that leads to the whole catalogue
        View more = row(list, HomeMoreProductsItem.class);
        // The tile's button switches the main screen to the tab at index 1 without starting a new
        // activity.
        more.findViewById(R.id.button_see_more_products).performClick();
        settle();
        assertEquals(1, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }

    /**
     * Only the first products request fails with 500, so the retry by scrolling succeeds.
     */
    @Test
    public void aFailedFirstPageShowsTheAlertAndScrollingStillLoadsTheNextPage() {
        backend.failNext("GET", "stores/{store_id}/products/", 500, 1);
        MainActivity main = openMainScreen("101").get();
        waitUntil("the alert", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(shown -> shown instanceof AlertDialog && shown.isShowing()));

        // the paging goes on after the failure: the next page comes
        RecyclerView list = homeList(main);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // The failed first page left no products, so after page 2 the list holds only that page's
        // six.
        waitUntil("the second page of products", () -> homeProducts(main).size() == 6);
        assertEquals("2", backend.lastRequest("GET", "stores/{store_id}/products/").query("page"));
    }

    /**
     * The cart bar total is worked out from the backend cart: 2 × 68.000 = 136.000, formatted by
     * cartBarTotal.
     */
    @Test
    public void theCartBarShowsWhatTheBackendCartHoldsAndOpensTheCart() {
        State.Store store = backend.state().stores.get("101");
        // The cart's id and its single line keyed by product 5008 are put straight into the
        // backend's State, so Home reads them when it loads.
        store.cartId = "8001";
        JsonObject line = new JsonObject();
        line.addProperty("id", "8002");
        line.addProperty("quantity", 2);
        line.addProperty("last_client_updated_at", "2024-05-02T08:00:00.000Z");
        // two sacks of rice at the limited price of 68.000
        store.cartLines.put("5008", line);

        MainActivity main = openMainScreen("101").get();
        View cartBar = main.findViewById(R.id.global_cart_layout);
        waitUntil("the cart bar", () -> cartBar.isShown());
        assertEquals(cartBarTotal(136000), text(cartBar, R.id.txt_total_price));
        assertEquals("Pesan", text(cartBar, R.id.button_process));

        cartBar.findViewById(R.id.button_process).performClick();
        settle();
        // The order button starts CartDetailsActivity, which appears as the next started intent.
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * An order in process with tomorrow's delivery date adds a banner at the front, so the pager
     * holds three pages instead of two.
     */
    @Test
    public void tappingABannerOpensTheNextOrderOrThePromoPage() {
        JsonObject order = new JsonObject();
        order.addProperty("id", "9001");
        order.addProperty("status", "process");
        order.addProperty("delivery_date", LocalDate.now().plusDays(1).toString());
        backend.state().stores.get("101").orders.add(order);

        MainActivity main = openMainScreen("101").get();
        waitUntil("the banners", () -> items(homeList(main)).stream().anyMatch(item -> item instanceof HomeBannerItem));
        ViewPager banners = row(homeList(main), HomeBannerItem.class).findViewById(R.id.banner_pager);
        assertEquals(3, banners.getAdapter().getCount());

        // The first page is the order banner, which opens the order's details with the order id
        // passed as an extra.
        banners.getChildAt(0).performClick();
        settle();
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(OrdersDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9001", opened.getStringExtra(OrdersDetailsActivity.KEY_ORDER_ID));

        // The pager moves to page 1 without animation, so the second banner's view can be clicked
        // right after settling.
        banners.setCurrentItem(1, false);
        settle();
        banners.getChildAt(1).performClick();
        settle();
        opened = shadowOf((Application) context).getNextStartedActivity();
        // The promo banner opens its link with an ACTION_VIEW intent instead of an app screen.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.shop.example/promo", opened.getDataString());
    }

    @Test
    public void aDefaultAddressWithoutItsLocationShowsTheAddressReminderThatOpensTheAddress() {
        // The default address gets both coordinates set to zero; with that, Home shows the address
        // reminder.
        JsonObject address = backend.state().stores.get("101").defaultAddress();
        address.addProperty("lat", 0);
        address.addProperty("lng", 0);

        MainActivity main = openMainScreen("101").get();
        waitUntil("the address reminder", () -> dialog(main, PlainDialog.class) != null);
        PlainDialog reminder = dialog(main, PlainDialog.class);
        // The reminder's button opens AddEditAddressActivity.
        reminder.requireView().findViewById(R.id.btn_dialog_plain).performClick();
        settle();

        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(AddEditAddressActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * The first failure is a 410 on the products request, and the second is a 500 on the banners
     * once Home loads again.
     */
    @Test
    public void aGoneAnswerOnTheProductListAsksForTheUpdateAndAFailedBannerLoadShowsTheAlert() {
        backend.failNext("GET", "stores/{store_id}/products/", 410, 1);
        MainActivity main = openMainScreen("101").get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        waitUntil("the update dialog", () -> dialog(home, AppUpdateDialog.class) != null);
        // 410 asks for an update the user may put off, and shows no error
        assertTrue(dialog(home, AppUpdateDialog.class).requireView().findViewById(R.id.button_update_later).isShown());
        // The latest dialog is not an AlertDialog, which shows the 410 led only to the update
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Home loads again when it is shown again; this time the banners fail
        backend.failNext("GET", "stores/{store_id}/banners/", 500, 1);
        // Switching to tab 1 and back to tab 0 shows Home again, and that makes it load once more.
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(1).view.performClick();
        tabs.getTabAt(0).view.performClick();
        // another dialog of the Home tab may open after it: look among every shown dialog
        waitUntil("the alert", () -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof AlertDialog
                && shown.isShowing() && shown.findViewById(android.R.id.message) instanceof TextView
                && main.getString(R.string.alert_server_not_responding).equals(
                        ((TextView) shown.findViewById(android.R.id.message)).getText().toString())));
    }

    /**
     * Searches the Home fragment's child fragment manager, where its dialog fragments such as
     * AppUpdateDialog are added. It returns the first match of the type, or null while none is
     * there, which lets a wait poll it.
     */
    private static <T extends androidx.fragment.app.DialogFragment> T dialog(HomeFragment home, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
