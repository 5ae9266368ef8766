/*
 * Gives the notification tests their shared steps. openFromTheBell walks a signed-in launch
 * through the main screen's bell to the centre and waits out its loading spinner. The other
 * helpers read and tap rows of the centre's two RecyclerViews, the notifications and the type
 * filters. They scroll each position into view and let the main looper settle so that a view
 * holder is bound. started and assertOpens check the intents the app fires, which Robolectric's
 * shadow application queues.
 */
package com.nordenix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;


/** The notification centre as the app opens it, and what its two lists show. */
abstract class NotificationsTestCase extends AppTestCase {

    /** The launcher with a stored session opens the main screen, whose bell opens the centre. */
    protected NotificationsActivity openFromTheBell(String storeId) {
        // Signing in first is what lets the launcher go on to the main screen.
        signedIn(PHONE, PASSWORD, storeId);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        // findViewById returns null until the bell is in the layout, so the click waits for it.
        waitUntil("the bell", () -> main.findViewById(R.id.layout_notifications) != null);
        main.findViewById(R.id.layout_notifications).performClick();
        NotificationsActivity centre = opened(NotificationsActivity.class);
        // Callers get the centre only after the spinner is hidden, so they read the list after its
        // first load.
        waitUntil("the notifications to load", () -> !centre.findViewById(R.id.progress_bar_notifications).isShown());
        return centre;
    }

    /** The titles of the listed notifications, in order (none while the list is being redrawn). */
    protected static List<String> titles(NotificationsActivity centre) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = centre.findViewById(R.id.rv_notifications);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Only bound rows have holders, so each position is scrolled into view and settled
            // before its holder is looked up.
            list.scrollToPosition(position);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A missing holder means the list changed under the scroll; returning an empty list
            // makes waitUntil callers retry rather than read a partial list.
            if (holder == null) {
                return new ArrayList<>();
            }
            titles.add(((TextView) holder.itemView.findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    /** The labels of the type filters, in order. */
    protected static List<String> filters(NotificationsActivity centre) {
        List<String> labels = new ArrayList<>();
        RecyclerView list = centre.findViewById(R.id.rv_notifications_filters);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // row() asserts a holder exists, so a filter row that cannot be bound fails the test
            // instead of being skipped.
            labels.add(((TextView) row(list, position).findViewById(R.id.text_notification_type)).getText().toString());
        }
        return labels;
    }

    protected static void tapFilter(NotificationsActivity centre, String label) {
        RecyclerView list = centre.findViewById(R.id.rv_notifications_filters);
        // indexOf gives -1 for an unknown label, and row() then fails on the missing holder.
        tap(row(list, filters(centre).indexOf(label)));
    }

    /** Taps a view of the row of the notification with this title. */
    protected static void tapInRow(NotificationsActivity centre, String title, int id) {
        RecyclerView list = centre.findViewById(R.id.rv_notifications);
        // The row is found by its title, and the id picks the button inside that row.
        tap(row(list, titles(centre).indexOf(title)).findViewById(id));
    }

    /** The screen the app started last: its intent. */
    protected Intent started() {
        // getNextStartedActivity removes the intent from the queue, so two calls read two
        // different starts.
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    protected static void assertOpens(Class<?> screen, Intent intent) {
        // An implicit intent has no component, so this check fails before the class names are
        // compared.
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void tap(View view) {
        view.performClick();
        // Settling after the click lets work posted by the click run before the test continues.
        settle();
    }

}
