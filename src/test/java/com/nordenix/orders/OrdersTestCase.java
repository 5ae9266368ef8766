package com.nordenix.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.State;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.adapter.SimpleFragmentPagerAdapter;
import com.nordenix.views.fragments.OrdersTabFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** An order the seeded owner placed, the main screen's Orders tab, and the views of the order screens. */
public abstract class OrdersTestCase extends AppTestCase {

    protected static final String STORE = "101";

    protected State.Store store() {
        return backend.state().stores.get(STORE);
    }

    /**
     * Places an order of the products (id, quantity, ...) with the calls the checkout makes: the
     * cart synced, then the order placed for the first delivery date, the default address and the
     * first receiving time. Needs the session of signedIn.
     */
    protected JsonObject placedOrder(Object... productsAndQuantities) {
        // The token is stored as "JWT " followed by the token itself; call() takes only the part
        // after that prefix.
        String token = AppPreference.getToken(context).substring("JWT ".length());
        JsonArray lines = new JsonArray();
        // Arguments come in pairs: a String product id, then an Integer quantity. An odd count
        // throws ArrayIndexOutOfBoundsException, and other types throw ClassCastException.
        for (int i = 0; i < productsAndQuantities.length; i += 2) {
            JsonObject product = new JsonObject();
            product.addProperty("id", (String) productsAndQuantities[i]);
            JsonObject line = new JsonObject();
            line.add("product", product);
            line.addProperty("quantity", (Integer) productsAndQuantities[i + 1]);
            lines.add(line);
        }
        JsonObject sync = new JsonObject();
        sync.add("cart_lines", lines);
        JsonObject cart = call("POST", "stores/" + STORE + "/carts/sync_cart/", token, sync);

        JsonObject order = new JsonObject();
        // The order reuses the synced cart's id as both its own id and its cart, so the returned
        // order's id is the cart id.
        order.addProperty("id", cart.get("id").getAsString());
        order.addProperty("cart", cart.get("id").getAsString());
        // This takes the text after the first ", " of the first date option. An option without ",
        // " throws ArrayIndexOutOfBoundsException.
        order.addProperty("delivery_date", cart.getAsJsonArray("delivery_date_options").get(0).getAsString().split(", ")[1]);
        JsonObject address = new JsonObject();
        address.addProperty("id", "701");
        order.add("delivery_address", address);
        JsonObject time = new JsonObject();
        time.addProperty("receiving_open_time", "08:00");
        time.addProperty("receiving_close_time", "10:00");
        order.add("receiving_time", time);
        return call("POST", "stores/" + STORE + "/orders/", token, order);
    }

    /** The backend's order now. */
    protected JsonObject backendOrder(String orderId) {
        // Failing with AssertionError, not a null, makes a test stop here with the missing id in
        // its message.
        for (JsonObject order : store().orders) if (orderId.equals(order.get("id").getAsString())) return order;
        throw new AssertionError("no order " + orderId);
    }

    /** Product id -> quantity of the backend's order. */
    protected java.util.Map<String, Integer> backendLines(String orderId) {
        // A TreeMap keeps the product ids sorted, so a failing assertEquals prints both maps in
        // the same order. A product on two lines keeps only the later quantity.
        java.util.Map<String, Integer> lines = new java.util.TreeMap<>();
        for (com.google.gson.JsonElement line : backendOrder(orderId).getAsJsonArray("order_lines")) {
            JsonObject cartLine = line.getAsJsonObject().getAsJsonObject("cart_line");
            lines.put(cartLine.getAsJsonObject("product").get("id").getAsString(), cartLine.get("quantity").getAsInt());
        }
        return lines;
    }

    /** Signs the seeded owner in, starts the launcher, opens the main screen it starts and its Orders tab. */
    protected MainActivity openOrdersTab() {
        signedIn(PHONE, PASSWORD, STORE);
        return ordersTab();
    }

