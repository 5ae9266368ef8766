/*
 * Runs as a WorkManager job that registers or deletes this device's Firebase id with the backend.
 * enqueue packs the app token, an action and an optional old registration id into input data, and
 * tags the request with WORK_ID. doWork reads that data and ends at once when the token is empty
 * or Play services are unavailable. For a registration, it waits for the Firebase instance id and
 * blocks on the refresh request; for a delete, it blocks on the delete request. The request
 * callbacks run on the worker thread and set the failed flag, which doWork turns into a retry.
 */
package com.nordenix.fcm;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.FirebaseResponse;

public class FCMRegistrationWorker extends Worker {
    public static final String ACTION_REGISTRATION = "registration_event";
    public static final String ACTION_DELETE = "delete_event";
    private static final String WORK_ID = FCMRegistrationWorker.class.getName();
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_ACTION = "key_action";
    private static final String KEY_REGISTRATION_ID = "key_registration_id";
    /**
     * Set from the input data at the start of doWork so the completion listener can pass it to
     * registerToken.
     */
    private String token;
    /**
     * Set by the error callbacks and by the catch block in doWork, then read once when doWork
     * returns. Because blockingSubscribe runs the callbacks on the calling thread, the flag is
     * written before that read.
     */
    private boolean failed;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public FCMRegistrationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        if (disposable != null)
            compositeDisposable.add(disposable);
    }

    /**
     * Cancels every request carrying WORK_ID, queued ones included, whichever action they were
     * enqueued with.
     */
    public static void cancel() {
        WorkManager.getInstance().cancelAllWorkByTag(WORK_ID);
    }

    /**
     * Runs only when both the token and the old id are non-empty, and blocks until the delete
     * request finishes. An error is printed and marks the run for retry; unlike registration, it
     * is not sent to Crashlytics.
     */
    private void deleteToken(String token, String oldRegistrationId) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(oldRegistrationId)) {
            new AccountsRequest.RefreshFCMTokenRequest.Builder()
                    .fcmTokenId(oldRegistrationId)
                    .requestDelete(token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .blockingSubscribe(this::dispatchDeleteTokenSuccess, e -> {
                        e.printStackTrace();
                        failed = true;
                    });
        }
    }

    private void dispatchDeleteTokenSuccess(FirebaseResponse.DeleteToken deleteToken) {

    }

    private void dispatchRegisterTokenSuccess(FirebaseResponse.DeviceRegistration deviceRegistration) {
        // Both the registration id and the backend's record id are saved, so a later delete can
        // refer to the record.
        AppPreference.setFCMToken(getApplicationContext(), deviceRegistration.getRegistrationId());
        AppPreference.setFCMTokenId(getApplicationContext(), deviceRegistration.getId());

        // After a successful registration, every job with this tag is cancelled, this one
        // included, so queued duplicates do not register again.
        cancel();
    }

    /**
     * Each call queues a separate one-time request; repeated calls do not merge. The old
     * registration id is stored only when it is non-empty, so doWork reads null for it otherwise.
     */
    public static void enqueue(String token, String oldRegistrationId, String action) {

        Data.Builder builder = new Data.Builder()
                .putString(KEY_TOKEN, token)
                .putString(KEY_ACTION, action);

        if (!TextUtils.isEmpty(oldRegistrationId))
            builder.putString(KEY_REGISTRATION_ID, oldRegistrationId);

        OneTimeWorkRequest fetchRequest =
                new OneTimeWorkRequest.Builder(FCMRegistrationWorker.class)
                        .addTag(WORK_ID)
                        .setInputData(builder.build())
                        .build();

        WorkManager.getInstance()
                .enqueue(fetchRequest);
    }

    /**
     * Registers only when both the token and the registration id are non-empty. Failures are
     * printed, reported to Crashlytics and tried again.
     */
    private void registerToken(String token, String registrationId) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(registrationId)) {
            new AccountsRequest.RefreshFCMTokenRequest.Builder()
                    .registrationId(registrationId)
                    .requestRefresh(token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .blockingSubscribe(this::dispatchRegisterTokenSuccess, e -> {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        failed = true;
                    });
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        // An empty token or unavailable Play services end the job; a failed request asks
        // WorkManager for a retry.
        token = getInputData().getString(KEY_TOKEN);
        String action = getInputData().getString(KEY_ACTION);
        String oldRegistrationId = getInputData().getString(KEY_REGISTRATION_ID);
        // 0 means Google Play services are available
        if (TextUtils.isEmpty(token) || com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            // Success rather than retry, so WorkManager does not run this job again.
            return ListenableWorker.Result.success();
        }
        // Any action other than the two constants falls to default and ends with success.
        switch (action) {
            case ACTION_REGISTRATION:
                try {
                    // Waits for the registration id, and registers it on this thread, so the job
                    // ends only when the request has.
                    com.google.android.gms.tasks.Task task = FirebaseInstanceId.getInstance().getInstanceId();
                    // Tasks.await blocks until the id task finishes, and throws when the task
                    // fails; the catch below handles that case.
                    com.google.android.gms.tasks.Tasks.await(task);
                    task.addOnCompleteListener(Runnable::run, (com.google.android.gms.tasks.OnCompleteListener<Object>) task1 -> {
                        // A successful task with a null result registers nothing and leaves failed
                        // false, so the job ends with success.
                        if (task1.isSuccessful() && task1.getResult() != null) {
                            String registrationId = ((com.google.firebase.iid.InstanceIdResult) task1.getResult()).getToken();
                            registerToken(token, registrationId);
                        }
                    });
                    task.addOnFailureListener((OnFailureListener) Crashlytics::logException);
                } catch (Exception e) {
                    // Any exception from waiting on the id is reported to Crashlytics and makes
                    // the job retry.
                    Crashlytics.logException(e);
                    failed = true;
                }
                break;
            case ACTION_DELETE:
                deleteToken(token, oldRegistrationId);
                break;
            default:
                break;
        }

        // Retry when any request or the id lookup failed; otherwise success.
        return failed ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
    }
}
