/*
 * Runs the cart and checkout flows end to end in Robolectric activities against the fake backend
 * that `CartTestCase` exposes as `backend` and `store()`. Each test seeds the backend cart with
 * `inBackendCart`, opens a screen, taps views and calls `settle()` after each tap. It then polls
 * with `waitUntil` until the backend's recorded cart, addresses, orders or voucher match the UI
 * actions. The local `CartManager` singleton is read too, so the tests compare both sides of the
 * cart sync.
 */
package com.nordenix.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordenix.R;
import com.nordenix.gcs.CartManager;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.AddMoreProductsActivity;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.activities.ProductDetailsActivity;
import com.nordenix.views.activities.PromoVouchersActivity;
import com.nordenix.views.dialogs.CartAlreadyCheckoutDialog;
import com.nordenix.views.dialogs.DeliveryAddressDialog;
import com.nordenix.views.dialogs.OrderConfirmationDialog;
import com.nordenix.views.dialogs.OrderPlacedSuccessDialog;
import com.nordenix.views.dialogs.VoucherErrorDialog;
import com.nordenix.worker.RefreshGlobalCartWorker;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

/** The cart's and the checkout's jobs, each from the main screen. */
public class CheckoutTest extends CartTestCase {

    @Test
    public void productsAddedFromTheListAndTheProductScreenReachTheBackendCart() {
        // The cart sync must first give the store a cart id; the adds below need a cart to go
        // into.
        MainActivity main = openMainScreen();
        waitUntil("the first cart sync", () -> store().cartId != null);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).view.performClick();
        settle();
        waitUntil("the products", () -> texts(main, R.id.txt_product_title).contains("Segar Tani Bayam Hijau"));

        // The list row's own add button puts the product (id 5001) in the cart without opening it.
        productRow(main, "Bayam Hijau").findViewById(R.id.button_add_to_troli).performClick();
        settle();
        // Tapping the row body instead opens the product details screen, whose add button is used
        // for the second product (id 5008).
        productRow(main, "Beras Premium 5 kg").performClick();
        ProductDetailsActivity details = opened(ProductDetailsActivity.class);
        details.findViewById(R.id.buttonAddToTroil).performClick();
        settle();

