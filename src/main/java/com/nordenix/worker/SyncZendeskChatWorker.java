package com.nordenix.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.e_2;
import androidx.work.f_2;
import androidx.work.j_2;
import androidx.work.o_2;

import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.preferences.AppConfigPreferences;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.webservices.requests.ZendeskChatRequest;

import i.b.n_2;
import i.b.u;

import java.util.HashMap;

/**
 * Uploads the active chat session and clears it locally once a closed session is synced.
 */
public class SyncZendeskChatWorker extends RxWorker {
    public static final String WORK_ID = "com.nordenix.worker.SyncZendeskChatWorker";
    private static final String KEY_CLOSE_SESSION = "key_close_session";
    private String token;
    private String storeId;

    public SyncZendeskChatWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancel() {
        o_2.a().a(WORK_ID);
    }

    public static void enqueue() {
        enqueue(false);
    }

    public static void enqueue(boolean closeSession) {
        e_2.a builder = new e_2.a();
        builder.a(KEY_CLOSE_SESSION, closeSession);

        j_2.a requestBuilder = new j_2.a(SyncZendeskChatWorker.class);
        requestBuilder.a(builder.a());

        j_2 workRequest = requestBuilder.a();
        // REPLACE means a later enqueue overrides an earlier one, including its close flag.
        o_2.a().a(WORK_ID, f_2.REPLACE, workRequest);
    }

    private ChatSession getActiveChatSession() {
        return AppConfigPreferences.getActiveChatSession(getApplicationContext());
    }

    @Override
    public u<ListenableWorker.a> createWork() {
        try {
            storeId = AppPreference.getStore(getApplicationContext()).getId();
            token = AppPreference.getToken(getApplicationContext());
        } catch (Exception e) {
        }
        ChatSession activeChatSession = getActiveChatSession();
        boolean closeSession = getInputData().a(KEY_CLOSE_SESSION, false);
        // No session or an empty conversation means nothing to upload; this counts as success.
        if (activeChatSession == null || activeChatSession.getConversation() == null || activeChatSession.getConversation().isEmpty()) {
            return u.a(n_2.b(ListenableWorker.a.c()));
        }

        if (closeSession) {
            activeChatSession.setStatus("closed");
        }
        // The conversation map is cleared before sending; this does not touch the conversation
        // list checked above.
        activeChatSession.setConversationHashMap(new HashMap<>());
        activeChatSession.setCurrentTime(DateTimeUtils.getCurrentTimeForChat());
        return u.a(new ZendeskChatRequest().withStoreId(storeId)
                .syncSession(token, activeChatSession).e(chatSession -> {
                    // The session is cleared from local storage only when it is closed, so open
                    // sessions are kept for later syncs.
                    if (activeChatSession.isClosed()) {
                        AppConfigPreferences.setActiveChatSession(getApplicationContext(), null);
                    }
                    return ListenableWorker.a.c();
                }).f(throwable -> ListenableWorker.a.a()));
    }
}
