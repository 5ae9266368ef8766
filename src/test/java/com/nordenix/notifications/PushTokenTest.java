/*
 * Tests that the device's push token reaches the backend's device list when the main screen starts
 * and when Firebase hands over a new token, and that logging out from the profile deletes it with
 * the session's authorization. A failed POST is expected to leave a registration job queued for
 * another try, and with Play services missing the job is expected to finish without any POST. The
 * PlayServices shadow reports the availability status that each test sets, and the jobs helper
 * reads the registration worker's WorkManager entries by the worker's class name as tag.
 */
package com.nordenix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.nordenix.R;
import com.nordenix.fcm.FCMMessageHandler;
import com.nordenix.fcm.FCMRegistrationWorker;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ViewEditProfileActivity;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The device's push token on the backend: registered at start and when it changes, deleted at logout. */
@Config(shadows = PushTokenTest.PlayServices.class)
public class PushTokenTest extends NotificationsTestCase {

    /** Google Play services on the test device (Robolectric's device has none): there unless a test removes them. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        /**
         * Static, because Robolectric calls the shadow method on its own shadow instance and the
         * test can only reach it through the class.
         */
        static int status;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return status;
        }
    }

    /** A custom shadow's static state outlives a test: each starts with Play services there. */
    @Before
    public void playServicesThere() {
        // Without this reset, a test that set SERVICE_MISSING would leave later tests without Play
        // services.
        PlayServices.status = ConnectionResult.SUCCESS;
    }

    @Test
    public void theMainScreenRegistersTheTokenOnceAndLogoutDeletesIt() {
        signedIn(PHONE, PASSWORD, "101");
        String session = AppPreference.getToken(context);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);

        String token = pushToken();
        // The wait needs both the backend's record of the token and the id the app stored from the
        // reply, so it ends only after the response has been saved on the device.
        waitUntil("the token to be registered", () -> device(token) != null
                && value(device(token), "id").equals(AppPreference.getFCMTokenId(context)));
        assertEquals("1", value(device(token), "user"));
        assertEquals(token, AppPreference.getFCMToken(context));

        // a later start finds the registration it stored and queues nothing
        int queued = jobs().size();
        launch(LaunchActivity.class);
        opened(MainActivity.class);
        assertEquals(queued, jobs().size());

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Tab 5, the last of six, holds the profile entry that leads to the exit button.
        tabs.getTabAt(5).view.performClick();
        settle();
        main.findViewById(R.id.layout_profile).performClick();
        ViewEditProfileActivity profile = opened(ViewEditProfileActivity.class);
        profile.findViewById(R.id.layout_exit).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil("the token to be deleted", () -> backend.state().devices.isEmpty());
        // The session token captured before logout must still authorize the DELETE, which
        // therefore has to be sent before the session is dropped.
        assertEquals(session, backend.lastRequest("DELETE", "fcms/{fcm_id}/").header("Authorization"));
        assertTrue(TextUtils.isEmpty(AppPreference.getFCMTokenId(context)));
        // After logout the app is expected to return to the launch screen.
        opened(LaunchActivity.class);
    }

    @Test
    public void aNewTokenIsRegistered() {
        signedIn(PHONE, PASSWORD, "101");
        FCMMessageHandler handler = Robolectric.setupService(FCMMessageHandler.class);

        handler.onNewToken(pushToken());

        waitUntil("the token to be registered", () -> device(pushToken()) != null
                && value(device(pushToken()), "id").equals(AppPreference.getFCMTokenId(context)));
        assertEquals(1, backend.state().devices.size());
    }

    @Test
    public void aFailedRegistrationIsQueuedToBeTriedAgain() {
        signedIn(PHONE, PASSWORD, "101");
        // Only the next POST to fcms/ fails with 500, so a retry of the job would be answered
        // normally.
        backend.failNext("POST", "fcms/", 500, 1);
        FCMMessageHandler handler = Robolectric.setupService(FCMMessageHandler.class);

        handler.onNewToken(pushToken());

        waitUntil("the failed try to be queued again", () -> jobs().stream().anyMatch(
                job -> job.getState() == WorkInfo.State.ENQUEUED && job.getRunAttemptCount() == 1));
        assertNull(device(pushToken()));
    }

    @Test
    public void withoutPlayServicesTheWorkerRegistersNothing() {
        PlayServices.status = ConnectionResult.SERVICE_MISSING;
        signedIn(PHONE, PASSWORD, "101");
        int queued = jobs().size();
        launch(LaunchActivity.class);
        opened(MainActivity.class);

        // Exactly one new job is queued by the start, and the wait lasts until every job is
        // finished, so that the absent POST is checked after the worker has run.
        waitUntil("the registration job to run", () -> jobs().size() == queued + 1
                && jobs().stream().allMatch(job -> job.getState().isFinished()));
        assertNull(backend.lastRequest("POST", "fcms/"));
        assertTrue(TextUtils.isEmpty(AppPreference.getFCMTokenId(context)));
    }

    /** The token Firebase has for this device. */
    private static String pushToken() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    private JsonObject device(String token) {
        // The backend changes its device list from its own threads, so the scan holds the state's
        // lock, and deepCopy hands back a snapshot that later changes cannot alter.
        synchronized (backend.state()) {
            for (JsonObject device : backend.state().devices) {
                if (token.equals(value(device, "registration_id"))) return device.deepCopy();
            }
        }
        return null;
    }

    /** The registration worker's jobs queued so far. */
    private List<WorkInfo> jobs() {
        // Settling first lets work enqueued from the main looper be recorded before WorkManager is
        // asked.
        settle();
        try {
            return WorkManager.getInstance(context).getWorkInfosByTag(FCMRegistrationWorker.class.getName()).get();
        } catch (ExecutionException | InterruptedException e) {
            // A failed lookup ends the test as an assertion failure instead of forcing a checked
            // exception on every caller.
            throw new AssertionError(e);
        }
    }

    private static String value(JsonObject object, String key) {
        // A missing key makes get return null, so the test fails with an exception here rather
        // than comparing against null.
        return object.get(key).getAsString();
    }
}
