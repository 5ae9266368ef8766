/*
 * Drives the notification centre through the fake backend. Each test opens the centre from the
 * main screen's bell for a seeded store, then checks the listed titles, the filter labels, the
 * requests the filters send and the screen each notification's buttons start. The assertions
 * expect store 101 to hold two notifications and store 102 none. Tests that need more entries add
 * them to the backend store's list before opening the centre, so the centre's first load already
 * includes them.
 */
package com.nordenix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.nordenix.R;
import com.nordenix.backend.Request;
import com.nordenix.cs_chat.SupportChatActivity;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.activities.BalanceTransactionsActivity;
import com.nordenix.views.activities.LoyaltyPointActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;

import java.util.List;

import org.junit.Test;

/** The notification centre: the store's notifications, the type filters, where a notification leads. */
public class NotificationCentreTest extends NotificationsTestCase {

    @Test
    public void theBellOpensTheStoresNotificationsNewestFirst() {
        // The bell path signs in, launches and waits for the loading spinner to go, so the list
        // below is read after the first load.
        NotificationsActivity centre = openFromTheBell("101");

        // The promo comes before the points entry; the test's name ties this order to newest
        // first.
        assertEquals(List.of("Promo sayur segar", "Poin bertambah"), titles(centre));
        // The first label is the all-types filter that the next test taps to undo a type filter.
        assertEquals(List.of("Semua", "Promo", "Nordenix Point"), filters(centre));
        assertEquals(centre.getString(R.string.activity_notifications), text(centre, R.id.toolbar_title));
        // what the centre showed counts as read: the bell has nothing new to count
        for (JsonObject notification : backend.state().stores.get("101").notifications) {
            assertTrue(notification.get("is_read").getAsBoolean());
        }
    }

    @Test
    public void aTypeFilterShowsOnlyThatTypeAndAllShowsEveryType() {
        NotificationsActivity centre = openFromTheBell("101");

        tapFilter(centre, "Nordenix Point");
        // The list reloads after a tap, and titles() returns an empty list while rows are unbound,
        // so the wait polls until the filtered result appears.
        waitUntil("the points notifications", () -> titles(centre).equals(List.of("Poin bertambah")));
        // lastRequest matches by method and path template; the path assertion then confirms the
        // template was filled with the store id.
        Request request = backend.lastRequest("GET", "stores/{store_id}/notifications");
        // The request carries the type's key, not the label shown on the filter.
        assertEquals("nordenix_point", request.query("type"));
        assertEquals("stores/101/notifications", request.path());
        // the filters stay as they were
        assertEquals(List.of("Semua", "Promo", "Nordenix Point"), filters(centre));

        tapFilter(centre, "Semua");
        // Two titles means both seeded notifications are listed again.
        waitUntil("every notification", () -> titles(centre).size() == 2);
        // Choosing the all-types filter is expected to send an empty type value rather than a type
        // key.
        assertEquals("", backend.lastRequest("GET", "stores/{store_id}/notifications").query("type"));
    }

    @Test
    public void aNotificationOpensItsOrderItsPointsItsBalanceItsLinkOrTheChat() {
        // Entries added here are read by the centre when it first loads.
        List<JsonObject> notifications = backend.state().stores.get("101").notifications;
        // Arguments are sent time, type, title, order id, hyperlink and whether the chat button
        // shows; this one carries an order id so it can open the order's details.
        notifications.add(notification("2024-05-04T10:00:00", "pengiriman", "Pesanan dikirim", "9001", "", false));
        // The chat flag is true so this row has the chat button tapped at the end of the test.
        notifications.add(notification("2024-05-05T11:00:00", "saldo_nordenix", "Saldo bertambah", "", "", true));
        NotificationsActivity centre = openFromTheBell("101");
        // The assertion places both new entries above the seeded ones, the later-sent first.
        assertEquals(List.of("Saldo bertambah", "Pesanan dikirim", "Promo sayur segar", "Poin bertambah"), titles(centre));

        tapInRow(centre, "Pesanan dikirim", R.id.button_further_details);
        // started() takes the next queued start, so each tap's screen is checked before the next
        // tap queues another.
        Intent order = started();
        assertOpens(OrdersDetailsActivity.class, order);
        // The order reaches the details screen through the "key_order_id" extra.
        assertEquals("9001", order.getStringExtra("key_order_id"));

        tapInRow(centre, "Saldo bertambah", R.id.button_further_details);
        assertOpens(BalanceTransactionsActivity.class, started());

        tapInRow(centre, "Poin bertambah", R.id.button_further_details);
        assertOpens(LoyaltyPointActivity.class, started());

        // any other type opens its link
        tapInRow(centre, "Promo sayur segar", R.id.button_further_details);
        // A link opens as an implicit ACTION_VIEW intent with no component, so assertOpens does
        // not apply here.
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.shop.example/promo", link.getDataString());

        // The chat button is a separate view in the row, shown here because show_chat_button was
        // true.
        tapInRow(centre, "Saldo bertambah", R.id.layout_chat_button);
        assertOpens(SupportChatActivity.class, started());
    }

    @Test
    public void aStoreWithoutNotificationsShowsTheEmptyPageWhoseButtonLeadsBackToTheMainScreen() {
        // Store 102 is seeded without notifications.
        NotificationsActivity centre = openFromTheBell("102");

        assertTrue(centre.findViewById(R.id.layout_notifis_empty).isShown());
        assertFalse(centre.findViewById(R.id.rv_notifications).isShown());
        // With nothing listed, only the all-types filter remains.
        assertEquals(List.of("Semua"), filters(centre));

        centre.findViewById(R.id.button_go_back).performClick();
        Intent back = started();
        assertOpens(MainActivity.class, back);
        // FLAG_ACTIVITY_CLEAR_TOP makes the start return to an existing main screen and close what
        // lies above it, instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Builds a notification in the backend's JSON shape. Fields the tests do not read get empty or
     * fixed values, the description is the title plus a period, and is_read starts false.
     */
    private static JsonObject notification(String sentAt, String type, String title, String orderId,
                                           String hyperlink, boolean chat) {
        JsonObject notification = new JsonObject();
        notification.addProperty("sent_at", sentAt);
        notification.addProperty("icon", "");
        notification.addProperty("title", title);
        notification.addProperty("description", title + ".");
        notification.addProperty("image", "");
        notification.addProperty("show_chat_button", chat);
        notification.addProperty("type", type);
        notification.addProperty("default_button", "Lihat");
        notification.addProperty("hyperlink", hyperlink);
        notification.addProperty("order_id", orderId);
        notification.addProperty("is_read", false);
        return notification;
    }
}
