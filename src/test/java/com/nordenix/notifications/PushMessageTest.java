/*
 * Hands RemoteMessage objects straight to the app's messaging service, set up by Robolectric, and
 * reads back what the shadow notification manager recorded. Data-only messages carry a title,
 * body, click action, store id and event name. The assertions expect one to show only when its
 * store id matches the signed-in store. A message with a notification part is shown from that
 * part. A tap is simulated by sending the notification's content intent and reading the intent it
 * starts.
 */
package com.nordenix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.nordenix.fcm.FCMMessageHandler;
import com.nordenix.mvvm.notifications.NotificationsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Push messages as the system hands them to the app's messaging service. */
public class PushMessageTest extends NotificationsTestCase {

    @Test
    public void aPushForTheCurrentStoreShowsANotificationThatOpensTheCentreAndOneForAnotherStoreShowsNothing()
            throws PendingIntent.CanceledException {
        // Each push's store id is compared with the store signed in here, 101.
        signedIn(PHONE, PASSWORD, "101");
        FCMMessageHandler handler = Robolectric.setupService(FCMMessageHandler.class);

        // Store 102 is not the signed-in store, so nothing should be posted.
        handler.onMessageReceived(push("Kafe Kopi Senja", "Pesanan Anda dikirim", "notifications", "102"));
        assertTrue(shown().isEmpty());

        handler.onMessageReceived(push("Promo sayur segar", "Diskon hingga 20%", "notifications", "101"));
        List<Notification> shown = shown();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Promo sayur segar", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Diskon hingga 20%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // a device shows it only on a channel the app has created
        assertNotNull(manager().getNotificationChannel(notification.getChannelId()));

        // Sending the PendingIntent performs the start it wraps, which the shadow application
        // queues for started().
        notification.contentIntent.send();
        Intent intent = started();
        assertOpens(NotificationsActivity.class, intent);
        // The event name from the push's data reaches the centre through the EXTRA_EVENT_TYPE
        // extra.
        assertEquals("Notif_Promo_Clicked", intent.getStringExtra(NotificationsActivity.EXTRA_EVENT_TYPE));
        // The centre is launched from the captured intent so it keeps those extras; the two titles
        // are store 101's seeded notifications.
        NotificationsActivity centre = show(intent);
        waitUntil("the store's notifications", () -> titles(centre).size() == 2);
    }

    @Test
    public void aPushWithoutItsOwnTitleAndTextShowsTheNotificationPartAndOnlyTheNotificationsActionOpensAScreen()
            throws PendingIntent.CanceledException {
        signedIn(PHONE, PASSWORD, "101");
        FCMMessageHandler handler = Robolectric.setupService(FCMMessageHandler.class);
        Bundle message = new Bundle();
        // These keys form the message's notification part, unlike the plain data keys that push()
        // sets.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Stok baru");
        message.putString("gcm.n.body", "Sayur segar sudah tersedia");
        // "products" is not the notifications action, so this notification opens no named screen.
        message.putString("gcm.n.click_action", "products");

        handler.onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = shown();
        assertEquals(1, shown.size());
        assertEquals("Stok baru", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sayur segar sudah tersedia", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.get(0).contentIntent.send();
        // A null component means the tap fires an implicit intent rather than starting a named
        // screen.
        assertNull(started().getComponent());
    }

    @Test
    public void aDataOnlyPushWithoutTitleAndTextShowsNothing() {
        signedIn(PHONE, PASSWORD, "101");
        FCMMessageHandler handler = Robolectric.setupService(FCMMessageHandler.class);
        // Only data keys are set, with no title or body.
        Bundle data = new Bundle();
        data.putString("click_action", "notifications");
        data.putString("key_store_id", "101");

        handler.onMessageReceived(new RemoteMessage(data));
        // Without a title or text nothing is posted, even though the store id matches the
        // signed-in store.
        assertTrue(shown().isEmpty());
    }

    /**
     * Builds a data-only message; every push made here carries the same event name, which the
     * first test checks on the opened centre.
     */
    private static RemoteMessage push(String title, String body, String clickAction, String storeId) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("body", body);
        data.putString("click_action", clickAction);
        data.putString("key_store_id", storeId);
        data.putString("key_click_amplitude_event", "Notif_Promo_Clicked");
        return new RemoteMessage(data);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> shown() {
        // The shadow keeps each notification posted through this manager.
        return shadowOf(manager()).getAllNotifications();
    }

    private NotificationsActivity show(Intent intent) {
        // Starts the centre with the given intent, then waits for the spinner as openFromTheBell
        // does.
        NotificationsActivity centre = launch(NotificationsActivity.class, intent);
        waitUntil("the notifications to load", () -> !centre.findViewById(com.nordenix.R.id.progress_bar_notifications).isShown());
        return centre;
    }
}
