package com.nordenix.fcm;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.e_2;
import androidx.work.j_2;
import androidx.work.o_2;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.f_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.FirebaseResponse;

/**
 * Background job that registers or deletes this device's push registration on the backend. Its
 * input data carries the account token, the action and an optional old registration id.
 */
public class FCMRegistrationWorker extends Worker {
    public static final String ACTION_REGISTRATION = "registration_event";
    public static final String ACTION_DELETE = "delete_event";
    /**
     * Every job is tagged with the class name, so cancel() removes all pending jobs of this worker
     * at once.
     */
    private static final String WORK_ID = FCMRegistrationWorker.class.getName();
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_ACTION = "key_action";
    private static final String KEY_REGISTRATION_ID = "key_registration_id";
    private String token;
    private i.b.b0.b compositeDisposable;

    public FCMRegistrationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * A disposed container cannot hold new subscriptions, so a fresh one is created before adding.
     * Null disposables are skipped.
     */
    private void addDisposable(i.b.b0.c disposable) {
        if (compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new i.b.b0.b();

        if (disposable != null)
            compositeDisposable.b(disposable);
    }

    public static void cancel() {
        o_2.a().a(WORK_ID);
    }

    /**
     * Sends the delete request only when both the token and the old registration id are non-empty;
     * otherwise nothing happens.
     */
    private void deleteToken(String token, String oldRegistrationId) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(oldRegistrationId)) {
            addDisposable(new AccountsRequest.RefreshFCMTokenRequest.Builder()
                    .fcmTokenId(oldRegistrationId)
                    .requestDelete(token)
                    .b(i.b.h0.b.b())
                    .a(this::dispatchDeleteTokenSuccess, Throwable::printStackTrace)
            );
        }
    }

    private void dispatchDeleteTokenSuccess(FirebaseResponse.DeleteToken deleteToken) {

    }

    /**
     * Saves the registration id and the server-side id returned by the backend, then cancels any
     * other queued jobs under the same tag.
     */
    private void dispatchRegisterTokenSuccess(FirebaseResponse.DeviceRegistration deviceRegistration) {
        AppPreference.setFCMToken(getApplicationContext(), deviceRegistration.getRegistrationId());
        AppPreference.setFCMTokenId(getApplicationContext(), deviceRegistration.getId());

        cancel();
    }

    /**
     * The registration id key is written only when non-empty, so doWork reads null for it
     * otherwise.
     */
    public static void enqueue(String token, String oldRegistrationId, String action) {

        e_2.a builder = new e_2.a()
                .a(KEY_TOKEN, token)
                .a(KEY_ACTION, action);

        if (!TextUtils.isEmpty(oldRegistrationId))
            builder.a(KEY_REGISTRATION_ID, oldRegistrationId);

        j_2 fetchRequest =
                new j_2.a(FCMRegistrationWorker.class)
                        .a(WORK_ID)
                        .a(builder.a())
                        .a();

        o_2.a()
                .a(fetchRequest);
    }

    /**
     * Registers only when both the token and the registration id are non-empty. Failures are
     * printed and reported to Crashlytics.
     */
    private void registerToken(String token, String registrationId) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(registrationId)) {
            addDisposable(new AccountsRequest.RefreshFCMTokenRequest.Builder()
                    .registrationId(registrationId)
                    .requestRefresh(token)
                    .b(i.b.h0.b.b())
                    .a(this::dispatchRegisterTokenSuccess, e -> {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    })
            );
        }
    }

    @Override
    public ListenableWorker.a doWork() {
        // Every path returns the same result, including an empty token or unavailable Play
        // services, so no branch asks WorkManager for a retry.
        token = getInputData().a(KEY_TOKEN);
        String action = getInputData().a(KEY_ACTION);
        String oldRegistrationId = getInputData().a(KEY_REGISTRATION_ID);
        // 0 means Google Play services are available
        if (TextUtils.isEmpty(token) || com.google.android.gms.common.c.a().c(getApplicationContext()) != 0) {
            return ListenableWorker.a.c();
        }
        switch (action) {
            case ACTION_REGISTRATION:
                try {
                    // The registration id arrives in an asynchronous callback, so registerToken
                    // may run after doWork has already returned.
                    com.google.android.gms.tasks.j_2 task = FirebaseInstanceId.k().b();
                    task.a((com.google.android.gms.tasks.e_2<Object>) task1 -> {
                        if (task1.e() || task1.b() != null) {
                            String registrationId = ((com.google.firebase.iid.a) task1.b()).a();
                            registerToken(token, registrationId);
                        }
                    });
                    task.a((f_2) Crashlytics::logException);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case ACTION_DELETE:
                deleteToken(token, oldRegistrationId);
                break;
            default:
                break;
        }

        return ListenableWorker.a.c();
    }
}
