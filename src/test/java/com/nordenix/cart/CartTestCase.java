package com.nordenix.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.State;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.views.activities.CartDetailsActivity;
import com.nordenix.views.activities.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the launcher opens it for a stored session, the cart the backend holds, and the checkout's views. */
abstract class CartTestCase extends AppTestCase {

    static final String STORE = "101";

    protected State.Store store() {
        return backend.state().stores.get(STORE);
    }

    /** Puts a line in the store's cart on the backend, as an earlier sync would have left it. */
    protected void inBackendCart(String productId, int quantity) {
        // A cart id is given only when the store has none, so every line seeded in a test shares
        // one cart.
        if (store().cartId == null) store().cartId = "8001";
        JsonObject line = new JsonObject();
        // The line id is "80" and the product id, so "5003" gives "805003".
        line.addProperty("id", "80" + productId);
        line.addProperty("quantity", quantity);
        line.addProperty("last_client_updated_at", "2024-05-02T08:00:00.000Z");
        store().cartLines.put(productId, line);
    }

    /** The quantity of a product in the backend's cart, 0 when it holds none. */
    protected int backendQuantity(String productId) {
        JsonObject line = store().cartLines.get(productId);
        // A product with no line counts as 0.
        return line == null ? 0 : line.get("quantity").getAsInt();
    }

    /** Signs the seeded owner in, starts the launcher and opens the main screen it starts. */
    protected MainActivity openMainScreen() {
        signedIn(PHONE, PASSWORD, STORE);
        launch(LaunchActivity.class);
        waitUntil("the launcher to open the main screen",
                () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        // A peek leaves the intent queued and this call takes it off. The main screen is then
        // built from that intent, because Robolectric starts nothing itself.
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** From the main screen's cart bar to the review of the cart's products. */
    protected ActivityController<CartDetailsActivity> openCart() {
        MainActivity main = openMainScreen();
        View cartBar = main.findViewById(R.id.global_cart_layout);
        // The bar shows only once the cart has been read.
        waitUntil("the cart bar", cartBar::isShown);
        cartBar.findViewById(R.id.button_process).performClick();
        settle();
        waitUntil("the cart to be opened", () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CartDetailsActivity> cart = Robolectric.buildActivity(CartDetailsActivity.class, intent).setup();
        waitUntil("the cart's products", () -> !views(cart.get(), R.id.txt_product_title).isEmpty());
        return cart;
    }

    /** From the review to the delivery details, as the review's button goes on. */
    protected static void goToDeliveryDetails(CartDetailsActivity cart) {
        cart.findViewById(R.id.button_continue).performClick();
        settle();
        // Both views must be bound before the details count as shown.
        waitUntil("the delivery details", () -> !views(cart, R.id.button_confirm_order).isEmpty()
                && !views(cart, R.id.txt_delivery_date).isEmpty());
    }

    /** Scrolls the delivery details to their end, the price detail. */
    protected static void scrollToEnd(CartDetailsActivity cart) {
        androidx.recyclerview.widget.RecyclerView list = cart.findViewById(R.id.rv_review_cart);
        // With an empty adapter this scrolls to -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Scrolls the delivery details until a view with the id shows, and gives it. */
    protected static View scrollTo(CartDetailsActivity cart, int id) {
        androidx.recyclerview.widget.RecyclerView list = cart.findViewById(R.id.rv_review_cart);
        // Positions are scrolled to one at a time, because the list binds only the rows near the
        // shown one. Each scroll settles before the lookup.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle();
            if (!views(cart, id).isEmpty()) return views(cart, id).get(0);
        }
        throw new AssertionError("no " + cart.getResources().getResourceEntryName(id) + " in the delivery details");
    }

    /** The dialog fragment of the type an activity or one of its fragments shows, or null. */
    protected static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Only an added fragment is searched for children, since an unattached fragment's
            // child manager throws. The search goes depth first and the first match wins.
            if (fragment.isAdded()) {
                T child = find(fragment.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** Taps the button of the alert dialog shown last. */
    protected static void answerAlert(int which) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // `which` is one of the DialogInterface.BUTTON_ constants.
        alert.getButton(which).performClick();
        settle();
    }
}
