/*
 * Exercises an order's life against the fake backend from the main screen's Orders tab: placing it
 * through the cart's checkout, reordering, changing its lines, a change refused after its
 * deadline, and completing and rating it. Most tests seed an order with placedOrder and then drive
 * the screens, checking both what is shown and the backend's stored orders and cart lines. Each
 * step taps a view, lets the looper settle and waits for the next screen or dialog, since loads
 * and dialogs arrive later. openChange and saveChange share the path into and out of an order
 * change.
 */
package com.nordenix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordenix.R;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.dialogs.ChangeOrderTermsDialog;
import com.nordenix.views.dialogs.OrderConfirmationDialog;
import com.nordenix.views.dialogs.OrderPlacedSuccessDialog;
import com.nordenix.views.dialogs.SimpleAlertDialog;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;

/** The orders' jobs, each from the main screen's Orders tab, for an order placed as the checkout places it. */
public class OrdersTest extends OrdersTestCase {

    @Test
    public void anOrderPlacedThroughTheCheckoutIsInProcessAndOpensItsDetails() {
        signedIn(PHONE, PASSWORD, STORE);
        // The backend cart holds these lines before the app opens, so the main screen's cart bar
        // has something to show.
        inBackendCart("5003", 2);
        inBackendCart("5008", 1);
        MainActivity main = ordersTab();
        View cartBar = main.findViewById(R.id.global_cart_layout);
        // The cart bar only shows once the cart has loaded, so the test waits for it before
        // pressing its button.
        waitUntil("the cart bar", cartBar::isShown);
        cartBar.findViewById(R.id.button_process).performClick();
        settle();
        CartDetailsActivity cart = opened(CartDetailsActivity.class);
        // Two titles match the two seeded cart lines.
        waitUntil("the cart's products", () -> views(cart, R.id.txt_product_title).size() == 2);
        click(cart, R.id.button_continue);
        // Both the confirm button and a delivery date must be laid out before the delivery step
        // can be completed.
        waitUntil("the delivery details", () -> !views(cart, R.id.button_confirm_order).isEmpty()
                && !views(cart, R.id.txt_delivery_date).isEmpty());
        // The button opens a ListPopupWindow, and performItemClick(0) selects its first entry.
        scrollTo(cart, R.id.button_wrt).performClick();
        settle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        settle();
        cart.findViewById(R.id.button_confirm_order).performClick();
        settle();
        // The order goes to the backend only after the confirmation dialog's order button is
        // tapped.
        tapInDialog(cart, OrderConfirmationDialog.class, R.id.button_order);
        // The store had no orders, so the first stored one is the order just placed.
        waitUntil("the order", () -> !store().orders.isEmpty());
        String orderId = store().orders.get(0).get("id").getAsString();
        // the placed order's details open under the success dialog
        OrdersDetailsActivity placed = opened(OrdersDetailsActivity.class);
        // The success dialog sits over the placed order's details; its button dismisses it to
        // reveal them.
        tapInDialog(placed, OrderPlacedSuccessDialog.class, R.id.button_view_order_details);
        waitUntil("the placed order's details", () -> placed.findViewById(R.id.layout_order_details).isShown());

        // The Orders tab is opened afresh, so its list is read after the new order exists.
        MainActivity orders = ordersTab();
        orderRow(orders, orderId).performClick();
        settle();
        OrdersDetailsActivity details = opened(OrdersDetailsActivity.class);
        waitUntil("the order's details", () -> details.findViewById(R.id.layout_order_details).isShown());

        // The shown number ends with the id's last eight characters in upper case; an id ending
        // "a1b2c3d4" shows a number ending "A1B2C3D4".
        assertTrue(text(details, R.id.txt_order_number).endsWith(orderId.substring(orderId.length() - 8).toUpperCase()));
        // A freshly placed order shows as confirmed.
        assertEquals("Dikonfirmasi", text(details, R.id.txt_order_status));
        assertFalse(text(details, R.id.txt_delivery_date).isEmpty());
        // the delivery with its lines, then the prices: 2 x 14.000 + 68.000 (the limited price), and the delivery fee
        assertEquals(Arrays.asList("Pengiriman Nordenix"), texts(details, R.id.txt_delivery_type_title));
        assertEquals(Arrays.asList("Wortel Lokal", "Beras Premium 5 kg", "Total Harga Produk", "Ongkos Kirim"),
                texts(details, R.id.txt_price_label));
        // 2 x 14.000 + 68.000 is 96.000, so the total implies a 15.000 delivery fee. The
        // non-breaking space in the formatted amount is replaced so the literal can use a plain
        // space.
        assertEquals("Rp 111.000", text(details, R.id.txt_total_price).replace('\u00a0', ' '));
        // Tab 1 lists completed orders, as the last test shows, so a new order is not there.
        assertTrue(orderNumbers(orders, 1).isEmpty());
    }