        // One add through each path, so each product is expected with quantity 1 in the backend
        // cart.
        waitUntil("the backend cart to hold both", () -> backendQuantity("5001") == 1 && backendQuantity("5008") == 1);
    }

    @Test
    public void reviewingTheCartChangesAQuantityAndRemovesALine() {
        // Seeds 2 carrots (5003) and 1 rice (5008), so the plus tap should give 3 carrots.
        inBackendCart("5003", 2);
        inBackendCart("5008", 1);
        CartDetailsActivity cart = openCart().get();
        productRow(cart, "Wortel Lokal").findViewById(R.id.button_plus).performClick();
        settle();
        // The trash icon asks for confirmation first; the line is only removed once the alert's
        // positive button is answered.
        productRow(cart, "Beras Premium 5 kg").findViewById(R.id.image_trash).performClick();
        settle();
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        // Expected after both steps: 5008 dropped to 0 and 5003 raised from 2 to 3.
        waitUntil("the backend cart to follow", () -> backendQuantity("5008") == 0 && backendQuantity("5003") == 3);
        assertEquals(Arrays.asList("Segar Tani Wortel Lokal"), texts(cart, R.id.txt_product_title));
    }

    @Test
    public void theDeliveryDetailsTakeTheChosenAddressDateAndTimeAndPlacingTheOrderEmptiesTheCart() {
        inBackendCart("5003", 2);
        // Copies the seeded first address and changes its id, text and default flag, so the
        // address dialog offers a second, non-default choice whose id 703 can be checked on the
        // order.
        JsonObject second = store().addresses.get(0).deepCopy();
        second.addProperty("id", "703");
        second.addProperty("line1", "Jl. Sabang No. 5");
        second.addProperty("address", "Jl. Sabang No. 5, Jakarta Pusat");
        second.addProperty("is_default", false);
        store().addresses.add(second);
        CartDetailsActivity cart = openCart().get();
        goToDeliveryDetails(cart);
        // the banner tells what is still to buy for free delivery: Rp 500.000 less 2 x Rp 14.000
        View banner = ((TextSwitcher) views(cart, R.id.txt_switcher).get(0)).getCurrentView();
        assertEquals("Belanja Rp 472.000 lagi untuk gratis ongkos kirim",
                ((TextView) banner).getText().toString().replace('\u00a0', ' '));

        // the second delivery date
        views(cart, R.id.layout_delivery_date).get(0).performClick();
        settle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        settle();
        // the other address
        tapAddressCard(cart);
        waitUntil("the addresses", () -> shownDialog(cart, DeliveryAddressDialog.class) != null);
        settle();
        DeliveryAddressDialog addresses = shownDialog(cart, DeliveryAddressDialog.class);
        androidx.recyclerview.widget.RecyclerView list = addresses.getView().findViewById(R.id.rv_delivery_addresses);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        addresses.getView().findViewById(R.id.button_submit).performClick();
        settle();
        assertTrue(texts(cart, R.id.txt_delivery_address).toString(), texts(cart, R.id.txt_delivery_address).get(0).contains("Jl. Sabang No. 5"));
        // the last receiving time
        scrollTo(cart, R.id.button_wrt).performClick();
        settle();
        // Position 2 is the third receiving time, expected on the order as an open time of 13:00.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        settle();

        cart.findViewById(R.id.button_confirm_order).performClick();
        settle();
        OrderConfirmationDialog confirmation = shownDialog(cart, OrderConfirmationDialog.class);
        assertNotNull(confirmation);
        confirmation.getView().findViewById(R.id.button_order).performClick();
        // Tapping order in the confirmation dialog places the order; the test polls until the
        // backend holds it.
        waitUntil("the order", () -> !store().orders.isEmpty());

        JsonObject order = store().orders.get(store().orders.size() - 1);
        assertEquals("703", order.getAsJsonObject("delivery_address").get("id").getAsString());
        // The stored token has a scheme word before a space; the call helper takes only the part
        // after it, e.g. "JWT abc" becomes "abc".
        String token = AppPreference.getToken(context);
        // Reads the delivery options the backend offers, so the expected date comes from the same
        // list the popup showed instead of a fixed value.
        JsonObject offered = call("GET", "stores/101/cart_delivery_details/", token.substring(token.indexOf(' ') + 1), null);
        // Keeps the text after the first ", " of the second option, the form in which the order
        // records its delivery date.
        String secondDate = offered.getAsJsonArray("delivery_date_options").get(1).getAsString().split(", ")[1];
        assertEquals(secondDate, order.get("delivery_date").getAsString());
        assertEquals("13:00", order.getAsJsonObject("receiving_time").get("receiving_open_time").getAsString());

        // Placing the order opens the order details screen, where the success dialog appears.
        OrdersDetailsActivity details = opened(OrdersDetailsActivity.class);
        waitUntil("the success dialog", () -> shownDialog(details, OrderPlacedSuccessDialog.class) != null);
        // Both the backend cart and the app's local cart map must be empty after the order.
        assertTrue(store().cartLines.isEmpty());
        assertTrue(CartManager.getInstance(context).getGlobalCartItemHashMap().isEmpty());
    }

    @Test
    public void aFailedAddressListLoadLeavesNoLoadingDialogOnTheDeliveryDetails() {
        inBackendCart("5003", 2);
        CartDetailsActivity cart = openCart().get();
        goToDeliveryDetails(cart);
        // Makes the address list request fail with status 500 for one call, so the address card's
        // load hits the error path.
        backend.failNext("GET", "stores/{store_id}/delivery_addresses/", 500, 1);
        tapAddressCard(cart);
        // the failure's alert follows the loading dialog
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());

        // The error alert may stack over the loading dialog; none of the progress dialogs may
        // still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        // With the list failed, the address dialog must not open.
        assertEquals(null, shownDialog(cart, DeliveryAddressDialog.class));
    }

    @Test
    public void theAddressDialogClosesWhenTheCartIsRecreated() {
        inBackendCart("5003", 2);
        ActivityController<CartDetailsActivity> controller = openCart();
        goToDeliveryDetails(controller.get());
        tapAddressCard(controller.get());
        waitUntil("the addresses", () -> shownDialog(controller.get(), DeliveryAddressDialog.class) != null);

        // Recreating the cart screen after the dialog is up; the dialog is expected not to come
        // back on the new instance.
        controller.recreate();
        settle();

        assertEquals(null, shownDialog(controller.get(), DeliveryAddressDialog.class));
    }

    @Test
    public void aVoucherBelowItsMinimumShowsTheVoucherErrorAndOneThatAppliesGivesItsDiscount() {
        inBackendCart("5008", 1);
        ActivityController<CartDetailsActivity> controller = openCart();
        CartDetailsActivity cart = controller.get();
        goToDeliveryDetails(cart);
        // The grand total row is near the end of the delivery step and is scrolled into view
        // before reading.
        scrollToEnd(cart);
        assertEquals(Arrays.asList("Rp 83.000"), texts(cart, R.id.txt_grand_total));

        scrollTo(cart, R.id.button_apply_promo).performClick();
        settle();
        // The cart screen is paused while the vouchers screen is in front, and resumed after it
        // closes.
        controller.pause();
        PromoVouchersActivity vouchers = opened(PromoVouchersActivity.class);
        // Two vouchers are expected; index 0 is HEMAT10 and index 1 is BELANJA500.
        waitUntil("the vouchers", () -> views(vouchers, R.id.button_use_it).size() == 2);
        // BELANJA500 asks for Rp 500.000 of products
        views(vouchers, R.id.button_use_it).get(1).performClick();
        waitUntil("the voucher error", () -> shownDialog(vouchers, VoucherErrorDialog.class) != null);
        settle();
        assertEquals("Promo belum bisa dipakai", text(shownDialog(vouchers, VoucherErrorDialog.class).getView(), R.id.txt_title));
        // The rejected voucher must not reach the backend cart.
        assertEquals(null, store().cartVoucher);
        shownDialog(vouchers, VoucherErrorDialog.class).dismiss();
        settle();

        views(vouchers, R.id.button_use_it).get(0).performClick();
        // A voucher that applies closes the vouchers screen, so `isFinishing` marks its success.
        waitUntil("the voucher to be applied", () -> vouchers.isFinishing());
        assertEquals("HEMAT10", store().cartVoucher);
        controller.resume();
        // Scrolls again on each poll, then waits for the total to drop from Rp 83.000 to Rp
        // 73.000, a Rp 10.000 discount.
        waitUntil("the discount", () -> {
            scrollToEnd(cart);
            return texts(cart, R.id.txt_grand_total).equals(Arrays.asList("Rp 73.000"));
        });
    }

    @Test
    public void productsAddedFromTheReviewJoinTheCart() {
        // Seeds one carrot line, so adding spinach should leave exactly two lines.
        inBackendCart("5003", 1);
        ActivityController<CartDetailsActivity> controller = openCart();
        CartDetailsActivity cart = controller.get();
        cart.findViewById(R.id.button_add_more).performClick();
        settle();
        // The review screen is paused while the add-more screen is in front, and resumed later
        // with the intent that screen sends back.
        controller.pause();
        AddMoreProductsActivity more = opened(AddMoreProductsActivity.class);
        waitUntil("the products", () -> texts(more, R.id.txt_product_title).size() >= 3);
        productRow(more, "Bayam Hijau").findViewById(R.id.button_add_to_troli).performClick();
        settle();
        // The submit bar only shows once at least this one product has been added.
        assertTrue(more.findViewById(R.id.layout_submit).isShown());
        more.findViewById(R.id.txt_submit_items).performClick();
        settle();

        // The submit tap starts the cart review again; the test feeds that intent to the paused
        // controller instead of building a new activity.
        android.content.Intent back = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back).resume();
        // Waits until the backend holds the added spinach (5001) next to the original carrot
        // (5003), then until the review lists both lines.
        waitUntil("the backend cart to hold it", () -> backendQuantity("5001") == 1 && backendQuantity("5003") == 1);
        waitUntil("the review to show it", () -> texts(cart, R.id.txt_product_title).size() == 2);
    }

    @Test
    public void aCartCheckedOutElsewhereShowsTheCartAlreadyCheckedOutDialog() {
        inBackendCart("5003", 1);
        MainActivity main = openMainScreen();
        View cartBar = main.findViewById(R.id.global_cart_layout);
        waitUntil("the cart bar", cartBar::isShown);
        // the cart became an order on another phone: the store's cart is a new one
        store().cartId = "8999";
        cartBar.findViewById(R.id.button_process).performClick();
        settle();
        CartDetailsActivity cart = opened(CartDetailsActivity.class);
        waitUntil("the dialog", () -> shownDialog(cart, CartAlreadyCheckoutDialog.class) != null);
        // The app shows the dialog and keeps the cart screen open instead of closing it.
        assertFalse(cart.isFinishing());
    }

    @Test
    public void aSyncAnswerKeepsTheProductsTheBackendHoldsAndDropsTheOneItNoLongerHolds() {
        inBackendCart("5008", 2);
        inBackendCart("5003", 1);
        MainActivity main = openMainScreen();
        waitUntil("the cart bar", main.findViewById(R.id.global_cart_layout)::isShown);
        // the main screen's own cart sync has run
        waitUntil("the cart sync", () -> {
            try {
                return backend.lastRequest("POST", "stores/{store_id}/carts/sync_cart/") != null
                        && WorkManager.getInstance(context).getWorkInfosForUniqueWork(RefreshGlobalCartWorker.WORK_ID)
                        .get().stream().allMatch(work -> work.getState().isFinished());
            } catch (Exception e) {
                // `get()` on the work info future throws checked exceptions; any of them fails the
                // test.
                throw new AssertionError(e);
            }
        });
        settle();
        CartManager cartManager = CartManager.getInstance(context);
        // After the first sync the local cart holds the seeded carrot.
        assertEquals(1, cartManager.getQuantity("5003"));
        // the carrots left the cart on another phone
        store().cartLines.remove("5003");

        // Runs one sync by hand and waits for its first emitted answer with `blockingFirst`, then
        // applies it to the local cart.
        cartManager.updateCartResponse(cartManager.syncCart(context).blockingFirst());

        // The answer keeps the backend's 2 rice and brings the removed carrot to 0.
        assertEquals(2, cartManager.getQuantity("5008"));
        assertEquals(0, cartManager.getQuantity("5003"));
    }

    /** Taps the delivery step's address card: the list row that holds the address text. */
    private void tapAddressCard(CartDetailsActivity cart) {
        View card = views(cart, R.id.txt_delivery_address).get(0);
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        card.performClick();
    }

    /**
     * Returns the application's Robolectric shadow, used here to read the next activity intent
     * that was started.
     */
    private static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application application) {
        return org.robolectric.Shadows.shadowOf(application);
    }
}
