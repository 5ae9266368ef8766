/*
 * Turns incoming Firebase messages into local notifications and forwards refreshed push tokens.
 * onMessageReceived first tries to build NotificationData from the data payload, which needs both
 * a title and a body, and falls back to the notification payload. It then attaches the raw data
 * map, fills in a default channel, and drops messages meant for a store other than the current
 * one. Only then does createNotification post the notification and log its analytics event.
 * onNewToken hands the new token to the Facebook logger and queues FCMRegistrationWorker.
 */
package com.nordenix.fcm;

import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.NotificationData;
import com.nordenix.models.StoreData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.NotificationUtils;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.Map;

public class FCMMessageHandler extends FirebaseMessagingService {

    /**
     * Copies the notification payload's display fields into a map under fixed keys, and returns an
     * empty map when the payload is null.
     */
    private Map<String, String> convertToMap(RemoteMessage.Notification notification) {
        Map<String, String> map = new HashMap<>();
        if (notification != null) {
            map.put("title", notification.getTitle());
            map.put("body", notification.getBody());
            map.put("click_action", notification.getClickAction());
            map.put("color", notification.getColor());
            map.put("icon", notification.getIcon());
        }
        return map;
    }

    private void createNotification(NotificationData notificationData) {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        notificationUtils.createGroupsAndChannels();
        // The id is the current time in milliseconds modulo 1000, so it always falls in 0..999;
        // for example, 1700000123456 gives 456. Two notifications whose times share the same last
        // three digits get the same id, and the second replaces the first.
        int notificationId = (int) (System.currentTimeMillis() % 1000);
        notificationUtils
                .getManager()
                .notify(notificationId,
                        notificationUtils.buildNotification(notificationData));

        // The analytics event is logged only after notify, so a dropped message in
        // onMessageReceived never logs one.
        AmplitudeManager.logEvent(notificationData.getBroadcastAmplitudeEvent());
    }

    /**
     * A message with no store id is always shown. One with a store id is shown only if it matches
     * the current store's non-empty id. For example, "12" is shown while store "12" is selected,
     * but it is hidden while store "7" is selected, or when no store or an empty store id is set.
     */
    private boolean isShowNotification(NotificationData data) {
        String storeId = data.getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            return true;
        }

        StoreData storeData = NordenixApp.getInstance().getStore();
        if (storeData != null && !TextUtils.isEmpty(storeData.getId())) {
            String currentStoreId = storeData.getId();
            return storeId.equals(currentStoreId);
        }
        return false;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected members are ready before any callback
        // uses them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with neither a notification payload nor data keys is ignored.
        if (remoteMessage.getNotification() == null && remoteMessage.getData().isEmpty())
            return;

        convertToMap(remoteMessage.getNotification()).toString();
        remoteMessage.getData().toString();

        // try to build notification from data payload first
        NotificationData data;
        // The data payload is used only when both "title" and "body" are non-empty. If either is
        // missing, the notification payload is used instead, and the message is dropped if that is
        // also absent.
        if (TextUtils.isEmpty(remoteMessage.getData().get("title"))
                || TextUtils.isEmpty(remoteMessage.getData().get("body"))) {
            if (remoteMessage.getNotification() == null)
                return;
            //try to create notification using notification payload
            data = new NotificationData.Builder()
                    .title(remoteMessage.getNotification().getTitle())
                    .body(remoteMessage.getNotification().getBody())
                    .clickAction(remoteMessage.getNotification().getClickAction())
                    .build();
        } else {
            data = NotificationData.buildFromMap(remoteMessage.getData());
        }

        // The data map is attached in both branches, so a notification built from the notification
        // payload still carries the data keys, such as the store id checked below.
        data.setDataMap(remoteMessage.getData());

        // When the payload names no channel, the default channel id from resources is used.
        if (TextUtils.isEmpty(data.getAndroidChannelId())) {
            data.setAndroidChannelId(getResources().getString(R.string.default_notification_channel_id));
        }

        if (!isShowNotification(data)) {
            return;
        }

        createNotification(data);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AppEventsLogger.setPushNotificationsRegistrationId(s);

        // The stored app token goes in as the worker's token, and the new Firebase token as its
        // oldRegistrationId argument. The registration branch of the worker does not read that
        // argument; it fetches the instance id itself.
        FCMRegistrationWorker.enqueue(
                AppPreference.getToken(this),
                s, FCMRegistrationWorker.ACTION_REGISTRATION);
    }
}
