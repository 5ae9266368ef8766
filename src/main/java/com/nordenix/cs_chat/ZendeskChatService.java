package com.nordenix.cs_chat;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.nordenix.NordenixApp;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.model.ZOfflineMessage;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.preferences.AppConfigPreferences;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.utils.NotificationUtils;
import com.nordenix.webservices.requests.ZendeskChatRequest;
import com.nordenix.webservices.responses.ZendeskChatResponse;
import com.nordenix.worker.SyncZendeskChatWorker;
import com.zopim.android.sdk.api.ChatApi;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.model.items.ChatEvent;
import com.zopim.android.sdk.model.items.RowItem;

import com.zendesk.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds the Zendesk chat connection and the backend chat session, runs in the foreground, and ends
 * the chat itself after five minutes with no activity.
 */
public class ZendeskChatService extends Service {

    //region Private Variables
    private final IBinder localBinder = new LocalBinder();
    /**
     * 5 * 60 * 1000 = 300000 ms, the count-down length; onTick runs once every 1000 ms and does
     * nothing.
     */
    private static final int COUNT_DOWN_TO_END_CHAT = 5 * 60 * 1000; // 5 minutes of inactivity will end the session
    protected long chatStartTime = System.currentTimeMillis();
    private ZendeskChatListener zendeskChatListener;
    private ZOfflineMessage offlineMessageContent;
    private ChatApi chat;
    private ChatSession chatSession;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public static final String ACTION_EXIT_CHAT = "action_exit_chat";
    private static final int NOTIFICATION_NEW_MESSAGE = 100;
    private static final int NOTIFICATION_FOREGROUND = 101;
    /**
     * CountDown timer to close chat session after a 5 minutes period of in activity
     */
    private CountDownTimer endChatCountDown = new CountDownTimer(COUNT_DOWN_TO_END_CHAT, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Runs only if no chat update restarts the count-down within five minutes.
            endChat(true);
        }
    };

    /**
     * End chat when "end chat" notification is clicked.
     */
    private BroadcastReceiver notificationActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fired by the ACTION_EXIT_CHAT broadcast that stopServiceBroadcast sends.
            endChat(true);
        }
    };
    /**
     * Observe updates from Zendesk.
     * This returns the full chat messages eg. Every time the server records a new message,
     * "updateChatItems" will return all the messages
     */
    ChatItemsObserver chatItemsObserver = new ChatItemsObserver(this) {
        @Override
        protected void updateChatItems(TreeMap<String, RowItem> treeMap) {
            // checkForNewActivity removes entries from its own copy of the treeMap, so every
            // entry is still there for syncSessionMessages.
            checkForNewActivity(new TreeMap<>(treeMap));
            // Extend chat count down because chat is still active
            restartEndChatCounter();
            // sync the update into the session
            syncSessionMessages(treeMap);
        }
    };

    /**
     * Static flag shared with the chat screen; new-item notifications are shown only while it is
     * true.
     */
    public static boolean IS_CHAT_SCREEN_PAUSED = false;
    //endregion

    //region Service Lifecycle
    @Override
    public void onCreate() {
        super.onCreate();
        // The observer is added before the service goes to the foreground; onDestroy removes it,
        // so the two calls must stay paired.
        addZendeskObservers();
        registerNotificationActionReceiver();
        startForeground(NOTIFICATION_FOREGROUND, buildForegroundNotification());
        getGeneralContent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system restarts the service if it is killed; the intent may then be null,
        // and it is not read here.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending count-down is cancelled so a finished timer cannot call endChat on a dead
        // service.
        endChatCountDown.cancel();
        removeZendeskObservers();
        unregisterNotificationActionReceiver();
    }
    //endregion

    //region Service Event
    public static void startService(Context context) {
        context.startService(createIntent(context));
    }

    public static void stopService(Context context) {
        context.stopService(createIntent(context));
    }

    /**
     * Stop service by sending broadcast
     */
    public static void stopServiceBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_EXIT_CHAT));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ZendeskChatService.class);
    }
    //endregion

    class LocalBinder extends Binder {
        ZendeskChatService getService() {
            return ZendeskChatService.this;
        }
    }

    //region Public methods
    public void endChat() {
        endChat(false);
    }

    public ChatApi chat() {
        return chat;
    }

    /**
     * Close the current session if it has a conversation, otherwise end the session
     */
    public Observable<ChatSession> endChatSession() {
        // A session with messages is marked "closed" and synced. A null or empty session goes to
        // endSession, which may be passed a null session.
        if (getChatSession() != null && !com.zendesk.util.CollectionUtils.isEmpty((Collection) getChatSession().getConversation())) {
            getChatSession().setStatus("closed");
            getChatSession().setCurrentTime(DateTimeUtils.getCurrentTimeForChat());
            return new ZendeskChatRequest()
                    .withStoreId(getStoreId())
                    .syncSession(getToken(), getChatSession())
                    .compose(applySchedulers());
        } else {
            return new ZendeskChatRequest()
                    .withStoreId(getStoreId())
                    .endSession(getToken(), getChatSession())
                    .compose(applySchedulers());
        }
    }

    /**
     * Create Zendesk chat session
     */
    public void initChat(FragmentActivity activity) {
        // An existing chat is resumed and not rebuilt; a new session is built with file sending
        // turned on.
        if (null != this.chat) {
            this.chat = ZopimChatApi.resume(activity);
        } else {
            this.chat = new ZopimChat.SessionConfig().fileSending(true).build(activity);
        }
    }

    /**
     * Request to create a new chat session
     */
    public Observable<ChatSession> createNewSession() {
        return new ZendeskChatRequest()
                .withStoreId(getStoreId())
                .startSession(getToken())
                .compose(applySchedulers());
    }

    /**
     * Check if there is an active chat session going on
     */
    public boolean isSessionActive() {
        // Needs both a backend session and a Zendesk chat that has not ended. hasActiveSession
        // only checks for the backend session.
        return getChatSession() != null && chat() != null && !chat().hasEnded();
    }

    /**
     * Returns true if there is any active chat session
     */
    public boolean hasActiveSession() {
        return getChatSession() != null;
    }

    /**
     * Method to set active chat session
     */
    public void setChatSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    /**
     * Returns the current chat session
     */
    public ChatSession getChatSession() {
        return chatSession;
    }

    /**
     * Time at which this service was created
     */
    public long getChatStartTime() {
        return chatStartTime;
    }

    /**
     * Register Zendesk chat listener
     */
    public void setZendeskChatListener(ZendeskChatListener zendeskChatListener) {
        this.zendeskChatListener = zendeskChatListener;
    }

    public ZOfflineMessage getOfflineMessageContent() {
        return offlineMessageContent;
    }
    //endregion

    //region Session Sync
    /**
     * This method sync the chat log item of Zendesk with our backend.
     * This will be called by {@link ChatItemsObserver}
     */
    public void syncSessionMessages(TreeMap<String, RowItem> treeMap) {
        if (getChatSession() == null) {
            return;
        }
        // The list is a copy; the session's conversation is replaced only at the end, through
        // setConversation.
        List<ChatRowItem> sessionMessages = new ArrayList<>(getChatSession().getConversation());
        // Step 1. Update existing row items to recent changes (e.g. message pending -> message delivered)
        for (int i = 0; i < sessionMessages.size(); i++) {
            ChatRowItem existingItem = sessionMessages.get(i);
            RowItem item = null;
            // Items with a blank id are not looked up, so wrapItem gets null for them and the item
            // is left unchanged.
            if (!StringUtils.isEmpty(existingItem.getId())) {
                item = treeMap.get(existingItem.getId());
            }
            ChatRowItem updatedItem = ChatRowItem.wrapItem(item);
            if (updatedItem != null) {
                if (!existingItem.equals(updatedItem)) {
                    existingItem.update(updatedItem);
                }
                // remove existing item from map
                treeMap.remove(updatedItem.getId());
            }
        }
        // Step 2. Add any new messages
        Collection<RowItem> unparsedItems = treeMap.values();
        for (RowItem unparsedItem : unparsedItems) {
            ChatRowItem newItem = ChatRowItem.wrapItem(unparsedItem);
            if (newItem != null) {
                if (newItem instanceof ZVisitorAttachment && !((ZVisitorAttachment) newItem).hasValidExt()) {
                    //ignore attachments without a valid extension
                } else if (unparsedItem instanceof ChatEvent &&
                        (TextUtils.isEmpty(unparsedItem.getDisplayName()) || TextUtils.isEmpty(unparsedItem.getParticipantId()))) {
                    //ignore the event if it has an empty name or participant
                } else {
                    // New items go to the front, so the list runs newest first, given the map's
                    // key order.
                    sessionMessages.add(0, newItem);
                }
            }
        }

        // Step 3. Create hashmap of session messages
        HashMap<String, ChatRowItem> map = new HashMap<>();
        for (ChatRowItem sessionMessage : sessionMessages) {
            // If two messages share an id, the later one in the list wins in the map.
            map.put(sessionMessage.getId(), sessionMessage);
        }
        getChatSession().setConversation(sessionMessages);
        getChatSession().setConversationHashMap(map);
        // The session is saved to preferences on the scheduler thread, then the sync worker is
        // queued. The disposable is kept in compositeDisposable.
        addDisposable(Observable.just(getChatSession())
                .doOnNext((Consumer<ChatSession>) sess -> AppConfigPreferences.setActiveChatSession(ZendeskChatService.this, sess))
                .compose(applySchedulers())
                .subscribe(session -> SyncZendeskChatWorker.enqueue()));
    }
    //endregion

    //region Private Utils
    /**
     * Show a notification for new chat items while the chat screen is paused.
     */
    private void checkForNewActivity(TreeMap<String, RowItem> treeMap) {
        if (!IS_CHAT_SCREEN_PAUSED || getChatSession() == null) {
            return;
        }
        List<ChatRowItem> sessionMessages = new ArrayList<>(getChatSession().getConversation());
        // Step 1. Drop items that are already part of the session
        for (int i = 0; i < sessionMessages.size(); i++) {
            ChatRowItem existingItem = sessionMessages.get(i);
            RowItem item = null;
            if (!StringUtils.isEmpty(existingItem.getId())) {
                item = treeMap.get(existingItem.getId());
            }
            ChatRowItem updatedItem = ChatRowItem.wrapItem(item);
            if (updatedItem != null) {
                // remove existing item from map
                treeMap.remove(updatedItem.getId());
            }
        }
        // Step 2. Collect any new messages
        Collection<RowItem> unparsedItems = treeMap.values();
        List<ChatRowItem> newMessages = new ArrayList<>();
        for (RowItem unparsedItem : unparsedItems) {
            ChatRowItem newItem = ChatRowItem.wrapItem(unparsedItem);
            if (newItem != null) {
                if (unparsedItem instanceof ChatEvent &&
                        (TextUtils.isEmpty(unparsedItem.getDisplayName()) || TextUtils.isEmpty(unparsedItem.getParticipantId()))) {
                    //ignore the event if it has an empty name or participant
                } else {
                    newMessages.add(newItem);
                }
            }
        }
        // No notification when everything left was filtered out or nothing new arrived.
        if (com.zendesk.util.CollectionUtils.isEmpty((Collection) newMessages)) {
            return;
        }
        showNewChatNotification();
    }

    /**
     * Register a receiver to add action when "disconnect" button in the notification is clicked.
     */
    private void registerNotificationActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ZendeskChatService.ACTION_EXIT_CHAT);
        // Must be balanced by unregisterReceiver in onDestroy, or the receiver leaks.
        registerReceiver(notificationActionReceiver, filter);
    }

    private void unregisterNotificationActionReceiver() {
        unregisterReceiver(notificationActionReceiver);
    }

    private void addZendeskObservers() {
        ZopimChatApi.getDataSource()
                .addChatLogObserver(chatItemsObserver)
                .trigger();
    }

    private void removeZendeskObservers() {
        ZopimChatApi.getDataSource().deleteChatLogObserver(chatItemsObserver);
    }

    /**
     * Keep the subscription in the composite disposable
     */
    private void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    private String getToken() {
        return AppPreference.getToken(this);
    }

    private void getGeneralContent() {
        // The cached content is shown at once, and the network result replaces it when it arrives.
        // Errors are ignored, so the cached value stays.
        offlineMessageContent = AppPreference.getOfflineMessageContent(this);
        new ZendeskChatRequest()
                .withStoreId(getStoreId())
                .getGeneralContent(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer<ZendeskChatResponse.Content>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ZendeskChatResponse.Content content) {
                        AppPreference.setOfflineMessageContent(getApplicationContext(), content.getOfflineMessage());
                        offlineMessageContent = content.getOfflineMessage();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Notification buildForegroundNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        // Ensure channels exist.
        notificationUtils.createGroupsAndChannels();
        return notificationUtils.buildChatServiceNotification();
    }

    private void showNewChatNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        Notification notification = notificationUtils.buildNewChatActivityNotification();
        notificationUtils.getManager().notify(NOTIFICATION_NEW_MESSAGE, notification);
    }

    private String getStoreId() {
        return NordenixApp.getInstance().getStore().getId();
    }

    private void endChat(boolean withListener) {
        // The listener is told only when withListener is true; the public endChat() ends the chat
        // without telling it.
        if (zendeskChatListener != null && withListener) {
            zendeskChatListener.onChatEnded();
        }
        // The final sync is queued before the chat is torn down, so it runs even if there is no
        // chat.
        SyncZendeskChatWorker.enqueue(true);
        if (chat != null) {
            chat.endChat();
            chat.disconnect();
            // chat is set to null so that initChat builds a new session and does not try to resume
            // one.
            chat = null;
        }
        stopSelf();
    }

    private <T> ObservableTransformer<T, T> applySchedulers() {
        // Work is done on a background scheduler, and the results come back on the Android main
        // thread.
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Extend chat count down because chat is still active
     */
    private void restartEndChatCounter() {
        // Extend chat count down because chat is still active
        endChatCountDown.cancel();
        // Cancel then start resets the count-down to a full five minutes after each chat update.
        endChatCountDown.start();
    }
    //endregion

    //region Listener
    public interface ZendeskChatListener {
        void onChatEnded();

        void onOfflineContentLoaded(ZOfflineMessage offlineMessage);
    }
    //endregion
}