    @Test
    public void reOrderingPutsTheOrdersProductsInTheCart() {
        signedIn(PHONE, PASSWORD, STORE);
        // placedOrder puts the order straight on the backend, skipping the checkout.
        String orderId = placedOrder("5003", 2, "5008", 1).get("id").getAsString();
        MainActivity main = ordersTab();

        // The reorder button sits on the order's row in the Orders tab.
        orderRow(main, orderId).findViewById(R.id.button_reorder).performClick();
        settle();
        CartDetailsActivity cart = opened(CartDetailsActivity.class);

        waitUntil("the cart's products", () -> views(cart, R.id.txt_product_title).size() == 2);
        // The backend cart takes the order's quantities, not just its products.
        assertEquals(2, store().cartLines.get("5003").get("quantity").getAsInt());
        assertEquals(1, store().cartLines.get("5008").get("quantity").getAsInt());
        // Both product names are expected to have rows in the cart.
        productRow(cart, "Wortel Lokal");
        productRow(cart, "Beras Premium 5 kg");
    }

    @Test
    public void changingAnOrderAfterAcceptingTheTermsChangesItsLines() {
        signedIn(PHONE, PASSWORD, STORE);
        String orderId = placedOrder("5003", 2, "5008", 1).get("id").getAsString();
        CartDetailsActivity change = openChange(orderId);

        // One tap on plus raises product 5003 from 2 to 3.
        productRow(change, "Wortel Lokal").findViewById(R.id.button_plus).performClick();
        settle();
        saveChange(change);

        OrdersDetailsActivity details = opened(OrdersDetailsActivity.class);
        waitUntil("the changed order's details", () -> details.findViewById(R.id.layout_order_details).isShown());
        // Only 5003 changes, from 2 to 3; 5008 stays at 1.
        assertEquals(Map.of("5003", 3, "5008", 1), backendLines(orderId));
        // A saved change sets the order's is_updated flag on the backend.
        assertTrue(backendOrder(orderId).get("is_updated").getAsBoolean());
        // 3 x 14.000 + 68.000, and the delivery fee
        assertEquals("Rp 125.000", text(details, R.id.txt_total_price).replace('\u00a0', ' '));
    }

    @Test
    public void aChangeNoLongerAllowedShowsTheRefusalAndChangesNothing() {
        signedIn(PHONE, PASSWORD, STORE);
        String orderId = placedOrder("5003", 2, "5008", 1).get("id").getAsString();
        CartDetailsActivity change = openChange(orderId);
        productRow(change, "Wortel Lokal").findViewById(R.id.button_plus).performClick();
        settle();
        // the delivery's cut-off passes while the change is under way
        backendOrder(orderId).addProperty("is_changeable", false);

        saveChange(change);

        // Both the fragment and its dialog must exist before the dialog's text can be read.
        waitUntil("the refusal", () -> fragment(change, SimpleAlertDialog.class) != null
                && fragment(change, SimpleAlertDialog.class).getDialog() != null);
        android.app.Dialog refusal = fragment(change, SimpleAlertDialog.class).getDialog();
        assertEquals("Batas waktu ubah pesanan sudah lewat.", ((TextView) refusal.findViewById(R.id.text_subtitle)).getText().toString());
        // The lines keep their placed quantities and the order is not flagged as updated.
        assertEquals(Map.of("5003", 2, "5008", 1), backendLines(orderId));
        assertFalse(backendOrder(orderId).get("is_updated").getAsBoolean());
    }

