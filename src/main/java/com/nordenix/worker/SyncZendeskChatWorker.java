/*
 * Background job that uploads the active chat session kept in preferences, and can close it.
 * enqueue passes the close flag as input data and schedules one unique run, replacing any queued
 * or running one. createWork loads the store, token and session, skips sessions with no
 * conversation, then stamps and sends the session. After a closed session has synced, it clears
 * the stored session.
 */
package com.nordenix.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.preferences.AppConfigPreferences;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.webservices.requests.ZendeskChatRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

public class SyncZendeskChatWorker extends RxWorker {
    public static final String WORK_ID = "com.nordenix.worker.SyncZendeskChatWorker";
    private static final String KEY_CLOSE_SESSION = "key_close_session";
    private String token;
    private String storeId;

    public SyncZendeskChatWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancel() {
        WorkManager.getInstance().cancelAllWorkByTag(WORK_ID);
    }

    public static void enqueue() {
        enqueue(false);
    }

    /**
     * The no-argument enqueue passes false, so only an explicit true closes the session.
     */
    public static void enqueue(boolean closeSession) {
        Data.Builder builder = new Data.Builder();
        builder.putBoolean(KEY_CLOSE_SESSION, closeSession);

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncZendeskChatWorker.class);
        requestBuilder.setInputData(builder.build());

        OneTimeWorkRequest workRequest = requestBuilder.build();
        WorkManager.getInstance().enqueueUniqueWork(WORK_ID, ExistingWorkPolicy.REPLACE, workRequest);
    }

    private ChatSession getActiveChatSession() {
        return AppConfigPreferences.getActiveChatSession(getApplicationContext());
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // A failure here leaves storeId and token null, and no check follows, so the request below
        // is built with whatever values were read.
        try {
            storeId = AppPreference.getStore(getApplicationContext()).getId();
            token = AppPreference.getToken(getApplicationContext());
        } catch (Exception e) {
        }
        ChatSession activeChatSession = getActiveChatSession();
        boolean closeSession = getInputData().getBoolean(KEY_CLOSE_SESSION, false);
        // Nothing to sync: the run succeeds without a request when there is no session, or its
        // conversation is null or empty.
        if (activeChatSession == null || activeChatSession.getConversation() == null || activeChatSession.getConversation().isEmpty()) {
            return Single.fromObservable(Observable.just(ListenableWorker.Result.success()));
        }

        if (closeSession) {
            activeChatSession.setStatus("closed");
        }
        activeChatSession.setConversationHashMap(new HashMap<>());
        activeChatSession.setCurrentTime(DateTimeUtils.getCurrentTimeForChat());
        return Single.fromObservable(new ZendeskChatRequest().withStoreId(storeId)
                .syncSession(token, activeChatSession).map(chatSession -> {
                    // The stored session is cleared only after the server accepts a closed
                    // session. An error becomes failure and leaves the session stored for a later
                    // run.
                    if (activeChatSession.isClosed()) {
                        AppConfigPreferences.setActiveChatSession(getApplicationContext(), null);
                    }
                    return ListenableWorker.Result.success();
                }).onErrorReturn(throwable -> ListenableWorker.Result.failure()));
    }
}
