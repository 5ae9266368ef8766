/*
 * Builds the app's notifications and registers their channels and groups, using the wrapped
 * Context for resources and system services. On Android O and later, createGroupsAndChannels must
 * run before anything is posted on these channel ids. Each build method returns a Notification for
 * the caller to post. The two chat notifications open SupportChatActivity over MainActivity, while
 * the generic one opens the notifications screen or an empty intent, depending on its click
 * action.
 */
package com.nordenix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nordenix.R;
import com.nordenix.cs_chat.SupportChatActivity;
import com.nordenix.models.NotificationData;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtils extends ContextWrapper {
    public static final String KEY_CLICK_ACTION = "click_action";
    /**
     * Each id serves as a notification channel id and, except for the help-service one, also as a
     * channel group id.
     */
    private static final String NOTIFICATION_PROMO = "com.nordenix.promotions";
    private static final String NOTIFICATION_INFO = "com.nordenix.information";
    private static final String NOTIFICATION_USER_INTERACTIONS = "com.nordenix.user_interactions";
    private static final String NOTIFICATION_CUSTOMER_SUPPORT = "com.nordenix.customer_support";
    private static final String NOTIFICATION_HELP_SERVICE = "com.nordenix.help_service";
    /**
     * Cached by getManager on first use; null until then.
     */
    private NotificationManager notificationManager;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * Sets a primary-colored LED blinking 1000 ms on and 2000 ms off, and ORs the show-lights and
     * auto-cancel flags into the existing ones. It mutates and returns the same object.
     */
    private Notification applyLedSettings(Notification notification) {
        notification.ledARGB = ResourcesUtils.getColorResource(getBaseContext(), R.color.colorPrimary);
        notification.ledOnMS = 1000; //Set led blink
        notification.ledOffMS = 2000; //Set led blink
        notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Builds a back stack so that pressing back from the chat returns to MainActivity: first
     * MainActivity's declared parents, then MainActivity, then SupportChatActivity on top. Request
     * code 0 with FLAG_UPDATE_CURRENT means each call yields the same PendingIntent, updated in
     * place rather than duplicated.
     */
    private PendingIntent buildChatPendingIntent() {
        PendingIntent pendingIntent = null;

        Intent backStackIntent = new Intent(this, MainActivity.class);
        Intent contentIntent = new Intent(this, SupportChatActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(MainActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(backStackIntent);
        stackBuilder.addNextIntent(contentIntent);
        pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private PendingIntent buildEmptyIntent() {
        PendingIntent pendingIntent = null;

        // An Intent with no component or action, used when the click action is not
        // "notifications"; FLAG_ONE_SHOT lets it be sent only once.
        Intent contentIntent = new Intent();
        pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_ONE_SHOT);

        return pendingIntent;
    }

    private PendingIntent buildNotificationPageIntent(NotificationData notificationData) {
        PendingIntent pendingIntent = null;
        // Opens NotificationsActivity with the notification's click event passed through; request
        // code 0 and FLAG_ONE_SHOT mean the PendingIntent can fire only once.
        pendingIntent = PendingIntent.getActivity(this, 0, NotificationsActivity.createIntent(this, notificationData.getClickAmplitudeEvent()), PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    /**
     * NotificationChannel exists only from Android O, so this is reached only through the version
     * check in createGroupsAndChannels. Four channels use high importance; the help-service
     * channel uses IMPORTANCE_NONE and reuses the customer-support title.
     */
    private void createChannels() {
        List<NotificationChannel> notificationChannels = new ArrayList<>();
        NotificationChannel notificationChannel;

        notificationChannel = new NotificationChannel(NOTIFICATION_PROMO, getResources().getString(R.string.notification_channel_promotion_title), NotificationManager.IMPORTANCE_HIGH);
        notificationChannels.add(notificationChannel);

        notificationChannel = new NotificationChannel(NOTIFICATION_INFO, getResources().getString(R.string.notification_channel_information_title), NotificationManager.IMPORTANCE_HIGH);
        notificationChannels.add(notificationChannel);

        notificationChannel = new NotificationChannel(NOTIFICATION_USER_INTERACTIONS, getResources().getString(R.string.notification_channel_user_interaction_title), NotificationManager.IMPORTANCE_HIGH);
        notificationChannels.add(notificationChannel);

        notificationChannel = new NotificationChannel(NOTIFICATION_CUSTOMER_SUPPORT, getResources().getString(R.string.notification_channel_customer_support_title), NotificationManager.IMPORTANCE_HIGH);
        notificationChannels.add(notificationChannel);

        notificationChannel = new NotificationChannel(NOTIFICATION_HELP_SERVICE, getResources().getString(R.string.notification_channel_customer_support_title), NotificationManager.IMPORTANCE_NONE);
        notificationChannels.add(notificationChannel);

        // Lights, vibration, light color and lock-screen visibility are set before registration,
        // because the system keeps a channel's behaviour once the channel exists; a later call
        // with the same id does not change these settings.
        for (NotificationChannel notificationChanelEntry : notificationChannels) {
            notificationChanelEntry.enableLights(true);
            notificationChanelEntry.enableVibration(true);
            notificationChanelEntry.setLightColor(ResourcesUtils.getColorResource(this, R.color.colorPrimary));
            notificationChanelEntry.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        }

        getManager().createNotificationChannels(notificationChannels);
    }

    /**
     * Registers four groups whose ids match four of the channel ids; the help-service id gets no
     * group.
     */
    private void createGroups() {
        List<NotificationChannelGroup> notificationChannels = new ArrayList<>();
        NotificationChannelGroup notificationChannelGroupPromo = new NotificationChannelGroup(NOTIFICATION_PROMO, getResources().getString(R.string.notification_channel_promotion_title));
        notificationChannels.add(notificationChannelGroupPromo);

        NotificationChannelGroup notificationChannelGroupInfo = new NotificationChannelGroup(NOTIFICATION_INFO, getResources().getString(R.string.notification_channel_information_title));
        notificationChannels.add(notificationChannelGroupInfo);

        NotificationChannelGroup notificationChannelGroupUserInteractions = new NotificationChannelGroup(NOTIFICATION_USER_INTERACTIONS, getResources().getString(R.string.notification_channel_user_interaction_title));
        notificationChannels.add(notificationChannelGroupUserInteractions);

        NotificationChannelGroup notificationChannelGroupCs = new NotificationChannelGroup(NOTIFICATION_CUSTOMER_SUPPORT, getResources().getString(R.string.notification_channel_customer_support_title));
        notificationChannels.add(notificationChannelGroupCs);

        getManager().createNotificationChannelGroups(notificationChannels);
    }

    private PendingIntent getPendingIntent(NotificationData notificationData) {

        PendingIntent pendingIntent;

        // Only the exact click action "notifications" opens the notifications screen; null, any
        // other value or a different case falls back to the empty intent.
        if ("notifications".equals(notificationData.getClickAction())) {
            pendingIntent = buildNotificationPageIntent(notificationData);
        } else {
            pendingIntent = buildEmptyIntent();
        }

        return pendingIntent;
    }

    public Notification buildChatServiceNotification() {
        // Posted on the help-service channel at minimum priority: PRIORITY_MIN governs placement
        // before Android O, and the channel's IMPORTANCE_NONE from O on. Auto-cancel is not set,
        // so tapping the notification leaves it in place.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_HELP_SERVICE);

        builder.setColor(ResourcesUtils.getColorResource(this, R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_notification_chat);
        builder.setContentTitle(ResourcesUtils.getStringResource(this, R.string.notification_title_chat_active));
        builder.setContentText(ResourcesUtils.getStringResource(this, R.string.notification_content_chat_active));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        // Tapping opens the chat over MainActivity through the shared back-stack PendingIntent.
        builder.setContentIntent(buildChatPendingIntent());

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(ResourcesUtils.getStringResource(this, R.string.notification_content_chat_active));
        builder.setStyle(style);
        builder.setChannelId(NOTIFICATION_HELP_SERVICE);
        Notification notification = builder.build();

        return notification;
    }

    public Notification buildNewChatActivityNotification() {
        // Alerts on the customer-support channel at high priority, using the same chat
        // PendingIntent as the service notification; auto-cancel removes it once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CUSTOMER_SUPPORT);

        String content = ResourcesUtils.getStringResource(this, R.string.notification_content_support_chat_message);

        builder.setColor(ResourcesUtils.getColorResource(this, R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_notification_chat);
        builder.setContentTitle(ResourcesUtils.getStringResource(this, R.string.notification_title_support_chat_message));
        builder.setContentText(content);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);
        builder.setStyle(style);

        builder.setContentIntent(buildChatPendingIntent());

        builder.setChannelId(NOTIFICATION_CUSTOMER_SUPPORT);
        Notification notification = builder.build();

        // ORs the auto-cancel flag into the built object, keeping the flags the builder already
        // set.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    public Notification buildNotification(NotificationData notificationData) {
        // The channel id comes from the payload, so on Android O and later it must name a channel
        // created by createChannels, or the system will not display the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), notificationData.getAndroidChannelId());

        builder.setColor(ResourcesUtils.getColorResource(this, R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_nordenix_notification);
        builder.setContentTitle(notificationData.getTitle());
        builder.setContentText(notificationData.getBody());
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(Notification.PRIORITY_HIGH);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(notificationData.getBody());
        builder.setStyle(style);

        // The tap target depends on the click action; see getPendingIntent.
        builder.setContentIntent(getPendingIntent(notificationData));
        builder.setChannelId(notificationData.getAndroidChannelId());
        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Groups are registered before channels; below Android O neither call runs, since channels and
     * groups do not exist there.
     */
    public void createGroupsAndChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createGroups();
            createChannels();
        }
    }

    /**
     * Looks up the manager directly rather than through getManager. The platform method exists
     * only from Android O and this method has no version check, so callers must ensure the device
     * runs O or later.
     */
    public void deleteNotificationChannel(String channelId) {
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel(channelId);
    }

    /**
     * Fetches the system NotificationManager on the first call and reuses it afterwards.
     */
    public NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