    @Test
    public void completingAndRatingAnOrderMovesItToCompleted() {
        signedIn(PHONE, PASSWORD, STORE);
        // The order has a single line, 5003 twice.
        String orderId = placedOrder("5003", 2).get("id").getAsString();
        // The same eight-character suffix in upper case that the Orders tab shows.
        String number = orderId.substring(orderId.length() - 8).toUpperCase();
        MainActivity main = ordersTab();
        orderRow(main, orderId).performClick();
        settle();
        OrdersDetailsActivity details = opened(OrdersDetailsActivity.class);
        waitUntil("the order's details", () -> details.findViewById(R.id.layout_order_details).isShown());

        click(details, R.id.button_complete_order);
        // Four rating types are expected once the rating layout appears.
        waitUntil("the rating", () -> details.findViewById(R.id.layout_rating).isShown()
                && texts(details, R.id.txt_rating_type).size() == 4);
        assertEquals("Selesai", text(details, R.id.txt_order_status));
        // Completing also changes the order's status on the backend.
        assertEquals("completed", backendOrder(orderId).get("status").getAsString());

        ((RatingBar) details.findViewById(R.id.rating_bar)).setRating(4);
        // Only the row labelled "Kualitas produk" is tapped, so exactly one type is selected.
        for (View type : views(details, R.id.txt_rating_type)) {
            if (((TextView) type).getText().toString().equals("Kualitas produk")) type.performClick();
        }
        type(details, R.id.input_review, "Sayurnya segar");
        click(details, R.id.button_submit_rating);

        // The rating is sent after the tap, so the test waits until the backend stores it.
        waitUntil("the rating on the backend", () -> backendOrder(orderId).has("order_rating"));
        JsonObject rating = backendOrder(orderId).getAsJsonObject("order_rating");
        assertEquals(4, rating.get("value").getAsInt());
        assertEquals("Sayurnya segar", rating.get("review").getAsString());
        assertEquals("Kualitas produk", rating.getAsJsonArray("order_rating_types").get(0).getAsJsonObject().get("type").getAsString());
        // The single selected type is the only one sent.
        assertEquals(1, rating.getAsJsonArray("order_rating_types").size());
        waitUntil("the rating to close", () -> !details.findViewById(R.id.layout_rating).isShown());

        MainActivity again = ordersTab();
        // Tab 1 holds completed orders, and the wait covers the list's load.
        waitUntil("the completed order", () -> orderNumbers(again, 1).size() == 1);
        assertTrue(orderNumbers(again, 1).get(0).endsWith(number));
        // Tab 0, which listed the order while it was in process, no longer lists it.
        assertTrue(orderNumbers(again, 0).isEmpty());
    }

    /** From the order's row of the Orders tab, through the change's terms, to the review of its products. */
    private CartDetailsActivity openChange(String orderId) {
        MainActivity main = ordersTab();
        // The change starts from the change button on the order's row.
        orderRow(main, orderId).findViewById(R.id.button_change_order).performClick();
        settle();
        // The change's terms must be accepted before the change screen opens.
        tapInDialog(main, ChangeOrderTermsDialog.class, R.id.button_change);
        CartDetailsActivity change = opened(CartDetailsActivity.class);
        // The change screen lists the order's two products.
        waitUntil("the order's products", () -> views(change, R.id.txt_product_title).size() == 2);
        return change;
    }

    /** On to the delivery step, then the change confirmed. */
    private void saveChange(CartDetailsActivity change) {
        click(change, R.id.button_continue);
        // The confirm button exists only once the delivery step is shown.
        waitUntil("the delivery step", () -> !views(change, R.id.button_confirm_order).isEmpty());
        click(change, R.id.button_confirm_order);
        // Saving a change goes through the same confirmation dialog as placing an order.
        tapInDialog(change, OrderConfirmationDialog.class, R.id.button_order);
    }
}