    /** The launcher for the stored session, the main screen it starts and its Orders tab. */
    protected MainActivity ordersTab() {
        launch(LaunchActivity.class);
        // The launcher starts the main screen asynchronously, so peek until it shows up.
        // getNextStartedActivity below then consumes it.
        waitUntil("the launcher to open the main screen",
                () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the main screen whatever extras the launcher put
        // in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Index 3 is taken to be the Orders tab; reordering main_tabs breaks every caller.
        tabs.getTabAt(3).view.performClick();
        settle();
        return main;
    }

    /** Taps the tab of the orders screen (0: in process, 1: completed). */
    protected static void ordersScreenTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(position).view.performClick();
        settle();
    }

    /** The shown order row with the order's number, once the list has it. */
    protected View orderRow(Activity activity, String orderId) {
        // The list shows the last 8 characters of the id, upper-cased. An id ending "3f9a12bc" is
        // looked for as "3F9A12BC". Ids shorter than 8 throw StringIndexOutOfBoundsException.
        String number = "" + orderId.substring(orderId.length() - 8).toUpperCase();
        // The lambda can only assign into an effectively final holder, hence the one-element
        // array.
        View[] row = new View[1];
        waitUntil("the order " + number + " in the list", () -> {
            for (View view : views(activity, R.id.txt_order_number)) {
                if (((TextView) view).getText().toString().endsWith(number)) {
                    // This climbs to the RecyclerView's direct child so the whole row is returned.
                    // A number view outside any RecyclerView climbs past the root and fails.
                    View candidate = view;
                    while (!(candidate.getParent() instanceof RecyclerView)) candidate = (View) candidate.getParent();
                    row[0] = candidate;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The order numbers the list of the orders screen's tab (0: in process, 1: completed) shows. */
    protected static List<String> orderNumbers(MainActivity main, int tab) {
        OrdersTabFragment orders = fragment(main, OrdersTabFragment.class);
        ViewPager pager = orders.getView().findViewById(R.id.vp_order_list);
        View list = ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        List<String> numbers = new ArrayList<>();
        List<View> found = new ArrayList<>();
        // Only that page's views are searched, so rows of the other tab, which the pager can keep
        // alive too, are not counted.
        collect(list, R.id.txt_order_number, found);
        for (View view : found) numbers.add(((TextView) view).getText().toString());
        return numbers;
    }

    /** The fragment of the type the activity shows, at any depth (a dialog a fragment shows included). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search in manager order, with a parent checked before its children. It gives the
     * first match, or null when there is none.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Waits for the dialog fragment of the type and taps the view with the id in it. */
    protected static void tapInDialog(FragmentActivity activity, Class<? extends DialogFragment> type, int id) {
        // The dialog and its content appear only after pending work runs, so wait until the view
        // itself exists, not just the fragment.
        waitUntil("the " + type.getSimpleName(), () -> {
            DialogFragment dialog = fragment(activity, type);
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().findViewById(id) != null;
        });
        fragment(activity, type).getDialog().findViewById(id).performClick();
        settle();
    }

    /** Puts a line in the store's cart on the backend, as an earlier sync would have left it. */
    protected void inBackendCart(String productId, int quantity) {
        // An existing cart id is kept, so repeated calls fill one cart.
        if (store().cartId == null) store().cartId = "8001";
        JsonObject line = new JsonObject();
        // The line id is "80" plus the product id: product "5" gives "805".
        line.addProperty("id", "80" + productId);
        line.addProperty("quantity", quantity);
        line.addProperty("last_client_updated_at", "2024-05-02T08:00:00.000Z");
        // Lines are keyed by product id, so a second call for the same product replaces its line.
        store().cartLines.put(productId, line);
    }

    /** Scrolls the list of the checkout's step until a view with the id shows, and gives it. */
    protected static View scrollTo(Activity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_review_cart);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // A RecyclerView binds only rows near the visible area, so each position is scrolled
            // in and settled before looking.
            list.scrollToPosition(position);
            settle();
            if (!views(activity, id).isEmpty()) return views(activity, id).get(0);
        }
        throw new AssertionError("no " + activity.getResources().getResourceEntryName(id) + " on the screen");
    }
}
