/*
 * Tests that the main screen, started for store 101, switches tabs and moves the search between
 * toolbar and menu, and shows and clears the bell's unread count. They also check the update
 * dialog against the backend's version codes, the opening of a completed order waiting for its
 * rating, and the sector reminder asked at most once a day. Each test opens the screen through
 * openMainScreen, edits the fake backend's state before or between starts, and waits with
 * waitUntil for the screen's background calls to land before asserting.
 */
package com.nordenix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordenix.R;
import com.nordenix.mvvm.main.help.HelpFragment;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.activities.SearchProductActivity;
import com.nordenix.views.dialogs.AppUpdateDialog;
import com.nordenix.views.dialogs.IncompleteStoreDataReminderDialog;
import com.nordenix.views.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;

/** The main screen's own jobs: its tabs, the bell, and what it checks on start. */
public class MainScreenTest extends MainScreenTestCase {

    @Test
    public void tappingATabShowsItsScreenAndHomeComesBackWithTheSearch() {
        MainActivity main = openMainScreen("101").get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Six tabs, with index 0 as home, index 4 as help, and the search field shown in the
        // toolbar only while home is selected.
        assertEquals(6, tabs.getTabCount());
        assertTrue(main.findViewById(R.id.layout_input_search).isShown());

        // Clicking the tab's own view runs the same path as a user tap, and click settles the main
        // looper so the fragment swap has happened before shown reads the container.
        click(tabs.getTabAt(4).view);
        assertTrue(shown(main) instanceof HelpFragment);
        assertEquals(main.getString(R.string.main_tab_help), text(main, R.id.toolbar_title));
        // on the other tabs the search moves from the toolbar into its menu
        assertFalse(main.findViewById(R.id.layout_input_search).isShown());
        assertTrue(main.getToolbar().getMenu().findItem(R.id.menu_item_search).isVisible());

        click(tabs.getTabAt(0).view);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.layout_input_search).isShown());

        // the search field in the toolbar opens the product search
        click(main.findViewById(R.id.layout_input_search));
        // getNextStartedActivity removes the intent from the shadow's queue, so each test reads
        // the activity it just started.
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(SearchProductActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theBellShowsTheNewNotificationCountAndOpensTheNotifications() {
        ActivityController<MainActivity> controller = openMainScreen("101");
        MainActivity main = controller.get();
        // the seeded store has two notifications not read yet
        waitUntil("the count on the bell", () -> isShown(main, R.id.txt_notification_count)
                && "2".equals(text(main, R.id.txt_notification_count)));

        // Marking every seeded notification read on the backend empties the unread count that the
        // bell shows on its next fetch.
        for (JsonObject notification : backend.state().stores.get("101").notifications) {
            notification.addProperty("is_read", true);
        }
        // Pausing and resuming makes the screen load the count again, and with zero unread the
        // badge is expected to hide instead of showing "0".
        controller.pause().resume();
        waitUntil("the count to go", () -> !isShown(main, R.id.txt_notification_count));

        click(main.findViewById(R.id.layout_notifications));
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anUpdateNeededAnswerShowsTheUpdateDialogAndAForcedOneCannotBePutOff() {
        // A latest version of 2 above the app's version makes the check answer that an update is
        // needed, while the minimum is not raised, so the dialog can still be put off.
        backend.state().latestVersionCode = 2;
        MainActivity main = openMainScreen("101").get();
        waitUntil("the update dialog", () -> dialog(main, AppUpdateDialog.class) != null);
        AppUpdateDialog update = dialog(main, AppUpdateDialog.class);
        assertTrue(update.isCancelable());
        click(update.requireView().findViewById(R.id.button_update_later));
        assertNull(dialog(main, AppUpdateDialog.class));
        // The check sends the installed version code as the query value, here "1", which the
        // backend compares with its latest and minimum codes.
        assertEquals("1", backend.lastRequest("GET", "app-configs/android_need_update/").query("version"));

        // Raising the minimum to 2 as well turns the next start's answer into a forced update.
        backend.state().minimumVersionCode = 2;
        MainActivity again = openMainScreen("101").get();
        waitUntil("the forced update dialog", () -> dialog(again, AppUpdateDialog.class) != null);
        AppUpdateDialog forced = dialog(again, AppUpdateDialog.class);
        assertFalse(forced.isCancelable());
        assertFalse(forced.requireView().findViewById(R.id.button_update_later).isShown());
    }

    @Test
    public void aCompletedOrderWaitingForItsRatingOpensItsDetails() {
        JsonObject order = new JsonObject();
        order.addProperty("id", "9002");
        order.addProperty("status", "completed");
        order.addProperty("needs_rating", true);
        backend.state().stores.get("101").orders.add(order);

        openMainScreen("101");
        // peek leaves the intent in the queue, so the wait does not consume the one that the next
        // line reads.
        waitUntil("the order to open", () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(OrdersDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The order is opened by the id of the order that needs a rating, passed as a string
        // extra.
        assertEquals("9002", opened.getStringExtra(OrdersDetailsActivity.KEY_ORDER_ID));
    }

    @Test
    public void aStoreWithoutItsSectorIsAskedForItOnceADay() {
        // A null sector makes the store's data incomplete, which is what triggers the reminder on
        // start.
        backend.state().stores.get("101").sector = null;
        MainActivity main = openMainScreen("101").get();
        waitUntil("the reminder", () -> dialog(main, IncompleteStoreDataReminderDialog.class) != null);
        View reminder = dialog(main, IncompleteStoreDataReminderDialog.class).requireView();
        assertEquals("Warung Makan Sederhana", text(reminder, R.id.txt_business_type_chooser_store_name));
        // Save stays disabled until a sector has been chosen from the list.
        assertFalse(reminder.findViewById(R.id.button_save).isEnabled());

        click(reminder.findViewById(R.id.view_business_types));
        ListView sectors = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Position 1 in the sector popup is "Kafe", which the backend stores as sector id "2", as
        // the checks below expect.
        sectors.performItemClick(sectors.getChildAt(1), 1, 1);
        settle();
        assertEquals("Kafe", text(reminder, R.id.txt_selected_business_type));
        click(reminder.findViewById(R.id.button_save));

        waitUntil("the sector to be saved", () -> "2".equals(backend.state().stores.get("101").sector));
        waitUntil("the reminder to close", () -> dialog(main, IncompleteStoreDataReminderDialog.class) == null);
        assertEquals("2", AppPreference.getStore(context).getSector());
        assertEquals("Kafe", AppPreference.getSector(context).getName());

        // checked already today: a later start does not ask again, even for a store without sector
        backend.state().stores.get("101").sector = null;
        // The rating check's GET count marks that a later start has run its start checks, because
        // the absence of the reminder alone gives nothing to wait for.
        long starts = count("stores/101/orders/needs_rating");
        MainActivity later = openMainScreen("101").get();
        waitUntil("the start checks", () -> count("stores/101/orders/needs_rating") > starts);
        settle();
        assertNull(dialog(later, IncompleteStoreDataReminderDialog.class));
        // The sector list was fetched only for the first reminder, which shows the second start
        // did not build one.
        assertEquals(1, count("sectors"));
    }

    @Test
    public void theSectorReminderClosesWhenTheScreenIsRecreated() {
        backend.state().stores.get("101").sector = null;
        ActivityController<MainActivity> controller = openMainScreen("101");
        waitUntil("the reminder", () -> dialog(controller.get(), IncompleteStoreDataReminderDialog.class) != null);

        // Recreating the activity destroys it, and the reminder is expected to be gone afterwards
        // instead of coming back with the new instance.
        controller.recreate();
        settle();

        assertNull(dialog(controller.get(), IncompleteStoreDataReminderDialog.class));
    }

    /** The GET requests the backend received for a path. */
    private long count(String path) {
        // Only GETs whose path equals the given one exactly are counted, with the query string not
        // part of the match.
        return backend.requests().stream().filter(r -> r.method().equals("GET") && r.path().equals(path)).count();
    }

    private static Fragment shown(MainActivity main) {
        // Settling first lets pending fragment transactions from a tab click commit before the
        // container is read.
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static boolean isShown(MainActivity main, int id) {
        View view = main.findViewById(id);
        // A view absent from the layout counts as not shown instead of failing the lookup.
        return view != null && view.isShown();
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }
}
